/*
 * Runs the first-run screen against a local unit. The Wi-Fi setup sends the network name and
 * password and then fetches the unit's addresses, while fetching on its own fills in the addresses
 * and a signal label whose text and colour follow fixed dBm bands. A helper checks message order
 * by scanning the unit's received list from left to right.
 */
package com.zenvonia.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

/** The first run: the unit's Wi-Fi setup through its access point, and its addresses. */
public class FirstRunTest extends AppTest {
    /**
     * Each line must appear after the one matched before it, with other messages allowed in
     * between. For received [S, X, LIP3520_, FIR8690_] and lines S, LIP3520_: S is found at 0, so
     * last becomes 0; the sublist from 1 finds LIP3520_ at 1, so last becomes 2.
     */
    private void assertInOrder(String... lines) {
        List<String> received = unit.received();
        int last = -1;
        for (String line : lines) {
            int at = received.subList(last + 1, received.size()).indexOf(line);
            assertTrue(line + " not received in order: " + received, at >= 0);
            last += at + 1;
        }
    }

    @Test
    public void wifiSetupSendsTheNetworkThenFetchesTheAddresses() throws Exception {
        unit("abc");
        start();
        setUp("abc");
        click("btn_pierwsze_uruchomienie");
        click("btn_pie_uruch_polacz");
        waitFor("the greeting", () -> unit.received().contains("abcSRS6969_"));
        type("podaj_ssid", "MojaSiec");
        type("podaj_haslo", "tajne123");
        click("btn_wyslij_ust_wifi");
        // The countdown label appears as soon as the settings are sent and starts at 30.
        assertTrue(view("label_licznik_trwa_laczenie").isShown());
        assertEquals("30", text("label_licznik_trwa_laczenie"));
        waitFor("the end of the setup", () -> unit.received().contains("BST3176_"));
        assertEquals("tajne123", unit.get("password"));
        assertEquals("MojaSiec", unit.get("ssid"));
        // The four messages arrive as separate received lines, in this order.
        assertInOrder("SV/wifi", "HFY3483_MojaSiec", "DHO2056_tajne123", "BST3176_");
        // The countdown runs on the app's clock, which waitFor advances by 50 ms each round.
        waitFor("the countdown at 3", () -> text("label_licznik_trwa_laczenie").equals("3"));
        waitFor("the addresses", () -> text("label_adres_zdalny").equals("127.0.0.1")
                && unit.received().contains("FIR8690_"));
        assertInOrder("BST3176_", "S", "LIP3520_", "FIR8690_");
        // When the countdown ends, both the counter and the connecting label are hidden.
        waitFor("the countdown's end", () -> !view("label_licznik_trwa_laczenie").isShown());
        assertTrue(!view("label_trwa_laczenie").isShown());
        click("btn_pie_uruch_powrot");
        assertTrue(view("checkbox1").isShown());
    }

    @Test
    public void fetchAddressesShowsTheUnitsAddressesAndSignal() throws Exception {
        // An empty key, preset addresses and a reading of -85, which falls in the band from -92 to
        // -81.
        unit("", "local=192.0.2.10", "remote=203.0.113.5", "D26_=-85");
        start();
        click("btn_pierwsze_uruchomienie");
        click("btn_pobierz_adresy");
        waitFor("the addresses", () -> text("label_adres_zdalny").equals("203.0.113.5")
                && text("label_adres_lokalny").equals("192.0.2.10") && unit.received().contains("FIR8690_"));
        assertEquals("S\u0142aby", text("label_rssi"));
        assertEquals("-85 dBm", text("label_rssi_dbm"));
        assertInOrder("S", "LIP3520_", "FIR8690_");
    }

    @Test
    public void signalThresholds() throws Exception {
        start();
        click("btn_pierwsze_uruchomienie");
        // Each row holds a reading, the label text and the colour, taken at the edges of each
        // band: -93 lies just below the second band, -92 and -81 bound it, -80 and -64 bound the
        // third, and -63 starts the top band.
        Object[][] levels = {{-93, "Bardzo s\u0142aby", Color.rgb(250, 70, 25)},
                {-92, "S\u0142aby", Color.rgb(253, 177, 25)}, {-81, "S\u0142aby", Color.rgb(253, 177, 25)},
                {-80, "Dobry", Color.rgb(200, 253, 25)}, {-64, "Dobry", Color.rgb(200, 253, 25)},
                {-63, "Bardzo dobry", Color.rgb(0, 255, 0)}};
        for (Object[] level : levels) {
            // feed hands the text straight to main on this thread, so the labels have changed by
            // the next line; the trailing end closes the value.
            feed("D26_" + level[0] + "end");
            assertEquals(level[0].toString(), level[1], text("label_rssi"));
            assertEquals(level[0].toString(), level[2], ((TextView) view("label_rssi")).getCurrentTextColor());
            assertEquals(level[0] + " dBm", text("label_rssi_dbm"));
        }
        // Without the trailing end the reading is not taken, so the label keeps the last value.
        feed("D26_-7");
        assertEquals("-63 dBm", text("label_rssi_dbm"));
    }
}
