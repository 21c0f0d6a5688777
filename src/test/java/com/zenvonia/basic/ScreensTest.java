/*
 * Walks through every screen by its buttons and checks that views land at fractions of the
 * layout's width and height, as its layout script places them. It also checks that the main screen
 * keeps working and keeps polling when no unit listens. Expected positions are worked out as
 * doubles and cut to int before they are compared with the views' pixel edges.
 */
package com.zenvonia.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.net.ServerSocket;
import java.net.Socket;

/** Moving between the screens: each loads its layout and its designer script places its views. */
public class ScreensTest extends AppTest {
    private int width() {
        return activity.layout.getWidth();
    }

    private int height() {
        return activity.layout.getHeight();
    }

    /**
     * The int casts truncate: in a 480 px wide layout, 0.37 of the width expects a left edge of
     * 177, from 177.6.
     */
    private void assertPlaced(String id, double left, double top) {
        View view = view(id);
        assertEquals(id + " left", (int) left, view.getLeft());
        assertEquals(id + " top", (int) top, view.getTop());
    }

    @Test
    public void everyScreenAndBackButtonLoadsItsPlacedLayout() {
        start();
        // Centred horizontally: half the layout width less half the button's own width.
        assertPlaced("btn_start", width() * 0.5 - view("btn_start").getWidth() / 2, height() * 0.7);
        click("btn_start");
        assertPlaced("btn_poziom_1", width() * 0.05, height() * 0.65);
        // The indicator starts exactly where the unit number label ends.
        assertEquals(view("imv_kontrolka_polaczenia").getLeft(), view("label_numer_centrali_2").getRight());
        assertEquals((int) (width() * 0.2), view("btn_poziom_1").getWidth());
        click("btn_szybkie_ustawienia");
        assertPlaced("btn_kominekk", width() * 0.37, height() * 0.13);
        click("btn_wstecz_szybkie_ust");
        // Level-auto follows level 3 with a gap of 3 % of the width, so its position depends on
        // level 3's.
        assertPlaced("btn_poziom_auto", view("btn_poziom_3").getRight() + width() * 0.03, height() * 0.65);
        click("btn_ustawienia_centrali");
        assertPlaced("label_cz_temp", 0, height() * 0.12);
        click("btn_1_3_1_nastepna_stronaa");
        // With nothing fed from a unit, the change-settings button on page 2 is GONE, not just
        // invisible.
        assertEquals(View.GONE, view("btn_zmiany_nastaw").getVisibility());
        // Right-aligned at 94 % of the width.
        assertPlaced("btn_1_3_1_1_wstecz", width() * 0.94 - view("btn_1_3_1_1_wstecz").getWidth(), height() * 0.9);
        click("btn_1_3_1_1_wstecz");
        assertPlaced("btn_1_3_1_nastepna_stronaa", width() * 0.06, height() * 0.88);
        click("btn_wstecz_podgl_ust");
        click("btn_wstecz_ekr_gl");
        click("btn_ustawienia_polaczen");
        assertPlaced("btn_polacz_ip_lokalne", width() * 0.05, height() * 0.25);
        click("btn_ust_pol_powrot");
        click("btn_pierwsze_uruchomienie");
        assertPlaced("btn_pie_uruch_polacz", width() * 0.1, height() * 0.05);
        click("btn_pie_uruch_powrot");
        assertPlaced("checkbox1", width() * 0.05, height() * 0.35);
    }

    @Test
    public void mainScreenStaysUsableAndKeepsPollingWithNoUnitListening() throws Exception {
        start();
        click("btn_start");
        // Five seconds of failed polls must leave the UI responsive.
        idle(5000);
        click("btn_szybkie_ustawienia");
        click("btn_wstecz_szybkie_ust");
        // Opened only after the failed polls, so the next poll can be seen being accepted; the 50
        // ms timeout lets waitFor advance the app clock between tries.
        try (ServerSocket unit = new ServerSocket(50001)) {
            unit.setSoTimeout(50);
            // A one-element array lets the lambda pass the accepted socket out.
            Socket[] polled = new Socket[1];
            waitFor("a poll", () -> {
                try {
                    polled[0] = unit.accept();
                } catch (java.io.IOException e) {
                    return false;
                }
                return true;
            });
            polled[0].close();
        }
        assertTrue(view("btn_poziom_1").isShown());
    }
}
