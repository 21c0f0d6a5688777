/*
 * Lays out a two-column settings view as fractions of the given width and height. After
 * LayoutBuilder scales all views at rate 0.3, the method sets a header and then one template row,
 * imageview_3. Five more image rows each sit 0.12 of height below the previous one, and a label in
 * each row copies the template's geometry. A second column of value labels at 0.65 of width takes
 * the rows' tops. Every position is read back from a view already placed, so the setters must run
 * in this order.
 */
package com.zenvonia.basic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ekran_ustawienia_1{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
// Sets the rate before scaleAll so that call uses 0.3. Properties not set below, such as
// imageview1's height, keep the scaled values.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Each name must be a key of views: get returns null for a missing key, and .vw then throws
// NullPointerException.
views.get("imageview1").vw.setTop((int)((0 * height)));
views.get("imageview1").vw.setWidth((int)((1 * width)));
views.get("imageview2").vw.setTop((int)((0 * height)));
views.get("imageview2").vw.setLeft((int)((0.08 * width)));
views.get("label_podglad_ustawien").vw.setTop((int)((0 * height)));
// Centres the label horizontally using the width scaleAll left it, since no width is set here:
// with width 1080 and a label width of 400, left = 540 - 200 = 340.
views.get("label_podglad_ustawien").vw.setLeft((int)((0.5 * width) - ((views.get("label_podglad_ustawien").vw.getWidth()) / 2)));
views.get("imv_kontrolka_polaczenia").vw.setTop((int)((0.01 * height)));
// Right edge at 92% of width; the width comes from scaling, as it is not set in this method.
views.get("imv_kontrolka_polaczenia").vw.setLeft((int)(((0.92 * width)) - (views.get("imv_kontrolka_polaczenia").vw.getWidth())));
// imageview_3 is the template for every row: the later rows and labels copy its left, width and
// height, so it must be placed before any of them.
views.get("imageview_3").vw.setTop((int)((0.12 * height)));
views.get("imageview_3").vw.setLeft((int)((0 * width)));
views.get("imageview_3").vw.setWidth((int)((0.58 * width)));
views.get("imageview_3").vw.setHeight((int)(((0.07 * height))));
// The label copies the template's top, left, width and height, so it covers the image exactly; the
// getters return the values just set.
views.get("label_cz_temp").vw.setTop((int)(((views.get("imageview_3").vw.getTop()))));
views.get("label_cz_temp").vw.setLeft((int)(((views.get("imageview_3").vw.getLeft()))));
views.get("label_cz_temp").vw.setWidth((int)(((views.get("imageview_3").vw.getWidth()))));
views.get("label_cz_temp").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
// Each row's top is the previous row's truncated top plus 0.12 * height. With height 1920 the rows
// land at 230, 460, 690, 920, 1150 and 1380: each step adds 230.4, and the cast drops the fraction
// each time.
views.get("imageview_4").vw.setTop((int)(((views.get("imageview_3").vw.getTop())) + (0.12 * height)));
views.get("imageview_4").vw.setLeft((int)(((views.get("imageview_3").vw.getLeft()))));
views.get("imageview_4").vw.setWidth((int)(((views.get("imageview_3").vw.getWidth()))));
views.get("imageview_4").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
// Left, width and height come from imageview_3 rather than imageview_4; the two match because
// imageview_4 copied them.
views.get("label_zad_t_kanal").vw.setTop((int)(((views.get("imageview_4").vw.getTop()))));
views.get("label_zad_t_kanal").vw.setLeft((int)(((views.get("imageview_3").vw.getLeft()))));
views.get("label_zad_t_kanal").vw.setWidth((int)(((views.get("imageview_3").vw.getWidth()))));
views.get("label_zad_t_kanal").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("imageview_5").vw.setTop((int)(((views.get("imageview_4").vw.getTop())) + (0.12 * height)));
views.get("imageview_5").vw.setLeft((int)(((views.get("imageview_3").vw.getLeft()))));
views.get("imageview_5").vw.setWidth((int)(((views.get("imageview_3").vw.getWidth()))));
views.get("imageview_5").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("label_zad_t_pok").vw.setTop((int)(((views.get("imageview_5").vw.getTop()))));
views.get("label_zad_t_pok").vw.setLeft((int)(((views.get("imageview_3").vw.getLeft()))));
views.get("label_zad_t_pok").vw.setWidth((int)(((views.get("imageview_3").vw.getWidth()))));
views.get("label_zad_t_pok").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("imageview_6").vw.setTop((int)(((views.get("imageview_5").vw.getTop())) + (0.12 * height)));
views.get("imageview_6").vw.setLeft((int)(((views.get("imageview_3").vw.getLeft()))));
views.get("imageview_6").vw.setWidth((int)(((views.get("imageview_3").vw.getWidth()))));
views.get("imageview_6").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("label_zad_wilg_pom").vw.setTop((int)(((views.get("imageview_6").vw.getTop()))));
views.get("label_zad_wilg_pom").vw.setLeft((int)(((views.get("imageview_3").vw.getLeft()))));
views.get("label_zad_wilg_pom").vw.setWidth((int)(((views.get("imageview_3").vw.getWidth()))));
views.get("label_zad_wilg_pom").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("imageview_7").vw.setTop((int)(((views.get("imageview_6").vw.getTop())) + (0.12 * height)));
views.get("imageview_7").vw.setLeft((int)(((views.get("imageview_3").vw.getLeft()))));
views.get("imageview_7").vw.setWidth((int)(((views.get("imageview_3").vw.getWidth()))));
views.get("imageview_7").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("label_ster_ogrz").vw.setTop((int)(((views.get("imageview_7").vw.getTop()))));
views.get("label_ster_ogrz").vw.setLeft((int)(((views.get("imageview_3").vw.getLeft()))));
views.get("label_ster_ogrz").vw.setWidth((int)(((views.get("imageview_3").vw.getWidth()))));
views.get("label_ster_ogrz").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("imageview_8").vw.setTop((int)(((views.get("imageview_7").vw.getTop())) + (0.12 * height)));
views.get("imageview_8").vw.setLeft((int)(((views.get("imageview_3").vw.getLeft()))));
views.get("imageview_8").vw.setWidth((int)(((views.get("imageview_3").vw.getWidth()))));
views.get("imageview_8").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("label_tryb_bypass").vw.setTop((int)(((views.get("imageview_8").vw.getTop()))));
views.get("label_tryb_bypass").vw.setLeft((int)(((views.get("imageview_3").vw.getLeft()))));
views.get("label_tryb_bypass").vw.setWidth((int)(((views.get("imageview_3").vw.getWidth()))));
views.get("label_tryb_bypass").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
// The value column runs from 0.65 to 0.95 of width, clear of the row images ending at 0.58. Each
// value label takes the top of the matching row and the template's height.
views.get("label_czujnik_temperaturyy").vw.setLeft((int)((0.65 * width)));
views.get("label_czujnik_temperaturyy").vw.setTop((int)(((views.get("imageview_3").vw.getTop()))));
views.get("label_czujnik_temperaturyy").vw.setWidth((int)((0.3 * width)));
views.get("label_czujnik_temperaturyy").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("label_temperatura_kanal").vw.setLeft((int)((0.65 * width)));
views.get("label_temperatura_kanal").vw.setTop((int)(((views.get("imageview_4").vw.getTop()))));
views.get("label_temperatura_kanal").vw.setWidth((int)((0.3 * width)));
views.get("label_temperatura_kanal").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("label_temperatura_pokoj").vw.setLeft((int)((0.65 * width)));
views.get("label_temperatura_pokoj").vw.setTop((int)(((views.get("imageview_5").vw.getTop()))));
views.get("label_temperatura_pokoj").vw.setWidth((int)((0.3 * width)));
views.get("label_temperatura_pokoj").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("label_zadana_wilg_pomieszczenia").vw.setLeft((int)((0.65 * width)));
views.get("label_zadana_wilg_pomieszczenia").vw.setTop((int)(((views.get("imageview_6").vw.getTop()))));
views.get("label_zadana_wilg_pomieszczenia").vw.setWidth((int)((0.3 * width)));
views.get("label_zadana_wilg_pomieszczenia").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("label_sterowanie_ogrzewaniem").vw.setLeft((int)((0.65 * width)));
views.get("label_sterowanie_ogrzewaniem").vw.setTop((int)(((views.get("imageview_7").vw.getTop()))));
views.get("label_sterowanie_ogrzewaniem").vw.setWidth((int)((0.3 * width)));
views.get("label_sterowanie_ogrzewaniem").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
views.get("label_byp").vw.setLeft((int)((0.65 * width)));
views.get("label_byp").vw.setTop((int)(((views.get("imageview_8").vw.getTop()))));
views.get("label_byp").vw.setWidth((int)((0.3 * width)));
views.get("label_byp").vw.setHeight((int)(((views.get("imageview_3").vw.getHeight()))));
// Right-aligned at 94% of width, so its width is set first: with width 1080 the width is 324, and
// left = 1015.2 - 324, truncated to 691.
views.get("btn_wstecz_podgl_ust").vw.setTop((int)((0.88 * height)));
views.get("btn_wstecz_podgl_ust").vw.setHeight((int)(((0.08 * height))));
views.get("btn_wstecz_podgl_ust").vw.setWidth((int)((0.3 * width)));
views.get("btn_wstecz_podgl_ust").vw.setLeft((int)(((0.94 * width)) - (views.get("btn_wstecz_podgl_ust").vw.getWidth())));
// This button spans 0.06 to 0.51 of width, left of the back button, which starts near 0.64; both
// share top 0.88 and height 0.08.
views.get("btn_1_3_1_nastepna_stronaa").vw.setTop((int)((0.88 * height)));
views.get("btn_1_3_1_nastepna_stronaa").vw.setHeight((int)(((0.08 * height))));
views.get("btn_1_3_1_nastepna_stronaa").vw.setWidth((int)((0.45 * width)));
views.get("btn_1_3_1_nastepna_stronaa").vw.setLeft((int)((0.06 * width)));
}
}
