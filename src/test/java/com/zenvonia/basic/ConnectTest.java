/*
 * Drives the connect buttons on the start screen and in the connection settings against a listener
 * on this machine, checking the connection indicator's background and what the unit receives. The
 * shared helper clicks a button, waits for the indicator to switch from 21.png to 20.png, then
 * waits for a running total of greetings. Calls within a test therefore go in button order, with
 * the total rising by one each time.
 */
package com.zenvonia.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

/** Connecting to the unit from the start screen and from the connection settings. */
public class ConnectTest extends AppTest {
    /**
     * Counts matches instead of checking for one, since the received list keeps every earlier
     * greeting. The greetings argument is the total expected so far, so 3 after the third button.
     */
    private void assertFlashesAndGreets(String button, int greetings) throws Exception {
        click(button);
        waitFor("21.png", () -> backgroundShows("imv_kontrolka_polaczenia", "21.png"));
        waitFor("20.png", () -> backgroundShows("imv_kontrolka_polaczenia", "20.png"));
        // Guards the previous wait: if shows could not tell the two assets apart, the 20.png wait
        // would pass while 21.png was still shown.
        assertFalse(backgroundShows("imv_kontrolka_polaczenia", "21.png"));
        waitFor("the greeting",
                () -> unit.received().stream().filter("abcSRS6969_"::equals).count() == greetings);
    }

    @Test
    public void connectingFlashesTheIndicatorThenGreetsTheUnitWithItsKey() throws Exception {
        unit("abc");
        start();
        setUp("abc");
        assertFlashesAndGreets("btn_ekr_start_pol_lokalne", 1);
        assertFlashesAndGreets("btn_ekr_start_pol_zdalnie", 2);
        click("btn_ustawienia_polaczen");
        assertFlashesAndGreets("btn_polacz_ip_lokalne", 3);
        assertFlashesAndGreets("btn_polacz_ip_zdalne", 4);
        assertEquals(2, main._flaga_wersja);
    }

    @Test
    public void withNothingListeningNoFlashAndTheAppStaysUsable() throws Exception {
        // No unit is started, so nothing listens on the port and the connect attempt has to fail
        // without blocking the main looper.
        start();
        setUp("abc");
        click("btn_ekr_start_pol_lokalne");
        // Twenty rounds of 20 ms real sleep and 100 ms of looper time give the failed attempt
        // about 0.4 s of real time and 2 s of app time to show a flash.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            idle(100);
        }
        assertNull(view("imv_kontrolka_polaczenia").getBackground());
        click("btn_start");
        assertTrue(view("btn_poziom_1").isShown());
    }

    @Test
    public void pollsKeepTheirConnectionAndConnectingAgainClosesTheOldOne() throws Exception {
        start();
        setUp("abc");
        // The test binds port 50001 itself so it can count accepted connections: one for the first
        // connect, none during 5 s of polling, and one more for connecting again.
        try (ServerSocket server = new ServerSocket(50001, 50, InetAddress.getByName("127.0.0.1"))) {
            click("btn_ekr_start_pol_lokalne");
            Socket first = server.accept();
            waitFor("21.png", () -> backgroundShows("imv_kontrolka_polaczenia", "21.png"));
            click("btn_start");
            idle(5000);
            server.setSoTimeout(1000);
            // Polls reuse the first socket, so no new connection arrives within the 1 s accept
            // timeout.
            assertThrows(SocketTimeoutException.class, server::accept);
            click("btn_wstecz_ekr_gl");
            click("btn_ekr_start_pol_lokalne");
            try (Socket second = server.accept()) {
                waitFor("21.png", () -> backgroundShows("imv_kontrolka_polaczenia", "21.png"));
                first.setSoTimeout(5000);
                // readAllBytes returns only once the app closes the first socket, so this proves
                // that reconnecting closed it and that the polls went over it; the 5 s timeout
                // fails a socket that never closes.
                assertTrue(new String(first.getInputStream().readAllBytes()).contains("abcKRO4852_"));
            }
            first.close();
        }
    }
}
