/*
 * Scales the views map, then lays out a header row at the top, a centred wide button, five
 * checkboxes chained left to right, two side-by-side buttons, a centred button and a bottom row
 * with a square button and a label. Each checkbox after the first reads the previous one's left
 * and width, and label_link_pomocy reads btn_wyjscie, so these steps must keep their order.
 */
package com.zenvonia.basic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ekran_startowy {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.300);
    LayoutBuilder.scaleAll(views);
		//automatically generated code by Layout Designer - do not modify!
views.get("imv_belka_gorna_1").vw.setTop((int)((0) / 100.0 * height));
views.get("imv_belka_gorna_1").vw.setWidth((int)((100) / 100.0 * width));

views.get("label1").vw.setTop((int)((0) / 100.0 * height));
views.get("label1").vw.setLeft((int)((50) / 100.0 * width - views.get("label1").vw.getWidth() / 2));

views.get("imageview2").vw.setTop((int)((0) / 100.0 * height));
views.get("imageview2").vw.setLeft((int)((8) / 100.0 * width));

views.get("imv_kontrolka_polaczenia").vw.setTop((int)((1) / 100.0 * height));
views.get("imv_kontrolka_polaczenia").vw.setLeft((int)((92) / 100.0 * width - views.get("imv_kontrolka_polaczenia").vw.getWidth()));

views.get("btn_ustawienia_polaczen").vw.setTop((int)((15) / 100.0 * height));
views.get("btn_ustawienia_polaczen").vw.setWidth((int)((70) / 100.0 * width));
views.get("btn_ustawienia_polaczen").vw.setHeight((int)((10) / 100.0 * height));
// Width is set before the left reads it, so the button spans 15% to 85% of width: a left of 162
// for width 1080.
views.get("btn_ustawienia_polaczen").vw.setLeft((int)((50) / 100.0 * width - views.get("btn_ustawienia_polaczen").vw.getWidth() / 2));

// Sits 20% of height below the button's top, which puts it at 35% of height.
views.get("checkbox1").vw.setTop((int)(views.get("btn_ustawienia_polaczen").vw.getTop() + (20) / 100.0 * height));
views.get("checkbox1").vw.setLeft((int)((5) / 100.0 * width));

views.get("checkbox2").vw.setTop((int)(views.get("checkbox1").vw.getTop()));
// Each checkbox starts 5% of width after the previous one's right edge, using the widths scaleAll
// left. With width 1080 and 150-wide boxes, the lefts are 54, 258, 462, 666 and 870.
views.get("checkbox2").vw.setLeft((int)(views.get("checkbox1").vw.getLeft() + views.get("checkbox1").vw.getWidth() + (5) / 100.0 * width));

views.get("checkbox3").vw.setTop((int)(views.get("checkbox1").vw.getTop()));
views.get("checkbox3").vw.setLeft((int)(views.get("checkbox2").vw.getLeft() + views.get("checkbox2").vw.getWidth() + (5) / 100.0 * width));

views.get("checkbox4").vw.setTop((int)(views.get("checkbox1").vw.getTop()));
views.get("checkbox4").vw.setLeft((int)(views.get("checkbox3").vw.getLeft() + views.get("checkbox3").vw.getWidth() + (5) / 100.0 * width));

views.get("checkbox5").vw.setTop((int)(views.get("checkbox1").vw.getTop()));
views.get("checkbox5").vw.setLeft((int)(views.get("checkbox4").vw.getLeft() + views.get("checkbox4").vw.getWidth() + (5) / 100.0 * width));

views.get("btn_ekr_start_pol_lokalne").vw.setTop((int)((50) / 100.0 * height));
views.get("btn_ekr_start_pol_lokalne").vw.setHeight((int)((10) / 100.0 * height));
views.get("btn_ekr_start_pol_lokalne").vw.setWidth((int)((35) / 100.0 * width));
views.get("btn_ekr_start_pol_lokalne").vw.setLeft((int)((10) / 100.0 * width));

views.get("btn_ekr_start_pol_zdalnie").vw.setTop((int)((50) / 100.0 * height));
views.get("btn_ekr_start_pol_zdalnie").vw.setHeight((int)((10) / 100.0 * height));
views.get("btn_ekr_start_pol_zdalnie").vw.setWidth((int)((35) / 100.0 * width));
// The two buttons span 10% to 45% and 55% to 90% of width, leaving a 10% gap between them.
views.get("btn_ekr_start_pol_zdalnie").vw.setLeft((int)((90) / 100.0 * width - views.get("btn_ekr_start_pol_zdalnie").vw.getWidth()));

views.get("btn_start").vw.setTop((int)((70) / 100.0 * height));
views.get("btn_start").vw.setHeight((int)((10) / 100.0 * height));
views.get("btn_start").vw.setWidth((int)((40) / 100.0 * width));
views.get("btn_start").vw.setLeft((int)((50) / 100.0 * width - views.get("btn_start").vw.getWidth() / 2));

views.get("btn_wyjscie").vw.setTop((int)((85) / 100.0 * height));
views.get("btn_wyjscie").vw.setLeft((int)((10) / 100.0 * width));
views.get("btn_wyjscie").vw.setHeight((int)((10) / 100.0 * height));
// Width copies the height just set, which makes the button square: 192 by 192 for height 1920.
views.get("btn_wyjscie").vw.setWidth((int)(views.get("btn_wyjscie").vw.getHeight()));

views.get("label_link_pomocy").vw.setTop((int)(views.get("btn_wyjscie").vw.getTop()));
// Leaves 20% of width after the square button: 108 + 192 + 216 = 516 for 1080 by 1920.
views.get("label_link_pomocy").vw.setLeft((int)(views.get("btn_wyjscie").vw.getLeft() + views.get("btn_wyjscie").vw.getWidth() + (20) / 100.0 * width));

views.get("label_polaczono").vw.setTop((int)((10) / 100.0 * height));
views.get("label_polaczono").vw.setWidth((int)((40) / 100.0 * width));
// The right edge lands at 95% of width, so the left is at 55%.
views.get("label_polaczono").vw.setLeft((int)((95) / 100.0 * width - views.get("label_polaczono").vw.getWidth()));
//End of generated code
	}

}
