/*
 * Checks the unit settings pages. Page 1 shows the sensor choice, temperatures, humidity, heating
 * and bypass; page 2 shows five sensors and the fan percentages; the change screen sends edited
 * values to the unit. Some tests wait for values polled from a local unit, while others feed
 * messages straight to main. The change-settings button appears only when OOK_ 2 is reported.
 */
package com.zenvonia.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The unit's settings, pages 1 and 2, and the change of the settings. */
public class UnitSettingsTest extends AppTest {
    /**
     * Page 1 opens from the main screen, so every test opens that screen first.
     */
    private void openPage1() {
        click("btn_ustawienia_centrali");
    }

    @Test
    public void page1ShowsTheUnitsSettings() throws Exception {
        unit("abc");
        openMainScreen("abc");
        openPage1();
        // Waits on the bypass text, then reads the rest of page 1 without further waits.
        waitFor("page 1", () -> text("label_byp").equals("Auto."));
        assertEquals("Kana\u0142", text("label_czujnik_temperaturyy"));
        assertEquals("20 \u00b0C", text("label_temperatura_kanal"));
        assertEquals("21 \u00b0C", text("label_temperatura_pokoj"));
        assertEquals("50 %", text("label_zadana_wilg_pomieszczenia"));
        assertEquals("Wy\u0142.", text("label_sterowanie_ogrzewaniem"));
        assertTrue(unit.received().contains("abcGRM7475_"));
    }

    @Test
    public void page1ShowsRoomSensorHeatingOnAndOpenBypass() throws Exception {
        start();
        click("btn_start");
        openPage1();
        // One message fills page 1, and the labels change as soon as feed returns.
        feed("D10_1D11_18D12_22D13_1D14_2D30_55end");
        assertEquals("Pok\u00f3j", text("label_czujnik_temperaturyy"));
        assertEquals("Za\u0142.", text("label_sterowanie_ogrzewaniem"));
        assertEquals("Otwarty", text("label_byp"));
    }

    @Test
    public void page2ShowsTheSensorsAndTheFanSettings() throws Exception {
        unit("abc", "D24_=253");
        openMainScreen("abc");
        openPage1();
        click("btn_1_3_1_nastepna_stronaa");
        // D24_ 253 lies above 214, so TE4 shows 253 - 256 = -3 °C.
        waitFor("page 2", () -> text("label_te5").equals("18 \u00b0C") && text("label_w3").equals("80 %"));
        assertEquals("12 \u00b0C", text("label_te1"));
        assertEquals("-3 \u00b0C", text("label_te4"));
        assertEquals("40 %", text("label_n1"));
        assertEquals("60 %", text("label_w2"));
        // With no OOK_ set on the unit, the change-settings button stays hidden.
        assertFalse(view("btn_zmiany_nastaw").isShown());
        assertTrue(unit.received().contains("abcEGN2312_") && unit.received().contains("abcNIX9580_"));
    }

    @Test
    public void page2RulesForSensorsWindowAndVersion() throws Exception {
        start();
        click("btn_start");
        feed("D01_45D02_12D03_21D04_2end1OOK_2WER");
        openPage1();
        click("btn_1_3_1_nastepna_stronaa");
        assertTrue(view("btn_zmiany_nastaw").isShown());
        // Page 2 uses the same cut-offs as the main screen: 60 shows as is, 61 to 214 show BRAK,
        // 215 gives -41 and 255 gives -1.
        feed("D21_60D22_61D23_214D24_215D25_255end");
        assertEquals("60 \u00b0C", text("label_te1"));
        assertEquals("BRAK", text("label_te2"));
        assertEquals("BRAK", text("label_te3"));
        assertEquals("-41 \u00b0C", text("label_te4"));
        assertEquals("-1 \u00b0C", text("label_te5"));
        // Without end, only values followed by another code are taken: D22_21 shows, while the
        // trailing D23_1 is dropped and TE3 keeps BRAK.
        feed("D21_12D22_21D23_1");
        assertEquals("21 \u00b0C", text("label_te2"));
        assertEquals("BRAK", text("label_te3"));
        feed("D15_40D16_60D17_80D18_45D19_65D20_85end");
        assertEquals("0 %", text("label_n1"));
        assertEquals("0 %", text("label_n3"));
        assertEquals("45 %", text("label_w1"));
    }

    @Test
    public void changedSettingsGoToTheUnitAndPage2ShowsThem() throws Exception {
        unit("abc", "OOK_=2");
        openMainScreen("abc");
        waitFor("the version", () -> text("label_wilg").equals("----"));
        openPage1();
        waitFor("page 1", () -> text("label_temperatura_kanal").equals("20 \u00b0C"));
        click("btn_1_3_1_nastepna_stronaa");
        waitFor("page 2", () -> text("label_w3").equals("80 %"));
        click("btn_zmiany_nastaw");
        // The change screen's image sits 10 % of the layout height below label_3, cut to int.
        assertEquals((int) (view("label_3").getTop() + activity.layout.getHeight() * 0.1), view("imageview_11").getTop());
        assertEquals("40", text("edittext_n1"));
        assertEquals("80", text("edittext_w3"));
        assertEquals("20", text("edittext_temp_naw"));
        assertEquals("0", text("edittext_ster_ogrz"));
        type("edittext_n1", "55");
        type("edittext_w2", "65");
        type("edittext_temp_naw", "22");
        type("edittext_ster_ogrz", "1");
        click("btn_wyslij_nawiew");
        // Waits until the heating field's 1 reaches the unit, then checks the other sends.
        waitFor("the heating", () -> "1".equals(unit.get("D10_")));
        // Each group goes as one message holding the edited field and the fields left as shown, so
        // N2 keeps 60 and W1 keeps 40.
        assertTrue(unit.received().contains("abcN1_55N2_60N3_80"));
        assertTrue(unit.received().contains("abcW1_40W2_65W3_80"));
        assertTrue(unit.received().contains("abcTK_22"));
        assertEquals("22", unit.get("D11_"));
        click("btn_zm_nas_wstecz");
        // Going back shows page 2 again, now with the values the unit reports.
        waitFor("page 2", () -> text("label_n1").equals("55 %") && text("label_w2").equals("65 %"));
    }
}
