/*
 * Lays out the views of one screen as fractions of the given width and height. The single static
 * method first has LayoutBuilder scale every view in the map at rate 0.3. It then overwrites top,
 * left, width and height view by view, so the explicit values win, and any property not set here
 * keeps what that scaling left. Two right-aligned views read back their own width, so their width
 * must be set before their left.
 */
package com.zenvonia.basic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ekran_szybkie_ustawienia{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
// The rate is set first so that the scaleAll call right after it uses 0.3.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("imv_belka").vw.setTop((int)((0 * height)));
views.get("imv_belka").vw.setLeft((int)((0 * width)));
views.get("imv_belka").vw.setWidth((int)((1 * width)));
views.get("imv_belka").vw.setHeight((int)(((0.07 * height))));
views.get("imv_logo").vw.setTop((int)((0 * height)));
views.get("imv_logo").vw.setLeft((int)((0.05 * width)));
views.get("imv_logo").vw.setHeight((int)(((0.07 * height))));
// Width is taken from height, not width, so the logo stays square on any aspect ratio; with height
// 1920 both sides are 134.
views.get("imv_logo").vw.setWidth((int)(((0.07 * height))));
views.get("label_szybkie_ustawienia").vw.setTop((int)((0 * height)));
views.get("label_szybkie_ustawienia").vw.setHeight((int)(((0.07 * height))));
views.get("label_szybkie_ustawienia").vw.setWidth((int)((0.6 * width)));
views.get("label_szybkie_ustawienia").vw.setLeft((int)((0.2 * width)));
views.get("imv_kontrolka_polaczenia").vw.setTop((int)((0.01 * height)));
views.get("imv_kontrolka_polaczenia").vw.setWidth((int)(((0.05 * height))));
views.get("imv_kontrolka_polaczenia").vw.setHeight((int)(((0.05 * height))));
// Uses the width set two lines above, so the right edge lands at 95% of width: with width 1080 and
// height 1920 the side is 96, and left = 1026 - 96 = 930. Moving the width setter below this line
// would place the icon from its old width.
views.get("imv_kontrolka_polaczenia").vw.setLeft((int)(((0.95 * width)) - (views.get("imv_kontrolka_polaczenia").vw.getWidth())));
// Icon rows start at 0.08, 0.3 and 0.52 of height, 0.22 apart, each a square of side 0.15 *
// height; their captions start 0.13 of height below the icon top.
views.get("imv_kominek").vw.setTop((int)((0.08 * height)));
views.get("imv_kominek").vw.setWidth((int)(((0.15 * height))));
views.get("imv_kominek").vw.setHeight((int)(((0.15 * height))));
views.get("imv_kominek").vw.setLeft((int)((0.05 * width)));
views.get("btn_kominekk").vw.setTop((int)((0.13 * height)));
views.get("btn_kominekk").vw.setHeight((int)(((0.08 * height))));
views.get("btn_kominekk").vw.setWidth((int)((0.3 * width)));
// Buttons span 0.37 to 0.67 of width, and the time labels beside them span 0.71 to 0.96.
views.get("btn_kominekk").vw.setLeft((int)((0.37 * width)));
// No height is set, so this label keeps the height from scaleAll; it shares its top with
// btn_kominekk.
views.get("label_czas_kominek1").vw.setTop((int)((0.13 * height)));
views.get("label_czas_kominek1").vw.setWidth((int)((0.25 * width)));
views.get("label_czas_kominek1").vw.setLeft((int)((0.71 * width)));
views.get("label_kominek").vw.setTop((int)((0.21 * height)));
views.get("label_kominek").vw.setWidth((int)(((0.15 * height))));
views.get("label_kominek").vw.setLeft((int)((0.05 * width)));
views.get("imv_wietrzenie").vw.setTop((int)((0.3 * height)));
views.get("imv_wietrzenie").vw.setWidth((int)(((0.15 * height))));
views.get("imv_wietrzenie").vw.setHeight((int)(((0.15 * height))));
views.get("imv_wietrzenie").vw.setLeft((int)((0.05 * width)));
views.get("btn_wietrzenie").vw.setTop((int)((0.35 * height)));
views.get("btn_wietrzenie").vw.setHeight((int)(((0.08 * height))));
views.get("btn_wietrzenie").vw.setWidth((int)((0.3 * width)));
views.get("btn_wietrzenie").vw.setLeft((int)((0.37 * width)));
views.get("label_czas_wietrzenie").vw.setTop((int)((0.35 * height)));
views.get("label_czas_wietrzenie").vw.setWidth((int)((0.25 * width)));
views.get("label_czas_wietrzenie").vw.setLeft((int)((0.71 * width)));
views.get("label_wietrzenie").vw.setTop((int)((0.43 * height)));
views.get("label_wietrzenie").vw.setWidth((int)(((0.15 * height))));
views.get("label_wietrzenie").vw.setLeft((int)((0.05 * width)));
views.get("imv_pozadomem").vw.setTop((int)((0.52 * height)));
views.get("imv_pozadomem").vw.setWidth((int)(((0.15 * height))));
views.get("imv_pozadomem").vw.setHeight((int)(((0.15 * height))));
views.get("imv_pozadomem").vw.setLeft((int)((0.05 * width)));
views.get("label_pozadomem").vw.setTop((int)((0.65 * height)));
views.get("label_pozadomem").vw.setWidth((int)(((0.18 * height))));
views.get("label_pozadomem").vw.setLeft((int)((0.05 * width)));
views.get("btn_poza_domem").vw.setTop((int)((0.56 * height)));
views.get("btn_poza_domem").vw.setHeight((int)(((0.08 * height))));
views.get("btn_poza_domem").vw.setWidth((int)((0.3 * width)));
views.get("btn_poza_domem").vw.setLeft((int)((0.37 * width)));
// This icon is smaller (0.1 * height) and shifted right to 0.09 of width, unlike the 0.15 icons
// above.
views.get("imv_okno").vw.setTop((int)((0.76 * height)));
views.get("imv_okno").vw.setWidth((int)(((0.1 * height))));
views.get("imv_okno").vw.setHeight((int)(((0.1 * height))));
views.get("imv_okno").vw.setLeft((int)((0.09 * width)));
views.get("label_okno").vw.setTop((int)((0.87 * height)));
views.get("label_okno").vw.setWidth((int)(((0.18 * height))));
views.get("label_okno").vw.setLeft((int)((0.05 * width)));
views.get("btn_okno").vw.setTop((int)((0.78 * height)));
views.get("btn_okno").vw.setHeight((int)(((0.08 * height))));
views.get("btn_okno").vw.setWidth((int)((0.3 * width)));
views.get("btn_okno").vw.setLeft((int)((0.37 * width)));
views.get("btn_wstecz_szybkie_ust").vw.setTop((int)((0.9 * height)));
views.get("btn_wstecz_szybkie_ust").vw.setHeight((int)(((0.08 * height))));
views.get("btn_wstecz_szybkie_ust").vw.setWidth((int)((0.25 * width)));
// Right-aligned at 94% of width, with its width set just before: with width 1080 the width is 270,
// and left = 1015.2 - 270 = 745.2, truncated to 745.
views.get("btn_wstecz_szybkie_ust").vw.setLeft((int)(((0.94 * width)) - (views.get("btn_wstecz_szybkie_ust").vw.getWidth())));
}
}
