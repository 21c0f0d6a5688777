/*
 * Opens the main screen against a local unit, or feeds messages straight to main, and checks the
 * readings, fan-level buttons, calendar icon, quick-mode icons and failure labels. Tests with a
 * unit check both the screen and what the unit received or stored. Tests that feed messages update
 * the labels as soon as feed returns. The temperature and failure tests pin the cut-offs at which
 * a raw reading becomes a missing sensor or a negative value.
 */
package com.zenvonia.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** The main screen: the unit's readings, the fan level, the calendar and the quick modes. */
public class MainScreenTest extends AppTest {
    /**
     * Kept in the same order as the values 1, 2, 3 and 0 that the level test expects for each
     * button.
     */
    private static final String[] LEVEL_BUTTONS = {"btn_poziom_1", "btn_poziom_2", "btn_poziom_3", "btn_poziom_auto"};

    private boolean shown(String id) {
        return view(id).isShown();
    }

    @Test
    public void showsTheUnitsReadings() throws Exception {
        // The outside reading 251 lies above 214, so it shows as 251 - 256 = -5 °C, and level 3
        // picks funlevel3.png.
        unit("abc", "D02_=251", "D04_=3");
        openMainScreen("abc");
        waitFor("the readings", () -> text("label_wilg").equals("45 %"));
        assertEquals("-5 \u00b0C", text("label_temp_zewn"));
        assertEquals("21 \u00b0C", text("label_temp_wewn"));
        assertTrue(imageShows("imv_poziom_went", "funlevel3.png"));
        // The calendar icon can settle after the readings, so it gets its own wait.
        waitFor("the calendar", () -> backgroundShows("imv_calendar", "Calendar Delete-50.png"));
        assertFalse(shown("imv_stan_szybkie_ustawienia"));
        assertTrue(unit.received().contains("abcKRO4852_"));
    }

    @Test
    public void aUnitWithAnotherKeyAnswersNothing() throws Exception {
        unit("abc");
        openMainScreen("xyz");
        // Polls with the wrong key get no answer, so two polls plus 0.5 s more leave the labels
        // empty.
        waitFor("two polls", () -> unit.received().stream().filter("xyzKRO4852_"::equals).count() >= 2);
        idle(500);
        assertEquals("", text("label_wilg"));
        assertEquals("", text("label_temp_zewn"));
    }

    @Test
    public void levelButtonsSetTheFanLevelAndShowItOnceTheUnitReportsIt() throws Exception {
        unit("abc");
        openMainScreen("abc");
        String[] levels = {"1", "2", "3", "0"};
        for (int i = 0; i < 4; i++) {
            String button = LEVEL_BUTTONS[i];
            click(button);
            // The first wait can pass on the press alone; the second also needs every other button
            // off, which shows that the reported level was applied.
            waitFor(button + " on", () -> backgroundShows(button, "tmblank_on.png"));
            waitFor(button + " reported and the others off", () -> {
                for (String other : LEVEL_BUTTONS) {
                    if (!other.equals(button) && !backgroundShows(other, "tmblank_off.png")) {
                        return false;
                    }
                }
                return backgroundShows(button, "tmblank_on.png");
            });
            // The unit stores the level under D04_, and the mode message carries the same digit
            // after the key.
            assertEquals(levels[i], unit.get("D04_"));
            assertTrue(unit.received().contains("abcMOD650" + levels[i] + "_"));
        }
    }

    @Test
    public void calendarIconPlaysAClickAndSwitchesTheCalendarBlock() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives every media source an 80 ms length with no preparation delay, so the shadow
        // players can start, and records each one as it is created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(80, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        unit("", "D06_=0");
        openMainScreen("");
        // With D06_ at 0 the plain calendar shows and the level buttons are hidden.
        waitFor("the calendar", () -> backgroundShows("imv_calendar", "Calendar.png") && !shown("btn_poziom_1"));
        click("imv_calendar");
        // The newest player is the one created for this click.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        // The click makes the unit set D06_ to 1, after which the icon switches and the level
        // buttons come back.
        waitFor("the block", () -> "1".equals(unit.get("D06_")));
        waitFor("the blocked calendar",
                () -> backgroundShows("imv_calendar", "Calendar Delete-50.png") && shown("btn_poziom_1"));
        assertTrue(unit.received().contains("DHE2870_"));
    }

    @Test
    public void quickModesShowTheirIconOnTheMainScreen() throws Exception {
        unit("", "D05_=0");
        openMainScreen("");
        // Each row holds the button, the message the unit must receive, the unit entry it changes
        // and the icon shown while it is on.
        String[][] modes = {{"btn_kominekk", "TOD5489_", "D07_", "fireplace-48.png"},
                {"btn_wietrzenie", "ESO6835_", "D08_", "air element-48.png"},
                {"btn_poza_domem", "TEC4530_", "D09_", "go kart-48.png"},
                {"btn_okno", "TEC4531_", "okno", "okno.png"}};
        for (String[] mode : modes) {
            // Each mode is switched on and then off again from the quick-settings screen.
            for (String state : new String[]{"1", "0"}) {
                click("btn_szybkie_ustawienia");
                click(mode[0]);
                waitFor(mode[1], () -> state.equals(unit.get(mode[2])));
                click("btn_wstecz_szybkie_ust");
                if (state.equals("1")) {
                    waitFor(mode[3], () -> shown("imv_stan_szybkie_ustawienia")
                            && backgroundShows("imv_stan_szybkie_ustawienia", mode[3]));
                    // An open window shows its icon but leaves the level buttons to the user.
                    assertEquals(mode[0].equals("btn_okno"), shown("btn_poziom_1"));
                } else {
                    // Switching a mode off clears the icon and brings the level buttons back.
                    waitFor("no mode", () -> !shown("imv_stan_szybkie_ustawienia") && shown("btn_poziom_1"));
                }
            }
            assertTrue(unit.received().contains(mode[1]));
        }
    }

    @Test
    public void temperaturesOver60AreAMissingSensorUpTo214AndNegativeAbove() throws Exception {
        start();
        click("btn_start");
        // Outside 60 still shows as is, while 61 shows dashes, so values from 61 up to 214 count
        // as a missing sensor.
        feed("D01_45D02_60D03_61D04_2end0OOK_1WER");
        assertEquals("60 \u00b0C", text("label_temp_zewn"));
        assertEquals("---- \u00b0C", text("label_temp_wewn"));
        // 214 is still a missing sensor, while 215 shows as 215 - 256 = -41.
        feed("D01_45D02_214D03_215D04_2end0OOK_1WER");
        assertEquals("---- \u00b0C", text("label_temp_zewn"));
        assertEquals("-41 \u00b0C", text("label_temp_wewn"));
        // 255 gives -1. With OOK_ at 2 and D03_ at 0, the humidity and inside temperature show
        // bare dashes with no unit.
        feed("D01_45D02_255D03_0D04_2end0OOK_2WER");
        assertEquals("-1 \u00b0C", text("label_temp_zewn"));
        assertEquals("----", text("label_temp_wewn"));
        assertEquals("----", text("label_wilg"));
        feed("D01_45D02_12D03_2");
        feed("1D04_2end0OOK_1WER");
        assertEquals("12 \u00b0C", text("label_temp_zewn"));
        assertEquals("---- \u00b0C", text("label_temp_wewn"));
    }

    @Test
    public void failuresShowOnTheMainScreen() throws Exception {
        start();
        click("btn_start");
        // D04_5 gives the red level-3 image and the failure label; no sensor label appears while
        // every reading is in range.
        feed("D01_45D02_12D03_21D04_5end0OOK_1WER");
        assertTrue(imageShows("imv_poziom_went", "funlevel3_red.png"));
        assertTrue(shown("label_awaria"));
        assertEquals("Awaria", text("label_awaria"));
        assertFalse(shown("label_problem_z_czujnikiem"));
        // An outside reading of 100 is a missing sensor and is named TE1 next to the failure
        // label.
        feed("D01_45D02_100D03_21D04_5end0OOK_1WER");
        assertTrue(shown("label_problem_z_czujnikiem"));
        assertEquals("TE1", text("label_awaria_ktory_czujnik"));
        idle(20);
        // The sensor name starts 1 % of the layout height to the right of the failure label, with
        // the result cut to int.
        assertEquals((int) (view("label_awaria").getRight() + activity.layout.getHeight() * 0.01),
                view("label_awaria_ktory_czujnik").getLeft());
        feed("awaria_a11");
        assertEquals("Awaria A11", text("label_awaria"));

        click("btn_ustawienia_centrali");
        click("btn_1_3_1_nastepna_stronaa");
        // Page 2 readings fed here are kept, and the next status with D04_9 turns them into the
        // red level-0 image and the unit failure text.
        feed("D21_12D22_21D23_19D24_14D25_18end");
        click("btn_1_3_1_1_wstecz");
        click("btn_wstecz_podgl_ust");
        feed("D01_45D02_12D03_21D04_9end0OOK_1WER");
        assertTrue(imageShows("imv_poziom_went", "funlevel0_red.png"));
        assertEquals("Awaria centrali", text("label_awaria"));

        click("btn_ustawienia_centrali");
        click("btn_1_3_1_nastepna_stronaa");
        // Changing only D25_ from 18 to 5 makes the same status show a different failure text.
        feed("D21_12D22_21D23_19D24_14D25_5end");
        click("btn_1_3_1_1_wstecz");
        click("btn_wstecz_podgl_ust");
        feed("D01_45D02_12D03_21D04_9end0OOK_1WER");
        assertEquals("Zbyt niska temperatura nawiewu", text("label_awaria"));

        click("btn_wstecz_ekr_gl");
        click("btn_start");
        // Once auto is chosen, the same failing status no longer shows the failure label.
        click("btn_poziom_auto");
        feed("D01_45D02_12D03_21D04_9end0OOK_1WER");
        assertFalse(shown("label_awaria"));
    }
}
