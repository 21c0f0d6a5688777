/*
 * Checks the intro and start screens, the unit checkboxes and the connection settings, together
 * with the settings files behind them. Address and font-size files live in the external files
 * folder, while key files end up in the internal files folder. Unit 1 uses plain file names, and
 * the other units add an underscore and their number. Each test begins with the fresh-process
 * reset from AppTest, so static state does not carry over between tests.
 */
package com.zenvonia.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The start screen and the connection settings. */
public class StartTest extends AppTest {
    /**
     * External files folder, which holds the address and font-size files.
     */
    private File settings(String name) {
        return new File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
    }

    /**
     * Internal files folder, where key files end up.
     */
    private File key(String name) {
        return new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    private void write(String name, String text) throws Exception {
        Files.writeString(settings(name).toPath(), text);
    }

    private String read(String name) throws Exception {
        return Files.readString(settings(name).toPath());
    }

    private boolean checked(int unit) {
        return ((CheckBox) view("checkbox" + unit)).isChecked();
    }

    @Test
    public void showsIntroThenStartScreenWithUnitOneChecked() {
        // Built without start() so the intro can be checked before its 2 s have passed.
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        idle(100);
        assertNotNull(view("imv_logo_zenvonia"));
        assertNull(view("checkbox1"));
        // 2 s more swaps the intro for the start screen.
        idle(2000);
        assertNull(view("imv_logo_zenvonia"));
        assertTrue(checked(1));
        assertFalse(checked(2));
    }

    @Test
    public void startReadsKeyAddressesAndFontSizeFromTheirFiles() throws Exception {
        write("klucz.txt", "abc");
        write("ip_lokalne.txt", "192.0.2.7");
        write("ip_zdalne.txt", "198.51.100.9");
        write("dpi.txt", "12");
        start();
        // dpi.txt sets the text size, here 12, on the start screen's buttons.
        assertEquals(12f, ((Button) view("btn_start")).getTextSize(), 0.01);
        click("btn_ustawienia_polaczen");
        assertEquals("192.0.2.7", text("edittext_ip_lokalne"));
        assertEquals("198.51.100.9", text("edittext_ip_zdalne"));
        assertEquals("abc", text("edittext_klucz"));
        // Reading the key moves it: the external klucz.txt is gone and its text is now in the
        // internal file.
        assertFalse(settings("klucz.txt").exists());
        assertEquals("abc", Files.readString(key("klucz.txt").toPath()));
    }

    @Test
    public void startWithoutWritableStorageShowsTheMessageInstead() {
        // With read-only external storage, start-up stops at a dialog and the intro never appears.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Nie mo\u017cna zapisa\u0107 na karcie SD.", shadowOf(dialog).getMessage().toString());
        assertNull(view("imv_logo_zenvonia"));
    }

    @Test
    public void checkingAUnitUnchecksTheOthersAndLoadsItsSettings() throws Exception {
        write("klucz_3.txt", "k3");
        write("ip_lokalne_3.txt", "192.0.2.3");
        start();
        ((CheckBox) view("checkbox3")).setChecked(true);
        assertFalse(checked(1));
        assertTrue(checked(3));
        click("btn_ustawienia_polaczen");
        assertEquals("3", text("label_numer_centrali"));
        assertEquals("k3", text("edittext_klucz"));
        assertEquals("192.0.2.3", text("edittext_ip_lokalne"));
        // Unit 3 has no remote-address file, so that field shows a default.
        assertEquals("10.10.10.10", text("edittext_ip_zdalne"));
        click("btn_ust_pol_powrot");
        ((CheckBox) view("checkbox4")).performClick();
        assertFalse(checked(3));
        click("btn_ustawienia_polaczen");
        assertEquals("", text("edittext_klucz"));
        assertEquals("10.0.0.250", text("edittext_ip_lokalne"));
    }

    @Test
    public void connectionSettingsSaveEveryEditToTheUnitsFilesAndBackKeepsTheUnit() throws Exception {
        start();
        ((CheckBox) view("checkbox2")).setChecked(true);
        click("btn_ustawienia_polaczen");
        assertEquals("2", text("label_numer_centrali"));
        ((EditText) view("edittext_ip_lokalne")).setText("127.0.0.1");
        ((EditText) view("edittext_ip_zdalne")).setText("192.0.2.20");
        ((EditText) view("edittext_klucz")).setText("key2");
        // Each edit is written as it is typed, with no save step, into unit 2's files; the key
        // goes only to the internal folder and never to unit 1's key file.
        assertEquals("127.0.0.1", read("ip_lokalne_2.txt"));
        assertEquals("192.0.2.20", read("ip_zdalne_2.txt"));
        assertEquals("key2", Files.readString(key("klucz_2.txt").toPath()));
        assertFalse(settings("klucz_2.txt").exists());
        assertFalse(key("klucz.txt").exists());
        click("btn_ust_pol_powrot");
        // Going back keeps unit 2 as the chosen unit.
        assertTrue(checked(2));
        assertFalse(checked(1));
    }

    @Test
    public void fontSizeButtonsResizeTheTextsAndTheNextStartReadsTheSize() throws Exception {
        start();
        click("btn_ustawienia_polaczen");
        // btn_1 to btn_5 set the text size to 3, 5, 7, 9 and 11 and write it to dpi.txt at once.
        int[] factors = {3, 5, 7, 9, 11};
        for (int i = 1; i <= 5; i++) {
            click("btn_" + i);
            assertEquals(factors[i - 1], ((TextView) view("label_rozmiar_czcionki")).getTextSize(), 0.01);
            assertEquals(factors[i - 1], ((EditText) view("edittext_klucz")).getTextSize(), 0.01);
            assertEquals(String.valueOf(factors[i - 1]), read("dpi.txt"));
        }
        click("btn_2");
        // Destroying the activity and resetting the statics acts as a new process, so the size
        // from btn_2 must come back from dpi.txt.
        controller.pause().stop().destroy();
        newProcess();
        start();
        assertEquals(5f, ((Button) view("btn_start")).getTextSize(), 0.01);
    }

    @Test
    public void helpLinkOpensTheBrowserAndExitFinishes() {
        start();
        // The help label starts a view intent for the help address, and exit finishes the
        // activity.
        click("label_link_pomocy");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://help.example", intent.getDataString());
        click("btn_wyjscie");
        assertTrue(activity.isFinishing());
    }
}
