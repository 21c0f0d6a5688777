/*
 * Scales the views map, then places views in rows at fixed percentages of height, mostly as a left
 * view and a right view side by side. No step reads another view, only the view's own width, so
 * within a view the width must be set before a left that subtracts it. Heights not set here, such
 * as label_polaczono's, stay as scaleAll left them.
 */
package com.zenvonia.basic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ekran_pierwsze_uruchomienie {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.300);
    LayoutBuilder.scaleAll(views);
		//automatically generated code by Layout Designer - do not modify!
views.get("btn_pie_uruch_polacz").vw.setTop((int)((5) / 100.0 * height));
views.get("btn_pie_uruch_polacz").vw.setHeight((int)((8) / 100.0 * height));
views.get("btn_pie_uruch_polacz").vw.setLeft((int)((10) / 100.0 * width));
views.get("btn_pie_uruch_polacz").vw.setWidth((int)((40) / 100.0 * width));

views.get("label_polaczono").vw.setTop((int)((5) / 100.0 * height));
views.get("label_polaczono").vw.setLeft((int)((60) / 100.0 * width));
views.get("label_polaczono").vw.setWidth((int)((40) / 100.0 * width));

views.get("nazwa_sieci_wif").vw.setTop((int)((13) / 100.0 * height));
// nazwa_sieci_wif and podaj_ssid start at different tops but share a bottom edge, 13% + 10% and
// 15% + 8% of height. For height 1920 both come out at 441 after truncation: 249 + 192 and 288 +
// 153.
views.get("nazwa_sieci_wif").vw.setHeight((int)((10) / 100.0 * height));
views.get("nazwa_sieci_wif").vw.setLeft((int)((5) / 100.0 * width));
views.get("nazwa_sieci_wif").vw.setWidth((int)((45) / 100.0 * width));

views.get("podaj_ssid").vw.setTop((int)((15) / 100.0 * height));
views.get("podaj_ssid").vw.setHeight((int)((8) / 100.0 * height));
views.get("podaj_ssid").vw.setLeft((int)((55) / 100.0 * width));
views.get("podaj_ssid").vw.setWidth((int)((40) / 100.0 * width));

views.get("haslo_wifi").vw.setTop((int)((25) / 100.0 * height));
// Same bottom-edge match one row lower: 25% + 10% and 27% + 8% both end at 35% of height.
views.get("haslo_wifi").vw.setHeight((int)((10) / 100.0 * height));
views.get("haslo_wifi").vw.setLeft((int)((5) / 100.0 * width));
views.get("haslo_wifi").vw.setWidth((int)((45) / 100.0 * width));

views.get("podaj_haslo").vw.setTop((int)((27) / 100.0 * height));
views.get("podaj_haslo").vw.setHeight((int)((8) / 100.0 * height));
views.get("podaj_haslo").vw.setLeft((int)((55) / 100.0 * width));
views.get("podaj_haslo").vw.setWidth((int)((40) / 100.0 * width));

views.get("btn_wyslij_ust_wifi").vw.setTop((int)((40) / 100.0 * height));
views.get("btn_wyslij_ust_wifi").vw.setHeight((int)((8) / 100.0 * height));
views.get("btn_wyslij_ust_wifi").vw.setLeft((int)((15) / 100.0 * width));
views.get("btn_wyslij_ust_wifi").vw.setWidth((int)((70) / 100.0 * width));

views.get("label_trwa_laczenie").vw.setTop((int)((50) / 100.0 * height));
views.get("label_trwa_laczenie").vw.setHeight((int)((9) / 100.0 * height));
views.get("label_trwa_laczenie").vw.setLeft((int)((10) / 100.0 * width));
views.get("label_trwa_laczenie").vw.setWidth((int)((60) / 100.0 * width));

views.get("label_licznik_trwa_laczenie").vw.setTop((int)((50) / 100.0 * height));
views.get("label_licznik_trwa_laczenie").vw.setLeft((int)((73) / 100.0 * width));
views.get("label_licznik_trwa_laczenie").vw.setWidth((int)((20) / 100.0 * width));

views.get("label1").vw.setTop((int)((60) / 100.0 * height));
views.get("label1").vw.setWidth((int)((45) / 100.0 * width));
// Width is set first, so the left becomes 50% - 45% = 5% of width and the right edge lands on the
// centre line. label_adres_lokalny starts at that same centre.
views.get("label1").vw.setLeft((int)((50) / 100.0 * width - views.get("label1").vw.getWidth()));

views.get("label_adres_lokalny").vw.setTop((int)((60) / 100.0 * height));
views.get("label_adres_lokalny").vw.setWidth((int)((45) / 100.0 * width));
views.get("label_adres_lokalny").vw.setLeft((int)((50) / 100.0 * width));

views.get("label_poziom_sygnalu").vw.setTop((int)((68) / 100.0 * height));
views.get("label_poziom_sygnalu").vw.setWidth((int)((45) / 100.0 * width));
views.get("label_poziom_sygnalu").vw.setLeft((int)((50) / 100.0 * width - views.get("label_poziom_sygnalu").vw.getWidth()));

views.get("label_rssi").vw.setTop((int)((68) / 100.0 * height));
views.get("label_rssi").vw.setWidth((int)((25) / 100.0 * width));
// label_rssi spans 52% to 77% of width and label_rssi_dbm spans 80% to 100%, leaving 3% between
// them.
views.get("label_rssi").vw.setLeft((int)((52) / 100.0 * width));

views.get("label_rssi_dbm").vw.setTop((int)((68) / 100.0 * height));
views.get("label_rssi_dbm").vw.setWidth((int)((20) / 100.0 * width));
views.get("label_rssi_dbm").vw.setLeft((int)((80) / 100.0 * width));

views.get("btn_pobierz_adresy").vw.setTop((int)((78) / 100.0 * height));
views.get("btn_pobierz_adresy").vw.setHeight((int)((8) / 100.0 * height));
views.get("btn_pobierz_adresy").vw.setLeft((int)((20) / 100.0 * width));
views.get("btn_pobierz_adresy").vw.setWidth((int)((60) / 100.0 * width));

views.get("btn_pie_uruch_powrot").vw.setTop((int)((90) / 100.0 * height));
views.get("btn_pie_uruch_powrot").vw.setHeight((int)((8) / 100.0 * height));
// Only the height is set here, so the scaled width decides where the right edge falls at 94% of
// width. Width 1080 and view width 300 give 1015.2 - 300, truncated to 715.
views.get("btn_pie_uruch_powrot").vw.setLeft((int)((94) / 100.0 * width - views.get("btn_pie_uruch_powrot").vw.getWidth()));
//End of generated code
	}

}
