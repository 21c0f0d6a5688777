/*
 * Positions and sizes the views of one screen layout by name, as fractions of the layout's width
 * and height. All views are first auto-scaled. Explicit placements then run top to bottom: a title
 * bar across the top, two rows that each pair a button with an edit field and a caption above it,
 * a back button near the bottom-right corner, and a row of five equal square buttons. Many
 * placements read another view's top, left, width or height. Each view must therefore be set
 * before any later line reads it, so the statement order is part of the layout's logic.
 */
package com.zenvonia.basic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ekran_ustawienia_polaczen {

/**
 * Every name read here must be a key in views, because a missing key makes LinkedHashMap.get
 * return null and the field access then throws a NullPointerException. Each expression such as 7d
 * / 100 * height is a plain percentage, and the (int) cast truncates it toward zero.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling runs first so that each getWidth or getHeight below returns the scaled size. Any
// property that is never set explicitly, such as label1's width or btn_1's left, keeps its scaled
// value.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setTop((int)((0d / 100 * height)));
views.get("imageview1").vw.setLeft((int)((0d / 100 * width)));
views.get("imageview1").vw.setWidth((int)((100d / 100 * width)));
views.get("imageview1").vw.setHeight((int)((7d / 100 * height)));
views.get("label1").vw.setTop((int)((1d / 100 * height)));
// Centres label1 horizontally using its scaled width; with width 1000 and a label 200 wide, left =
// 500 - 100 = 400.
views.get("label1").vw.setLeft((int)((50d / 100 * width)-(views.get("label1").vw.getWidth() / 2)));
views.get("imv_kontrolka_polaczenia").vw.setTop((int)((1d / 100 * height)));
views.get("imv_kontrolka_polaczenia").vw.setLeft((int)((92d / 100 * width)-(views.get("imv_kontrolka_polaczenia").vw.getWidth())));
views.get("label_polaczono").vw.setTop((int)((10d / 100 * height)));
views.get("label_polaczono").vw.setWidth((int)((30d / 100 * width)));
views.get("label_polaczono").vw.setLeft((int)((5d / 100 * width)));
views.get("label_numer_centrali").vw.setTop((int)((0d / 100 * height)));
// This reads imv_kontrolka_polaczenia's left, which is only final after the previous line. It then
// sets label_numer_centrali so that its right edge touches that view's left edge.
views.get("label_numer_centrali").vw.setLeft((int)(views.get("imv_kontrolka_polaczenia").vw.getLeft()-views.get("label_numer_centrali").vw.getWidth()));
// The row's top is 15% below label_polaczono's top (10%), so it lands at 25% of height: 250 when
// height is 1000.
views.get("btn_polacz_ip_lokalne").vw.setTop((int)((views.get("label_polaczono").vw.getTop())+(15d / 100 * height)));
views.get("btn_polacz_ip_lokalne").vw.setWidth((int)((28d / 100 * width)));
views.get("btn_polacz_ip_lokalne").vw.setLeft((int)((5d / 100 * width)));
// Bottom-aligns the edit field with the button: with button top 250, button height 80 and field
// height 60, top = 250 + 80 - 60 = 270.
views.get("edittext_ip_lokalne").vw.setTop((int)((views.get("btn_polacz_ip_lokalne").vw.getTop())+(views.get("btn_polacz_ip_lokalne").vw.getHeight())-(views.get("edittext_ip_lokalne").vw.getHeight())));
views.get("edittext_ip_lokalne").vw.setWidth((int)((50d / 100 * width)));
views.get("edittext_ip_lokalne").vw.setLeft((int)((views.get("btn_polacz_ip_lokalne").vw.getLeft())+(views.get("btn_polacz_ip_lokalne").vw.getWidth())+(5d / 100 * width)));
// label2 sits directly on top of edittext_ip_lokalne and shares its left edge, so it must follow
// that field's placement.
views.get("label2").vw.setTop((int)((views.get("edittext_ip_lokalne").vw.getTop())-(views.get("label2").vw.getHeight())));
views.get("label2").vw.setWidth((int)((40d / 100 * width)));
views.get("label2").vw.setLeft((int)((views.get("edittext_ip_lokalne").vw.getLeft())));
views.get("btn_polacz_ip_zdalne").vw.setTop((int)((views.get("btn_polacz_ip_lokalne").vw.getTop())+(18d / 100 * height)));
views.get("btn_polacz_ip_zdalne").vw.setWidth((int)((28d / 100 * width)));
views.get("btn_polacz_ip_zdalne").vw.setLeft((int)((5d / 100 * width)));
views.get("edittext_ip_zdalne").vw.setTop((int)((views.get("btn_polacz_ip_zdalne").vw.getTop())+(views.get("btn_polacz_ip_zdalne").vw.getHeight())-(views.get("edittext_ip_zdalne").vw.getHeight())));
views.get("edittext_ip_zdalne").vw.setWidth((int)((50d / 100 * width)));
views.get("edittext_ip_zdalne").vw.setLeft((int)((views.get("btn_polacz_ip_zdalne").vw.getLeft())+(views.get("btn_polacz_ip_zdalne").vw.getWidth())+(5d / 100 * width)));
views.get("label3").vw.setTop((int)((views.get("edittext_ip_zdalne").vw.getTop())-(views.get("label3").vw.getHeight())));
views.get("label3").vw.setWidth((int)((40d / 100 * width)));
views.get("label3").vw.setLeft((int)((views.get("edittext_ip_zdalne").vw.getLeft())));
// The back button's bottom edge is at 95% of height and its right edge at 90% of width.
views.get("btn_ust_pol_powrot").vw.setTop((int)((95d / 100 * height)-(views.get("btn_ust_pol_powrot").vw.getHeight())));
views.get("btn_ust_pol_powrot").vw.setWidth((int)((28d / 100 * width)));
views.get("btn_ust_pol_powrot").vw.setLeft((int)((90d / 100 * width)-(views.get("btn_ust_pol_powrot").vw.getWidth())));
views.get("label_rozmiar_czcionki").vw.setTop((int)((views.get("btn_polacz_ip_zdalne").vw.getTop())+(views.get("btn_polacz_ip_zdalne").vw.getHeight())+(5d / 100 * height)));
views.get("label_rozmiar_czcionki").vw.setWidth((int)((60d / 100 * width)));
views.get("label_rozmiar_czcionki").vw.setLeft((int)((5d / 100 * width)));
views.get("btn_1").vw.setTop((int)((views.get("label_rozmiar_czcionki").vw.getTop())+(views.get("label_rozmiar_czcionki").vw.getHeight())+(5d / 100 * height)));
views.get("btn_1").vw.setWidth((int)((7d / 100 * height)));
views.get("btn_1").vw.setHeight((int)((views.get("btn_1").vw.getWidth())));
views.get("btn_2").vw.setTop((int)((views.get("btn_1").vw.getTop())));
views.get("btn_2").vw.setWidth((int)((views.get("btn_1").vw.getWidth())));
views.get("btn_2").vw.setHeight((int)((views.get("btn_1").vw.getWidth())));
// btn_2 to btn_5 copy btn_1's top and size and are chained left to right with 5%-of-width gaps.
// Each one reads the previous button's left, so the order of these blocks cannot change.
views.get("btn_2").vw.setLeft((int)((views.get("btn_1").vw.getLeft())+(views.get("btn_1").vw.getWidth())+(5d / 100 * width)));
views.get("btn_3").vw.setTop((int)((views.get("btn_1").vw.getTop())));
views.get("btn_3").vw.setWidth((int)((views.get("btn_1").vw.getWidth())));
views.get("btn_3").vw.setHeight((int)((views.get("btn_1").vw.getWidth())));
views.get("btn_3").vw.setLeft((int)((views.get("btn_2").vw.getLeft())+(views.get("btn_2").vw.getWidth())+(5d / 100 * width)));
views.get("btn_4").vw.setTop((int)((views.get("btn_1").vw.getTop())));
views.get("btn_4").vw.setWidth((int)((views.get("btn_1").vw.getWidth())));
views.get("btn_4").vw.setHeight((int)((views.get("btn_1").vw.getWidth())));
views.get("btn_4").vw.setLeft((int)((views.get("btn_3").vw.getLeft())+(views.get("btn_3").vw.getWidth())+(5d / 100 * width)));
views.get("btn_5").vw.setTop((int)((views.get("btn_1").vw.getTop())));
views.get("btn_5").vw.setWidth((int)((views.get("btn_1").vw.getWidth())));
views.get("btn_5").vw.setHeight((int)((views.get("btn_1").vw.getWidth())));
views.get("btn_5").vw.setLeft((int)((views.get("btn_4").vw.getLeft())+(views.get("btn_4").vw.getWidth())+(5d / 100 * width)));
views.get("label4").vw.setTop((int)((views.get("btn_1").vw.getTop())+(views.get("btn_1").vw.getHeight())+(5d / 100 * height)));
views.get("edittext_klucz").vw.setTop((int)((views.get("label4").vw.getTop())));
// label4's top follows the button row, but its left and width keep their scaled values.
// edittext_klucz sits on the same top, 3% of width to the right of label4's right edge.
views.get("edittext_klucz").vw.setLeft((int)((views.get("label4").vw.getLeft())+(views.get("label4").vw.getWidth())+(3d / 100 * width)));

}
}
