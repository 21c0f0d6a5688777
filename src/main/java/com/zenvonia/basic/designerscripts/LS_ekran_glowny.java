/*
 * Positions the views of one screen from the supplied width and height. LS_general first scales
 * the whole views map, then sets each view's top, left, width, height or text size either as a
 * percentage of the screen or relative to views placed before it. Many steps read back getTop,
 * getLeft, getWidth or getHeight of views set earlier, so the order of steps carries the layout's
 * dependencies, and moving a step above one it reads changes the result. Every key looked up must
 * be in the map, because get returns null for an absent key and the .vw access then throws
 * NullPointerException.
 */
package com.zenvonia.basic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ekran_glowny {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// These two calls run before every rule below, so sizes that are read but never set here,
		// such as label1's width, label2's height or imv_kontrolka_polaczenia's width, are
		// whatever scaleAll left.
		LayoutBuilder.setScaleRate(0.300);
    LayoutBuilder.scaleAll(views);
		//automatically generated code by Layout Designer - do not modify!
views.get("imageview1").vw.setTop((int)((0) / 100.0 * height));
views.get("imageview1").vw.setWidth((int)((100) / 100.0 * width));

views.get("label_numer_centrali_2").vw.setTop((int)((0) / 100.0 * height));
// Ends where imv_kontrolka_polaczenia starts once placed below: 92% of width less its width.
views.get("label_numer_centrali_2").vw.setLeft((int)((92) / 100.0 * width - views.get("imv_kontrolka_polaczenia").vw.getWidth() - views.get("label_numer_centrali_2").vw.getWidth()));

views.get("imageview2").vw.setTop((int)((0) / 100.0 * height));
views.get("imageview2").vw.setLeft((int)((8) / 100.0 * width));

views.get("label1").vw.setTop((int)((0) / 100.0 * height));
// Centres label1 by taking half its own width off the midpoint. For example, width 1080 and label
// width 300 give 540 - 150 = 390.
views.get("label1").vw.setLeft((int)((50) / 100.0 * width - views.get("label1").vw.getWidth() / 2));

views.get("imv_kontrolka_polaczenia").vw.setTop((int)((1) / 100.0 * height));
// Puts the right edge at 92% of width. With width 1080 and view width 60, 993.6 - 60 = 933.6,
// which the (int) cast truncates to 933.
views.get("imv_kontrolka_polaczenia").vw.setLeft((int)((92) / 100.0 * width - views.get("imv_kontrolka_polaczenia").vw.getWidth()));

views.get("imv_temp_zewn").vw.setTop((int)((10) / 100.0 * height));
views.get("imv_temp_zewn").vw.setLeft((int)((3) / 100.0 * width));
views.get("imv_temp_zewn").vw.setWidth((int)((20) / 100.0 * width));
// Height is copied from the width just set, which makes the view square: 20% of 1080 gives 216 by
// 216.
views.get("imv_temp_zewn").vw.setHeight((int)(views.get("imv_temp_zewn").vw.getWidth()));

// Stacks below imv_temp_zewn with a gap of 5% of height. This needs that view's height from the
// step above, so with height 1920: 192 + 216 + 96 = 504.
views.get("imv_temp_wewn").vw.setTop((int)(views.get("imv_temp_zewn").vw.getTop() + views.get("imv_temp_zewn").vw.getHeight() + (5) / 100.0 * height));
views.get("imv_temp_wewn").vw.setLeft((int)(views.get("imv_temp_zewn").vw.getLeft()));
views.get("imv_temp_wewn").vw.setWidth((int)(views.get("imv_temp_zewn").vw.getWidth()));
views.get("imv_temp_wewn").vw.setHeight((int)(views.get("imv_temp_wewn").vw.getWidth()));

// Same stacking one row lower: 504 + 216 + 96 = 816.
views.get("imv_wilg").vw.setTop((int)(views.get("imv_temp_wewn").vw.getTop() + views.get("imv_temp_wewn").vw.getHeight() + (5) / 100.0 * height));
views.get("imv_wilg").vw.setLeft((int)(views.get("imv_temp_zewn").vw.getLeft()));
views.get("imv_wilg").vw.setWidth((int)(views.get("imv_temp_zewn").vw.getWidth()));
views.get("imv_wilg").vw.setHeight((int)(views.get("imv_wilg").vw.getWidth()));

// Sits 1% of height under imv_wilg: 816 + 216 + 19.2, truncated to 1051.
views.get("label_awaria").vw.setTop((int)(views.get("imv_wilg").vw.getTop() + views.get("imv_wilg").vw.getHeight() + (1) / 100.0 * height));
views.get("label_awaria").vw.setLeft((int)(views.get("imv_temp_zewn").vw.getLeft()));
views.get("label_awaria").vw.setWidth((int)((45) / 100.0 * width));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_awaria").vw)).setTextSize((float)((3) / 100.0 * width));

views.get("label_awaria_ktory_czujnik").vw.setTop((int)(views.get("imv_wilg").vw.getTop() + views.get("imv_wilg").vw.getHeight() + (1) / 100.0 * height));
// Reads label_awaria's left and width, so it must stay after the steps that set them.
views.get("label_awaria_ktory_czujnik").vw.setLeft((int)(views.get("label_awaria").vw.getLeft() + views.get("label_awaria").vw.getWidth() + (1) / 100.0 * height));
views.get("label_awaria_ktory_czujnik").vw.setWidth((int)((45) / 100.0 * width));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_awaria_ktory_czujnik").vw)).setTextSize((float)((3) / 100.0 * width));

// Only the top and size are set here. Its left is set at the end, once btn_poziom_auto has been
// placed.
views.get("imv_stan_szybkie_ustawienia").vw.setTop((int)(views.get("imv_temp_zewn").vw.getTop()));
views.get("imv_stan_szybkie_ustawienia").vw.setWidth((int)((20) / 100.0 * width));
views.get("imv_stan_szybkie_ustawienia").vw.setHeight((int)(views.get("imv_stan_szybkie_ustawienia").vw.getWidth()));

views.get("imv_calendar").vw.setTop((int)((30) / 100.0 * height));
views.get("imv_calendar").vw.setWidth((int)((15) / 100.0 * width));
views.get("imv_calendar").vw.setHeight((int)(views.get("imv_calendar").vw.getWidth()));

// Top comes from the imv_wilg row. Its left is likewise set at the end from btn_poziom_auto.
views.get("imv_poziom_went").vw.setTop((int)(views.get("imv_wilg").vw.getTop()));
views.get("imv_poziom_went").vw.setWidth((int)((20) / 100.0 * width));
views.get("imv_poziom_went").vw.setHeight((int)(views.get("imv_poziom_went").vw.getWidth()));

views.get("imv_calendar").vw.setTop((int)(views.get("imv_temp_wewn").vw.getTop()));
views.get("imv_calendar").vw.setLeft((int)((93) / 100.0 * width - views.get("imv_calendar").vw.getWidth()));
views.get("imv_calendar").vw.setWidth((int)((20) / 100.0 * width));
views.get("imv_calendar").vw.setHeight((int)(views.get("imv_poziom_went").vw.getWidth()));

views.get("label_temp_zewn").vw.setTop((int)(views.get("imv_temp_zewn").vw.getTop() + (2) / 100.0 * height));
// Starts 3% of width right of the icon's right edge: 32 + 216 + 32.4, truncated to 280 for width
// 1080.
views.get("label_temp_zewn").vw.setLeft((int)(views.get("imv_temp_zewn").vw.getLeft() + views.get("imv_temp_zewn").vw.getWidth() + (3) / 100.0 * width));
views.get("label_temp_zewn").vw.setHeight((int)((7) / 100.0 * height));

// Bottom-aligns label2 with the icon: the icon's top plus its height, minus label2's own scaled
// height.
views.get("label2").vw.setTop((int)(views.get("imv_temp_zewn").vw.getTop() + views.get("imv_temp_zewn").vw.getHeight() - views.get("label2").vw.getHeight()));
views.get("label2").vw.setLeft((int)(views.get("label_temp_zewn").vw.getLeft()));

views.get("label_temp_wewn").vw.setTop((int)(views.get("imv_temp_wewn").vw.getTop() + (2) / 100.0 * height));
views.get("label_temp_wewn").vw.setLeft((int)(views.get("imv_temp_wewn").vw.getLeft() + views.get("imv_temp_wewn").vw.getWidth() + (3) / 100.0 * width));
views.get("label_temp_wewn").vw.setHeight((int)((7) / 100.0 * height));

views.get("label3").vw.setTop((int)(views.get("imv_temp_wewn").vw.getTop() + views.get("imv_temp_wewn").vw.getHeight() - views.get("label3").vw.getHeight()));
views.get("label3").vw.setLeft((int)(views.get("label_temp_wewn").vw.getLeft()));

views.get("label_wilg").vw.setTop((int)(views.get("imv_wilg").vw.getTop() + (2) / 100.0 * height));
views.get("label_wilg").vw.setLeft((int)((25) / 100.0 * width));
views.get("label_wilg").vw.setHeight((int)((7) / 100.0 * height));

views.get("label4").vw.setTop((int)(views.get("imv_wilg").vw.getTop() + views.get("imv_wilg").vw.getHeight() - views.get("label4").vw.getHeight()));
views.get("label4").vw.setLeft((int)((25) / 100.0 * width));

// Row of four buttons at 65% of height, each as wide as btn_poziom_1 with gaps of 3% of width. For
// width 1080 the lefts come out as 54, 302, 550 and 798, each sum truncated before the next button
// reads it.
views.get("btn_poziom_1").vw.setTop((int)((65) / 100.0 * height));
views.get("btn_poziom_1").vw.setLeft((int)((5) / 100.0 * width));
views.get("btn_poziom_1").vw.setWidth((int)((20) / 100.0 * width));
views.get("btn_poziom_1").vw.setHeight((int)((7) / 100.0 * height));

views.get("btn_poziom_2").vw.setTop((int)((65) / 100.0 * height));
views.get("btn_poziom_2").vw.setLeft((int)(views.get("btn_poziom_1").vw.getLeft() + views.get("btn_poziom_1").vw.getWidth() + (3) / 100.0 * width));
views.get("btn_poziom_2").vw.setWidth((int)(views.get("btn_poziom_1").vw.getWidth()));
views.get("btn_poziom_2").vw.setHeight((int)((7) / 100.0 * height));

views.get("btn_poziom_3").vw.setTop((int)((65) / 100.0 * height));
views.get("btn_poziom_3").vw.setLeft((int)(views.get("btn_poziom_2").vw.getLeft() + views.get("btn_poziom_2").vw.getWidth() + (3) / 100.0 * width));
views.get("btn_poziom_3").vw.setWidth((int)(views.get("btn_poziom_1").vw.getWidth()));
views.get("btn_poziom_3").vw.setHeight((int)((7) / 100.0 * height));

views.get("btn_poziom_auto").vw.setTop((int)((65) / 100.0 * height));
views.get("btn_poziom_auto").vw.setLeft((int)(views.get("btn_poziom_3").vw.getLeft() + views.get("btn_poziom_3").vw.getWidth() + (3) / 100.0 * width));
views.get("btn_poziom_auto").vw.setWidth((int)(views.get("btn_poziom_1").vw.getWidth()));
views.get("btn_poziom_auto").vw.setHeight((int)((7) / 100.0 * height));

views.get("btn_szybkie_ustawienia").vw.setTop((int)((75) / 100.0 * height));
views.get("btn_szybkie_ustawienia").vw.setWidth((int)((40) / 100.0 * width));
views.get("btn_szybkie_ustawienia").vw.setLeft((int)((5) / 100.0 * width));
// With tops at 75% and 88% and heights of 10%, this button and btn_ustawienia_centrali leave a gap
// of 3% of height between them.
views.get("btn_szybkie_ustawienia").vw.setHeight((int)((10) / 100.0 * height));

views.get("btn_ustawienia_centrali").vw.setTop((int)((88) / 100.0 * height));
views.get("btn_ustawienia_centrali").vw.setWidth((int)((40) / 100.0 * width));
views.get("btn_ustawienia_centrali").vw.setLeft((int)((5) / 100.0 * width));
views.get("btn_ustawienia_centrali").vw.setHeight((int)((10) / 100.0 * height));

views.get("btn_wstecz_ekr_gl").vw.setTop((int)(views.get("btn_ustawienia_centrali").vw.getTop()));
// Width is set before the left below reads it: 216 + 54 = 270, so the left is 1015.2 - 270,
// truncated to 745, putting the right edge at 94% of width.
views.get("btn_wstecz_ekr_gl").vw.setWidth((int)(views.get("btn_poziom_1").vw.getWidth() + (5) / 100.0 * width));
views.get("btn_wstecz_ekr_gl").vw.setLeft((int)((94) / 100.0 * width - views.get("btn_wstecz_ekr_gl").vw.getWidth()));
views.get("btn_wstecz_ekr_gl").vw.setHeight((int)((10) / 100.0 * height));

// Right-aligns the three icons with btn_poziom_auto's right edge, so these steps must follow the
// button row. For width 1080 that edge is 798 + 216 = 1014, and a 216-wide icon gets left 798.
views.get("imv_poziom_went").vw.setLeft((int)(views.get("btn_poziom_auto").vw.getLeft() + views.get("btn_poziom_auto").vw.getWidth() - views.get("imv_poziom_went").vw.getWidth()));
views.get("imv_calendar").vw.setLeft((int)(views.get("btn_poziom_auto").vw.getLeft() + views.get("btn_poziom_auto").vw.getWidth() - views.get("imv_calendar").vw.getWidth()));
views.get("imv_stan_szybkie_ustawienia").vw.setLeft((int)(views.get("btn_poziom_auto").vw.getLeft() + views.get("btn_poziom_auto").vw.getWidth() - views.get("imv_stan_szybkie_ustawienia").vw.getWidth()));
//End of generated code
	}

}
