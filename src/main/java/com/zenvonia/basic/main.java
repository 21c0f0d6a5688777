/*
 * An Android activity that acts as a remote control for up to five networked units over a TCP
 * socket. It swaps between screen layouts, sends short text commands from timers, and parses
 * tagged reply frames into labels and images. Process-wide state lives in static fields, so click
 * handlers, timer ticks and the socket callbacks all share one set of values; they reach the view
 * wrappers of the foreground instance through mostCurrent. Startup runs onCreate, then
 * WaitForLayout until the root layout has a size, then afterFirstLayout, which runs
 * _process_globals (once per process), _globals and _activity_create in that order. Commands leave
 * through _polaczenie and _senddata, and replies return in _astreams_newdata.
 */
package com.zenvonia.basic;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can add menu items and raise events by name. Nearly all
 * program logic sits in static methods named after those events, such as _btn_start_click or
 * _timer_intro_tick, and they reach the live views only through mostCurrent.
 */
public class main extends Activity implements B4AActivity {
    /**
     * Set by WaitForLayout once the root layout has a width, and cleared again in each onCreate.
     * It keeps WaitForLayout from calling afterFirstLayout a second time for the same instance.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * The instance between onCreate or onResume and its onPause, otherwise null. Every static
     * handler dereferences it to reach views, so a handler that runs while it is null throws.
     */
    public static main mostCurrent;
    /**
     * A weak reference to an instance that was paused without finishing. The next onCreate
     * finishes it, so two copies of this screen never both receive events.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The runtime object created by the first onCreate of the process. It holds the loaded subs
     * and raises events by name, and it outlives activity recreation, so timers and the socket
     * initialized with it keep firing after a rotation or restart of the screen.
     */
    public static BA processBA;
    /**
     * True until the first activity_create of the process has been raised; the value is passed to
     * activity_create and to the shell CREATE event.
     */
    static boolean isFirst = true;
    /**
     * Lets initializeProcessGlobals reset the static state only once per process, not each time
     * the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
    public static RuntimePermissions _rp = null;
    /**
     * Set in _activity_create to the folder that RuntimePermissions reports for external storage.
     */
    public static String _shared = "";
    public static Phone _phone = null;
    public static SocketWrapper _socket1 = null;
    public static MediaPlayerWrapper _mp = null;
    public static Timer _timer_intro = null;
    public static Timer _timer_polacz = null;
    public static Timer _timer_pobierz_dane = null;
    public static Timer _timer_zmiana_ustawien = null;
    /**
     * Step counter of the settings-send sequence, 1 to 5, reset by the fifth tick.
     */
    public static byte _licznik_zmiana_ustwien = 0;
    public static Timer _timer_blink_button = null;
    public static Timer _timer_kontrolka_polaczenia = null;
    public static Timer _timer_trwa_laczenie = null;
    /**
     * The command the polling timer sends on each tick. Screen activations and click handlers
     * replace it, and on ticks where no branch of _timer_pobierz_dane_tick changes it, the
     * previous command is sent again unchanged.
     */
    public static String _dane_do_pobrania = "";
    public static String _ip_lokalne = "";
    public static String _ip_zdalne = "";
    public static String _ip = "";
    /**
     * Identifies the loaded layout: "1_0" Ekran_startowy, "1_1" Ekran_pierwsze_uruchomienie, "1_2"
     * Ekran_ustawienia_polaczen, "1_3" Ekran_glowny, "1_3_1" and "1_3_1_1" the two settings pages,
     * "1_3_2" Ekran_szybkie_ustawienia and "2" Ekran_zmiany_nastaw. The poll timer and the reply
     * parser both branch on it.
     */
    public static String _flaga_ekran = "";
    /**
     * The level button ("1" to "4") that blinks while its request is pending. It becomes "x" once
     * a frame reports the matching level, and "x" matches no branch of the blink timer.
     */
    public static String _flaga_btn_poziom_click = "";
    /**
     * A level request waiting for the next poll tick ("1" to "4"). The tick turns it into a
     * command and sets it to "x".
     */
    public static String _flaga_ustaw_poziom = "";
    /**
     * A calendar request. "1" after an icon press, and "0" after the tick that sends it; before
     * the first press it is empty.
     */
    public static String _flaga_imv_calendar_click = "";
    /**
     * Makes the second settings page alternate its two read commands; it runs 1, 2, then resets.
     */
    public static byte _flaga_screen_user2 = 0;
    public static byte _flaga_wersja = 0;
    /**
     * Step counter for the first-run command sequence. _btn_wyslij_ust_wifi_click starts it at 0,
     * and _btn_pobierz_adresy_click starts it at 5 so that steps 6 to 9 run.
     */
    public static byte _licznik = 0;
    /**
     * Text placed before most commands. It is loaded per unit from private storage and saved by
     * _zapis_ustawien whenever the key field changes.
     */
    public static String _klucz = "";
    public static String _data = "";
    /**
     * The port of the current connection: 50000 plus the unit number once _polaczenie has run for
     * units 1 to 5. The poll timers compare it with _numer_centrali to detect a change of unit.
     */
    public static long _port = 0L;
    /**
     * The selected unit, 1 to 5, set by the five check boxes. It picks the port and the file names
     * for the key and addresses, and it stays 0 until a box has been checked.
     */
    public static byte _numer_centrali = 0;
    /**
     * Set to 1 by _activity_create so that the first start screen checks box 1; cleared right
     * after that.
     */
    public static byte _flaga_start = 0;
    public static String _numer_centrali_str = "";
    /**
     * 1 after the automatic level button and 0 after any fixed level button. While it is 1, the
     * main screen skips the level "9" fault display.
     */
    public static byte _flaga_stop = 0;
    /**
     * Seconds left on the first-run countdown. The first-run screen sets it to 30, and the
     * countdown resets it to 30 when it reaches 0.
     */
    public static byte _licznik_trwa_laczenie = 0;
    /**
     * The last signal reading, kept both as a number and as its text class in _rssi_str.
     */
    public static int _rssi = 0;
    public static String _rssi_str = "";
    /**
     * The number of active modes counted from the last D05_ frame, including the window state from
     * the last D01_ frame.
     */
    public static int _status_szybkie_ustawienia = 0;
    /**
     * The text size used on every screen. It is derived from the device scale, or read from
     * dpi.txt, and each size button saves it there.
     */
    public static int _dpi = 0;
    /**
     * The device layout scale kept as text; each size derivation parses it back with
     * Double.parseDouble.
     */
    public static String _scale = "";
    public static int _rozmiar_czcionki = 0;
    public static String _temp_in = "";
    public static String _temp_out = "";
    /**
     * Decoded outdoor and inner readings. 100 marks a field that was missing or not a number; the
     * decode replaces such values with dashes in the text fields.
     */
    public static int _temp_out_int = 0;
    public static int _temp_in_int = 0;
    public static String _humi = "";
    public static String _poziom_went = "";
    /**
     * Calendar state and calendar block from the last D05_ frame, each "0" or "1" as sent.
     */
    public static String _calendar_on = "";
    public static String _cal_block = "";
    /**
     * Window state and version text from the last D01_ frame. Other frames and screens read them
     * later, so their value depends on which frame arrived last.
     */
    public static String _otwarte_okno = "";
    public static String _wersja = "";
    public static String _te1 = "";
    public static String _te2 = "";
    public static String _te3 = "";
    public static String _te4 = "";
    public static String _te5 = "";
    public static String _higro_pom = "";
    public static int _te1_int = 0;
    public static int _te2_int = 0;
    public static int _te3_int = 0;
    public static int _te4_int = 0;
    public static int _te5_int = 0;
    public static String _czujnik_temperatury = "";
    public static String _temperatura_kanal = "";
    public static String _temperatura_pokoj = "";
    public static String _sterowanie_ogrzewaniem = "";
    public static String _bypass = "";
    public static String _n1 = "";
    public static String _n2 = "";
    public static String _n3 = "";
    public static String _w1 = "";
    public static String _w2 = "";
    public static String _w3 = "";
    public static String _temp_naw = "";
    public static String _ster_ogrz = "";
    /**
     * Pending values from the settings editor. _ekran_zmiany_nastaw seeds them from the last
     * readings, the edit fields overwrite them, and the settings timer sends them.
     */
    public static String _n1_new = "";
    public static String _n2_new = "";
    public static String _n3_new = "";
    public static String _w1_new = "";
    public static String _w2_new = "";
    public static String _w3_new = "";
    public static String _temp_naw_new = "";
    public static String _ster_ogrz_new = "";
    public static String _kominek = "";
    public static String _wietrzenie = "";
    public static String _poza_domem = "";
    /**
     * Click flags for the quick modes. The handler sets a flag to 1, and the quick-settings branch
     * of the next poll tick sends the matching command and clears it.
     */
    public static byte _flaga_kominek_click = 0;
    public static byte _flaga_wietrzenie_click = 0;
    public static byte _flaga_poza_domem_click = 0;
    public static byte _flaga_otwarte_okno_click = 0;
    /**
     * Blink phase 0, 1 or 2 of the pending level button.
     */
    public static byte _licznik_blink_button = 0;
    /**
     * Counts chunks handled on the main screen while the stored calendar state is "0". The
     * calendar icon is hidden at 8.
     */
    public static byte _licznik_calendar_off = 0;
    public static String _celsjusz = "";
    public static byte _flaga_zmiana_ustawien = 0;
    /**
     * The wrapper of this instance's activity, created in afterFirstLayout. onPause uses it as the
     * test for a fully created instance.
     */
    ActivityWrapper _activity;
    BA activityBA;
    /**
     * The root view installed by onCreate. WaitForLayout waits until it has been measured.
     */
    BALayout layout;
    /**
     * Menu items collected through addMenuItem until onCreateOptionsMenu adds them to the real
     * menu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached results of subExists, so each lookup runs only on the first key event. The boxed type
     * lets null mean that no lookup has run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * The stream over the socket. _socket1_connected replaces it after each successful connect,
     * and _senddata writes through it.
     */
    public AsyncStreams _astreams = null;
    public stringfunctions _sf = null;
    public ButtonWrapper _btn_pierwsze_uruchomienie = null;
    public ButtonWrapper _btn_ustawienia_polaczen = null;
    public ButtonWrapper _btn_start = null;
    public EditTextWrapper _edittext_ip_lokalne = null;
    public EditTextWrapper _edittext_ip_zdalne = null;
    public ButtonWrapper _btn_polacz_ip_lokalne = null;
    public ButtonWrapper _btn_polacz_ip_zdalne = null;
    public LabelWrapper _label_polaczono = null;
    public ButtonWrapper _btn_1_3_1_1_wstecz = null;
    public ButtonWrapper _btn_ust_pol_powrot = null;
    public ButtonWrapper _btn_pie_uruch_powrot = null;
    public ButtonWrapper _btn_wyjscie = null;
    public LabelWrapper _label_temp_zewn = null;
    public LabelWrapper _label_temp_wewn = null;
    public LabelWrapper _label_wilg = null;
    public ImageViewWrapper _imv_poziom_went = null;
    public ButtonWrapper _btn_poziom_1 = null;
    public ButtonWrapper _btn_poziom_2 = null;
    public ButtonWrapper _btn_poziom_3 = null;
    public ButtonWrapper _btn_poziom_auto = null;
    public ButtonWrapper _btn_wstecz_ekr_gl = null;
    public ButtonWrapper _btn_ustawienia_centrali = null;
    public ButtonWrapper _btn_wstecz_podgl_ust = null;
    public ImageViewWrapper _imv_kontrolka_polaczenia = null;
    public ImageViewWrapper _imv_calendar = null;
    public ImageViewWrapper _imv_blokada_calendarza = null;
    public ButtonWrapper _btn_szybkie_ustawienia = null;
    public ButtonWrapper _btn_wstecz_szybkie_ust = null;
    public ButtonWrapper _btn_ekr_start_pol_lokalne = null;
    public ButtonWrapper _btn_ekr_start_pol_zdalnie = null;
    public LabelWrapper _label_czujnik_temperaturyy = null;
    public LabelWrapper _label_temperatura_kanal = null;
    public LabelWrapper _label_temperatura_pokoj = null;
    public LabelWrapper _label_sterowanie_ogrzewaniem = null;
    public LabelWrapper _label_byp = null;
    public ButtonWrapper _btn_1_3_1_down = null;
    public ButtonWrapper _btn_1_3_1_up = null;
    public ButtonWrapper _btn_1_3_1_ok = null;
    public ButtonWrapper _btn_1_3_1_nastepna_stronaa = null;
    public LabelWrapper _label_n1 = null;
    public LabelWrapper _label_n2 = null;
    public LabelWrapper _label_n3 = null;
    public LabelWrapper _label_w1 = null;
    public LabelWrapper _label_w2 = null;
    public LabelWrapper _label_w3 = null;
    public ButtonWrapper _btn_kominekk = null;
    public ButtonWrapper _btn_wietrzenie = null;
    public ButtonWrapper _btn_poza_domem = null;
    public ImageViewWrapper _imv_stan_szybkie_ustawienia = null;
    public LabelWrapper _label_awaria = null;
    public LabelWrapper _label_problem_z_czujnikiem = null;
    public LabelWrapper _label_awaria_ktory_czujnik = null;
    public LabelWrapper _label_te1 = null;
    public LabelWrapper _label_te2 = null;
    public LabelWrapper _label_te3 = null;
    public LabelWrapper _label_te4 = null;
    public LabelWrapper _label_te5 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label3 = null;
    public HorizontalScrollViewWrapper _horizontalscrollview1 = null;
    public WebViewWrapper _webview1 = null;
    public ButtonWrapper _button1 = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label4 = null;
    public ButtonWrapper _btn_pobierz_adresy = null;
    public LabelWrapper _label_adres_lokalny = null;
    public LabelWrapper _label_adres_zdalny = null;
    public AutoCompleteEditTextWrapper _podaj_ssid = null;
    public AutoCompleteEditTextWrapper _podaj_haslo = null;
    public ButtonWrapper _btn_wyslij_ust_wifi = null;
    public ButtonWrapper _btn_pie_uruch_polacz = null;
    public ButtonWrapper _btn_sprawdz_wifi = null;
    public LabelWrapper _label_wifi = null;
    public LabelWrapper _label_poziom_wifi = null;
    public LabelWrapper _label_status_pol_zenvonia = null;
    public ButtonWrapper _btn_dalej = null;
    public LabelWrapper _nazwa_sieci_wif = null;
    public LabelWrapper _haslo_wifi = null;
    public LabelWrapper _label_ip_lokalne = null;
    public LabelWrapper _label_trwa_laczenie = null;
    public LabelWrapper _label_licznik_trwa_laczenie = null;
    public LabelWrapper _label_poziom_sygnalu = null;
    public LabelWrapper _label_rssi = null;
    public LabelWrapper _label_rssi_dbm = null;
    public LabelWrapper _label_zadana_wilg_pomieszczenia = null;
    public LabelWrapper _label_1 = null;
    public LabelWrapper _label_2 = null;
    public LabelWrapper _label_3 = null;
    public LabelWrapper _label_4 = null;
    public LabelWrapper _label_5 = null;
    public LabelWrapper _label_6 = null;
    public LabelWrapper _label_7 = null;
    public LabelWrapper _label_8 = null;
    public LabelWrapper _label_9 = null;
    public LabelWrapper _label_10 = null;
    public LabelWrapper _label_11 = null;
    public LabelWrapper _label_12 = null;
    public LabelWrapper _label_13 = null;
    public ButtonWrapper _btn_1 = null;
    public ButtonWrapper _btn_2 = null;
    public ButtonWrapper _btn_3 = null;
    public ButtonWrapper _btn_4 = null;
    public ButtonWrapper _btn_5 = null;
    public LabelWrapper _label_rozmiar_czcionki = null;
    public LabelWrapper _label_szybkie_ustawienia = null;
    public LabelWrapper _label_kominek = null;
    public LabelWrapper _label_wietrzenie = null;
    public LabelWrapper _label_pozadomem = null;
    public LabelWrapper _label_czas_kominek1 = null;
    public LabelWrapper _label_czas_wietrzenie = null;
    public LabelWrapper _label_podglad_ustawien = null;
    public LabelWrapper _label_cz_temp = null;
    public LabelWrapper _label_zad_t_kanal = null;
    public LabelWrapper _label_zad_t_pok = null;
    public LabelWrapper _label_zad_wilg_pom = null;
    public LabelWrapper _label_ster_ogrz = null;
    public LabelWrapper _label_tryb_bypass = null;
    public LabelWrapper _label_testowy = null;
    public LabelWrapper _label_link_pomocy = null;
    public ButtonWrapper _btn_okno = null;
    public ImageViewWrapper _imv_okno = null;
    public LabelWrapper _label_okno = null;
    public EditTextWrapper _edittext_n1 = null;
    public EditTextWrapper _edittext_n2 = null;
    public EditTextWrapper _edittext_n3 = null;
    public EditTextWrapper _edittext_w1 = null;
    public EditTextWrapper _edittext_w2 = null;
    public EditTextWrapper _edittext_w3 = null;
    public LabelWrapper _label_wydajnosc = null;
    public LabelWrapper _label_temp_naw = null;
    public EditTextWrapper _edittext_temp_naw = null;
    public ButtonWrapper _btn_zmiany_nastaw = null;
    public ButtonWrapper _btn_zm_nas_wstecz = null;
    public ButtonWrapper _btn_wyslij = null;
    public ButtonWrapper _btn_wyslij_wyciag = null;
    public ButtonWrapper _btn_wyslij_temp = null;
    public EditTextWrapper _edittext_ster_ogrz = null;
    public EditTextWrapper _edittext_klucz = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox2 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox3 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox4 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox5 = null;
    public LabelWrapper _label_numer_centrali = null;
    public LabelWrapper _label_numer_centrali_2 = null;

    /**
     * Creates the runtime once per process, finishes a leftover paused instance, installs an empty
     * BALayout as content, and defers the rest of the setup until that layout has been measured.
     * The window features are requested before setContentView because the platform rejects
     * requestFeature after content has been set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is null only on the first onCreate of the process. loadHtSubs then registers
        // this class's subs, so that event names such as activity_create reach the matching static
        // methods.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.zenvonia.basic", "com.zenvonia.basic.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag,
        // so events raised during creation see a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears the shared activity runtime, so nothing reaches a previous instance's views until
        // afterFirstLayout installs this one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so that WaitForLayout will run afterFirstLayout for this new instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the start helper returns true, the layout wait begins here after 5 ms. Otherwise
        // WaitForLayout is not posted from this method.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once per instance, after the first measured layout. It builds the activity runtime and
     * wrapper, resets the globals, and raises activity_create and then activity_resume. It does
     * nothing if another instance has become current meanwhile.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.zenvonia.basic", "com.zenvonia.basic.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering before this instance loads any layout.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Applies only when the runtime reports shell mode: it raises SHELL on the first
            // creation and CREATE every time, then rebinds the wrapper.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.zenvonia.basic.main", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // The order matters. Process globals create the timers, socket and player that
            // _activity_create initializes, and _globals creates _sf and _astreams, which
            // _activity_create and the socket callback use.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared after the first create, so later recreations in the same process pass false.
            isFirst = false;
            // Checked again because mostCurrent can change while activity_create runs; resume is
            // raised only if this instance is still current.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called by reflection and only on API level 11 and
                // above, so the menu is rebuilt with any items added during create.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Creates the list on first use. Items are kept in the order they were added, and duplicates
     * are kept too.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Enables the action-bar home button only when a handler for its click exists. A hook can then
     * take over the menu; otherwise the collected items are added. Returns false when there is no
     * hook and no collected item, and in that case no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // Reflection keeps this call working on platform versions without ActionBar; any
                // failure is only logged.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true means it built the menu itself, so the collected items are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class)
                                    .invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lower-cased with the runtime's locale so that it matches the
                // registered sub names.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            return true;
        }
        return false;
    }

    /**
     * The home button raises activity_actionbarhomeclick and consumes the selection. Other items
     * go to the platform, because the collected items carry their own click listeners.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    /**
     * Forwards focus changes only when a handler exists; the focus flag is its single argument.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * A hook can consume the key first. Otherwise, when activity_keypress exists, back on API 18
     * and above is posted for later and reported as handled, while other keys are raised at once
     * and reach the platform only if the handler returned false. Without such a handler every key
     * goes to the platform.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        // Posting back keeps the handler from finishing the activity while the key event is still
        // being delivered; the key is consumed now whatever the handler later returns.
        if (onKeySubExist) {
            // The back key is handled later so that the activity is not closed inside the key event.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.keyCode = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // runDirectly returns false only when the handler returned false for a key other than
            // back.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same pattern as onKeyDown, for activity_keyup. A null result, which the runtime returns when
     * no handler ran, is treated as consumed, just like true.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stores the new intent so that later getIntent calls see it, then runs the hook.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Only the current instance with a created wrapper raises activity_pause, passing whether the
     * activity is finishing. mostCurrent becomes null, so static handlers must not touch views
     * until the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // A paused instance that is not finishing is remembered, so a later onCreate in the
            // same process can finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    /**
     * Drops the remembered paused instance whichever instance is being destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Makes this instance current again. activity_resume is posted rather than raised, and
     * ResumeMessage checks when it runs that this instance is still current.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null while the activity waits for its first layout.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Lets the runtime deliver the result to whatever started the request, then runs the hook with
     * only the request and result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the "globals" event, which runs _globals to create this instance's view wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false);
    }

    /**
     * Raises one activity_permissionresult per permission, with its name and whether it was
     * granted; grantResults is indexed in step with permissions. With empty arrays, which the
     * platform sends when a request is cancelled, no event is raised.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * True from onResume until onPause of the current instance.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

    /**
     * Loads stored settings and shows the intro layout. When external storage is not writable it
     * only shows a message: no layout is loaded and no timer starts. Otherwise it moves key files
     * into private storage, loads unit 1's key and addresses with defaults, picks the text size,
     * fixes portrait orientation and prepares the timers, of which only the intro timer is
     * started.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        _shared = _rp.GetSafeDirDefaultExternal("");
        // Writes a small file into the "test" subfolder of the RuntimePermissions folder; nothing
        // else in this class reads it.
        File.WriteString(_rp.GetSafeDirDefaultExternal("test"), "test.txt", "aaa");
        _klucz = "";
        // The scale is kept as text, and each size derivation parses it again.
        _scale = BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
        if (!File.getExternalWritable()) {
            Common.Msgbox(BA.ObjectToCharSequence("Nie mo\u017cna zapisa\u0107 na karcie SD."),
                    BA.ObjectToCharSequence(""), mostCurrent.activityBA);
        } else {
            // The units' keys are kept in the app's private folder; a key left in the shared one moves there.
            for (String name : new String[]{"klucz.txt", "klucz_2.txt", "klucz_3.txt", "klucz_4.txt", "klucz_5.txt"}) {
                // A key file found in the shared folder is copied into private storage and then
                // deleted, so from then on it is read only from private storage. If the copy
                // throws, the delete is not reached.
                if (File.Exists(File.getDirDefaultExternal(), name)) {
                    File.WriteString(File.getDirInternal(), name, File.ReadString(File.getDirDefaultExternal(), name));
                    File.Delete(File.getDirDefaultExternal(), name);
                }
            }
            // The key stays empty when unit 1 has no key file.
            if (!File.Exists(File.getDirInternal(), "klucz.txt")) {
                _klucz = "";
            }
            if (File.Exists(File.getDirInternal(), "klucz.txt")) {
                _klucz = File.ReadString(File.getDirInternal(), "klucz.txt");
            }
            // The fixed default address holds only while no file exists; when a file exists, its
            // content replaces the default.
            if (!File.Exists(File.getDirDefaultExternal(), "ip_lokalne.txt")) {
                _ip_lokalne = "10.0.0.250";
            }
            if (!File.Exists(File.getDirDefaultExternal(), "ip_zdalne.txt")) {
                _ip_zdalne = "10.10.10.10";
            }
            if (File.Exists(File.getDirDefaultExternal(), "ip_lokalne.txt")) {
                _ip_lokalne = File.ReadString(File.getDirDefaultExternal(), "ip_lokalne.txt");
            }
            if (File.Exists(File.getDirDefaultExternal(), "ip_zdalne.txt")) {
                _ip_zdalne = File.ReadString(File.getDirDefaultExternal(), "ip_zdalne.txt");
            }
            // Without a saved size, the text size is the scale times 7, truncated. For example, a
            // scale of 2.625 gives 18.375, truncated to 18, which is also what the third size
            // button sets.
            if (!File.Exists(File.getDirDefaultExternal(), "dpi.txt")) {
                _dpi = (int) (Double.parseDouble(_scale) * 7.0);
            }
            if (File.Exists(File.getDirDefaultExternal(), "dpi.txt")) {
                _dpi = (int) Double.parseDouble(File.ReadString(File.getDirDefaultExternal(), "dpi.txt"));
            }
            _celsjusz = BA.ObjectToString(Common.Chr(176)) + "C";
            // Fixes portrait orientation before the first layout is loaded.
            Phone.SetScreenOrientation(processBA, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mostCurrent._activity.LoadLayout("Ekran_intro", mostCurrent.activityBA);
            // The intro timer fires once after 2 s and switches to the start screen. The other
            // timers only get their intervals here and stay off until a screen or button enables
            // them; _timer_polacz and _timer_trwa_laczenie are initialized elsewhere.
            _timer_intro.Initialize(processBA, "Timer_intro", 2000L);
            _timer_intro.setEnabled(true);
            _timer_blink_button.Initialize(processBA, "timer_blink_button", 200L);
            _timer_blink_button.setEnabled(false);
            _timer_pobierz_dane.Initialize(processBA, "Timer_pobierz_dane", 1600L);
            _timer_pobierz_dane.setEnabled(false);
            _timer_zmiana_ustawien.Initialize(processBA, "Timer_zmiana_ustawien", 300L);
            _timer_zmiana_ustawien.setEnabled(false);
            _timer_kontrolka_polaczenia.Initialize(processBA, "Timer_kontrolka_polaczenia", 200L);
            _timer_kontrolka_polaczenia.setEnabled(false);
            // Makes the first start screen check box 1, which selects unit 1.
            _flaga_start = 1;
            // _sf exists at this point because afterFirstLayout runs _globals before raising this
            // event.
            mostCurrent._sf._initialize(processBA);
        }
        return "";
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Handles one chunk read from the socket, decoded as ASCII. Each branch tests the chunk's
     * opening tag with _sf._vvv6 given the tag's length, and reads each field with _sf._vvvv6
     * given that field's tag and the next tag. Parsed values go into static fields, so a later
     * frame can rely on values from an earlier one. The last block then redraws the main screen
     * from those fields whenever Ekran_glowny is shown, whatever tag the chunk carried.
     */
    public static String _astreams_newdata(byte[] buffer) throws Exception {
        String message = Common.BytesToString(buffer, 0, buffer.length, "ASCII");
        // A frame with a single address for the local-address label.
        if (mostCurrent._sf._vvv6(message, 4L).equals("D27_")) {
            mostCurrent._label_adres_lokalny.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvv6(message, "D27_", "end")));
        }
        // A signal frame, used only when its field is a number. The four ranges cover every
        // integer exactly once: -93 and below is very weak, -92 to -81 weak, -80 to -64 good, and
        // -63 and above very good. For example, -80 fails the test "< -80" and passes the third
        // range, so it reads as good.
        if (mostCurrent._sf._vvv6(message, 4L).equals("D26_")
                && Common.IsNumber(mostCurrent._sf._vvvv6(message, "D26_", "end"))) {
            _rssi = (int) Double.parseDouble(mostCurrent._sf._vvvv6(message, "D26_", "end"));
            if (_rssi < -92) {
                _rssi_str = "Bardzo s\u0142aby";
                mostCurrent._label_rssi.setTextColor(Colors.RGB(250, 70, 25));
            }
            if (_rssi > -93 && _rssi < -80) {
                _rssi_str = "S\u0142aby";
                mostCurrent._label_rssi.setTextColor(Colors.RGB(253, 177, 25));
            }
            if (_rssi > -81 && _rssi < -63) {
                _rssi_str = "Dobry";
                mostCurrent._label_rssi.setTextColor(Colors.RGB(200, 253, 25));
            }
            if (_rssi > -64) {
                _rssi_str = "Bardzo dobry";
                mostCurrent._label_rssi.setTextColor(Colors.RGB(0, 255, 0));
            }
            mostCurrent._label_rssi.setText(BA.ObjectToCharSequence(_rssi_str));
            mostCurrent._label_rssi_dbm.setText(BA.ObjectToCharSequence(BA.NumberToString(_rssi) + " dBm"));
        }
        // A frame with both addresses, taken between its three markers.
        if (mostCurrent._sf._vvv6(message, 6L).equals("local_")) {
            mostCurrent._label_adres_lokalny.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvv6(message, "local_",
                    "_remote_")));
            mostCurrent._label_adres_zdalny.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvv6(message, "_remote_",
                    "_end")));
        }
        // Either version tag sets the version flag to 2.
        if (mostCurrent._sf._vvv6(message, 6L).equals("V2000_")) {
            _flaga_wersja = 2;
        }
        if (mostCurrent._sf._vvv6(message, 6L).equals("V2019_")) {
            _flaga_wersja = 2;
        }
        // A fault frame: it sets the fault label's text and shows the label. Later level-5
        // displays reuse whatever text the label then holds.
        if (mostCurrent._sf._vvv6(message, 10L).equals("awaria_a11")) {
            mostCurrent._label_awaria.setText(BA.ObjectToCharSequence("Awaria A11"));
            mostCurrent._label_awaria.setVisible(true);
        }
        // The main reading frame: humidity, outdoor and inner temperature, level, window state and
        // version, each read between consecutive tags. If a frame arrives split across two reads,
        // the fields of the part that is missing come out cut or empty.
        if (mostCurrent._sf._vvv6(message, 4L).equals("D01_")) {
            _humi = mostCurrent._sf._vvvv6(message, "D01_", "D02_");
            _temp_out = mostCurrent._sf._vvvv6(message, "D02_", "D03_");
            _temp_in = mostCurrent._sf._vvvv6(message, "D03_", "D04_");
            _poziom_went = mostCurrent._sf._vvvv6(message, "D04_", "end");
            _otwarte_okno = mostCurrent._sf._vvvv6(message, "end", "OOK_");
            _wersja = mostCurrent._sf._vvvv6(message, "OOK_", "WER");
            // A field cut off (the frame split across two reads) or not a number reads as 100: no sensor.
            _temp_out_int = Common.IsNumber(_temp_out) ? (int) Double.parseDouble(_temp_out) : 100;
            _temp_in_int = Common.IsNumber(_temp_in) ? (int) Double.parseDouble(_temp_in) : 100;
            // Values above 60 mean either no sensor or a negative temperature sent as an unsigned byte.
            if (_temp_out_int > 60) {
                // For example, 250 becomes 250 - 256 = -6, and 215 becomes -41. The value 100 from
                // a missing field, like any value from 61 to 214, shows as dashes, and values of
                // 60 and below show as sent.
                if (_temp_out_int < 215) {
                    _temp_out = "----";
                } else {
                    _temp_out_int -= 256;
                    _temp_out = BA.NumberToString(_temp_out_int);
                }
            }
            if (_temp_in_int > 60) {
                if (_temp_in_int < 215) {
                    _temp_in = "----";
                } else {
                    _temp_in_int -= 256;
                    _temp_in = BA.NumberToString(_temp_in_int);
                }
            }
        }
        // A flow-rate frame with six percentage fields.
        if (mostCurrent._sf._vvv6(message, 4L).equals("D15_")) {
            _n1 = mostCurrent._sf._vvvv6(message, "D15_", "D16_");
            _n2 = mostCurrent._sf._vvvv6(message, "D16_", "D17_");
            _n3 = mostCurrent._sf._vvvv6(message, "D17_", "D18_");
            _w1 = mostCurrent._sf._vvvv6(message, "D18_", "D19_");
            _w2 = mostCurrent._sf._vvvv6(message, "D19_", "D20_");
            _w3 = mostCurrent._sf._vvvv6(message, "D20_", "end");
            // Uses the window state from the last D01_ frame. While it is "1", the first three
            // values are shown as 0 % whatever the frame held.
            if (_otwarte_okno.equals("1")) {
                _n1 = "0";
                _n2 = "0";
                _n3 = "0";
            }
            mostCurrent._label_n1.setText(BA.ObjectToCharSequence(_n1 + " %"));
            mostCurrent._label_n2.setText(BA.ObjectToCharSequence(_n2 + " %"));
            mostCurrent._label_n3.setText(BA.ObjectToCharSequence(_n3 + " %"));
            mostCurrent._label_w1.setText(BA.ObjectToCharSequence(_w1 + " %"));
            mostCurrent._label_w2.setText(BA.ObjectToCharSequence(_w2 + " %"));
            mostCurrent._label_w3.setText(BA.ObjectToCharSequence(_w3 + " %"));
        }
        // A settings frame: heating control, duct and room temperature, sensor choice, bypass and
        // room humidity, in that tag order.
        if (mostCurrent._sf._vvv6(message, 4L).equals("D10_")) {
            _sterowanie_ogrzewaniem = mostCurrent._sf._vvvv6(message, "D10_", "D11_");
            _temperatura_kanal = mostCurrent._sf._vvvv6(message, "D11_", "D12_");
            _temperatura_pokoj = mostCurrent._sf._vvvv6(message, "D12_", "D13_");
            _czujnik_temperatury = mostCurrent._sf._vvvv6(message, "D13_", "D14_");
            _bypass = mostCurrent._sf._vvvv6(message, "D14_", "D30_");
            _higro_pom = mostCurrent._sf._vvvv6(message, "D30_", "end");
            // Heating control is also copied into _ster_ogrz as "0" or "1", and that copy prefills
            // the settings editor. Any other code leaves both the label and the copy unchanged.
            if (_sterowanie_ogrzewaniem.equals("0")) {
                mostCurrent._label_sterowanie_ogrzewaniem.setText(BA.ObjectToCharSequence("Wy\u0142."));
                _ster_ogrz = "0";
            }
            if (_sterowanie_ogrzewaniem.equals("1")) {
                mostCurrent._label_sterowanie_ogrzewaniem.setText(BA.ObjectToCharSequence("Za\u0142."));
                _ster_ogrz = "1";
            }
            mostCurrent._label_temperatura_kanal.setText(BA.ObjectToCharSequence(_temperatura_kanal + " " + _celsjusz));
            mostCurrent._label_temperatura_pokoj.setText(BA.ObjectToCharSequence(_temperatura_pokoj + " " + _celsjusz));
            mostCurrent._label_zadana_wilg_pomieszczenia.setText(BA.ObjectToCharSequence(_higro_pom + " %"));
            // Only codes 0 and 1 change the sensor label, and only 1 and 2 change the bypass
            // label. Any other code leaves the previous text in place.
            if (_czujnik_temperatury.equals("0")) {
                mostCurrent._label_czujnik_temperaturyy.setText(BA.ObjectToCharSequence("Kana\u0142"));
            }
            if (_czujnik_temperatury.equals("1")) {
                mostCurrent._label_czujnik_temperaturyy.setText(BA.ObjectToCharSequence("Pok\u00f3j"));
            }
            if (_bypass.equals("1")) {
                mostCurrent._label_byp.setText(BA.ObjectToCharSequence("Auto."));
            }
            if (_bypass.equals("2")) {
                mostCurrent._label_byp.setText(BA.ObjectToCharSequence("Otwarty"));
            }
        }
        // Five sensor readings, decoded like the D01_ temperatures but with the text BRAK for a
        // missing sensor.
        if (mostCurrent._sf._vvv6(message, 4L).equals("D21_")) {
            _te1 = mostCurrent._sf._vvvv6(message, "D21_", "D22_");
            _te2 = mostCurrent._sf._vvvv6(message, "D22_", "D23_");
            _te3 = mostCurrent._sf._vvvv6(message, "D23_", "D24_");
            _te4 = mostCurrent._sf._vvvv6(message, "D24_", "D25_");
            _te5 = mostCurrent._sf._vvvv6(message, "D25_", "end");
            // As for D01_: a field cut off or not a number reads as no sensor.
            _te1_int = Common.IsNumber(_te1) ? (int) Double.parseDouble(_te1) : 100;
            _te2_int = Common.IsNumber(_te2) ? (int) Double.parseDouble(_te2) : 100;
            _te3_int = Common.IsNumber(_te3) ? (int) Double.parseDouble(_te3) : 100;
            _te4_int = Common.IsNumber(_te4) ? (int) Double.parseDouble(_te4) : 100;
            _te5_int = Common.IsNumber(_te5) ? (int) Double.parseDouble(_te5) : 100;
            // For example, 230 becomes -26, while 70, or 100 from a cut field, becomes BRAK. The
            // integer keeps 100 in that case, which the level-9 check below relies on.
            if (_te1_int > 60) {
                if (_te1_int < 215) {
                    _te1 = "BRAK";
                } else {
                    _te1_int -= 256;
                    _te1 = BA.NumberToString(_te1_int);
                }
            }
            if (_te2_int > 60) {
                if (_te2_int < 215) {
                    _te2 = "BRAK";
                } else {
                    _te2_int -= 256;
                    _te2 = BA.NumberToString(_te2_int);
                }
            }
            if (_te3_int > 60) {
                if (_te3_int < 215) {
                    _te3 = "BRAK";
                } else {
                    _te3_int -= 256;
                    _te3 = BA.NumberToString(_te3_int);
                }
            }
            if (_te4_int > 60) {
                if (_te4_int < 215) {
                    _te4 = "BRAK";
                } else {
                    _te4_int -= 256;
                    _te4 = BA.NumberToString(_te4_int);
                }
            }
            if (_te5_int > 60) {
                if (_te5_int < 215) {
                    _te5 = "BRAK";
                } else {
                    _te5_int -= 256;
                    _te5 = BA.NumberToString(_te5_int);
                }
            }
            // A reading is shown with the degree suffix, and a missing sensor is shown as the bare
            // word.
            if (_te1.equals("BRAK")) {
                mostCurrent._label_te1.setText(BA.ObjectToCharSequence("BRAK"));
            } else {
                mostCurrent._label_te1.setText(BA.ObjectToCharSequence(_te1 + " " + _celsjusz));
            }
            if (_te2.equals("BRAK")) {
                mostCurrent._label_te2.setText(BA.ObjectToCharSequence("BRAK"));
            } else {
                mostCurrent._label_te2.setText(BA.ObjectToCharSequence(_te2 + " " + _celsjusz));
            }
            if (_te3.equals("BRAK")) {
                mostCurrent._label_te3.setText(BA.ObjectToCharSequence("BRAK"));
            } else {
                mostCurrent._label_te3.setText(BA.ObjectToCharSequence(_te3 + " " + _celsjusz));
            }
            if (_te4.equals("BRAK")) {
                mostCurrent._label_te4.setText(BA.ObjectToCharSequence("BRAK"));
            } else {
                mostCurrent._label_te4.setText(BA.ObjectToCharSequence(_te4 + " " + _celsjusz));
            }
            if (_te5.equals("BRAK")) {
                mostCurrent._label_te5.setText(BA.ObjectToCharSequence("BRAK"));
            } else {
                mostCurrent._label_te5.setText(BA.ObjectToCharSequence(_te5 + " " + _celsjusz));
            }
        }
        // A mode frame: calendar state, calendar block, and the three quick modes.
        if (mostCurrent._sf._vvv6(message, 4L).equals("D05_")) {
            _calendar_on = mostCurrent._sf._vvvv6(message, "D05_", "D06_");
            _cal_block = mostCurrent._sf._vvvv6(message, "D06_", "D07_");
            _kominek = mostCurrent._sf._vvvv6(message, "D07_", "D08_");
            _wietrzenie = mostCurrent._sf._vvvv6(message, "D08_", "D09_");
            _poza_domem = mostCurrent._sf._vvvv6(message, "D09_", "end");
            // Each active mode hides the level buttons and shows its icon. When several are
            // active, the icon set last here stays. For example, with the fireplace mode and the
            // window both at "1", the okno.png icon is the one shown.
            if (_kominek.equals("1")) {
                _disable_buttons_poziom();
                mostCurrent._imv_stan_szybkie_ustawienia.setVisible(true);
                mostCurrent._imv_stan_szybkie_ustawienia.SetBackgroundImageNew(
                        Common.LoadBitmap(File.getDirAssets(), "fireplace-48.png").getObject());
            }
            if (_wietrzenie.equals("1")) {
                _disable_buttons_poziom();
                mostCurrent._imv_stan_szybkie_ustawienia.setVisible(true);
                mostCurrent._imv_stan_szybkie_ustawienia.SetBackgroundImageNew(
                        Common.LoadBitmap(File.getDirAssets(), "air element-48.png").getObject());
            }
            if (_poza_domem.equals("1")) {
                _disable_buttons_poziom();
                mostCurrent._imv_stan_szybkie_ustawienia.SetBackgroundImageNew(
                        Common.LoadBitmap(File.getDirAssets(), "go kart-48.png").getObject());
                mostCurrent._imv_stan_szybkie_ustawienia.setVisible(true);
            }
            // The window state from the last D01_ frame sets the icon but does not hide the level
            // buttons itself. It still counts below, so the buttons are not shown again while it
            // is "1".
            if (_otwarte_okno.equals("1")) {
                mostCurrent._imv_stan_szybkie_ustawienia.SetBackgroundImageNew(
                        Common.LoadBitmap(File.getDirAssets(), "okno.png").getObject());
                mostCurrent._imv_stan_szybkie_ustawienia.setVisible(true);
            }
            // Counts the active modes. Only when none is active are the level buttons shown again
            // and the icon hidden. For example, wietrzenie "1" with everything else "0" gives a
            // count of 1, so the buttons stay hidden.
            _status_szybkie_ustawienia = 0;
            if (_kominek.equals("1")) {
                _status_szybkie_ustawienia++;
            }
            if (_wietrzenie.equals("1")) {
                _status_szybkie_ustawienia++;
            }
            if (_poza_domem.equals("1")) {
                _status_szybkie_ustawienia++;
            }
            if (_otwarte_okno.equals("1")) {
                _status_szybkie_ustawienia++;
            }
            if (_status_szybkie_ustawienia == 0) {
                _enable_buttons_poziom();
                mostCurrent._imv_stan_szybkie_ustawienia.setVisible(false);
            }
        }
        // Runs after every chunk while the main layout is shown, using the stored values, so the
        // labels refresh even when the chunk carried other data.
        if (_flaga_ekran.equals("1_3")) {
            mostCurrent._label_temp_zewn.setText(BA.ObjectToCharSequence(_temp_out + " " + _celsjusz));
            mostCurrent._label_temp_wewn.setText(BA.ObjectToCharSequence(_temp_in + " " + _celsjusz));
            mostCurrent._label_wilg.setText(BA.ObjectToCharSequence(_humi + " %"));
            // With version text "2", the inner temperature and humidity are shown as dashes
            // whatever was received.
            if (_wersja.equals(BA.NumberToString(2))) {
                mostCurrent._label_temp_wewn.setText(BA.ObjectToCharSequence("----"));
                mostCurrent._label_wilg.setText(BA.ObjectToCharSequence("----"));
            }
            // An active calendar hides the level buttons. A block value of 1 shows them again with
            // the crossed-out calendar icon and resets the off counter.
            if (_calendar_on.equals("1")) {
                _disable_buttons_poziom();
                mostCurrent._imv_calendar.setVisible(true);
                if (_cal_block.equals(BA.NumberToString(1))) {
                    _licznik_calendar_off = 0;
                    _enable_buttons_poziom();
                    mostCurrent._imv_calendar.SetBackgroundImageNew(
                            Common.LoadBitmap(File.getDirAssets(), "Calendar Delete-50.png").getObject());
                }
                if (_cal_block.equals(BA.NumberToString(0))) {
                    mostCurrent._imv_calendar.SetBackgroundImageNew(
                            Common.LoadBitmap(File.getDirAssets(), "Calendar.png").getObject());
                }
            }
            // The counter grows by one for each chunk while the stored calendar state is "0". It
            // is reset only at 8 or by a blocked calendar, so the icon disappears on the eighth
            // such chunk since the last reset.
            if (_calendar_on.equals("0")) {
                _licznik_calendar_off++;
                if (_licznik_calendar_off == 8) {
                    mostCurrent._imv_calendar.setVisible(false);
                    _licznik_calendar_off = 0;
                }
            }
            // Levels "0" to "4" each pick their own image; "4" uses funlevelauto.png.
            if (_poziom_went.equals("0")) {
                mostCurrent._imv_poziom_went.setBitmap(Common.LoadBitmap(File.getDirAssets(), "funlevel0.png").getObject());
            }
            if (_poziom_went.equals("1")) {
                mostCurrent._imv_poziom_went.setBitmap(Common.LoadBitmap(File.getDirAssets(), "funlevel1.png").getObject());
            }
            if (_poziom_went.equals("2")) {
                mostCurrent._imv_poziom_went.setBitmap(Common.LoadBitmap(File.getDirAssets(), "funlevel2.png").getObject());
            }
            if (_poziom_went.equals("3")) {
                mostCurrent._imv_poziom_went.setBitmap(Common.LoadBitmap(File.getDirAssets(), "funlevel3.png").getObject());
            }
            if (_poziom_went.equals("4")) {
                mostCurrent._imv_poziom_went.setBitmap(Common.LoadBitmap(File.getDirAssets(), "funlevelauto.png").getObject());
            }
            // Level 5 shows the red level-3 image and the fault label with its current text. A
            // missing outdoor reading also names sensor TE1.
            if (_poziom_went.equals("5")) {
                mostCurrent._imv_poziom_went.setBitmap(Common.LoadBitmap(File.getDirAssets(), "funlevel3_red.png").getObject());
                mostCurrent._label_awaria.setVisible(true);
                if (_temp_out.equals("----")) {
                    mostCurrent._label_problem_z_czujnikiem.setVisible(true);
                    mostCurrent._label_awaria_ktory_czujnik.setText(BA.ObjectToCharSequence("TE1"));
                    mostCurrent._label_awaria_ktory_czujnik.setVisible(true);
                }
            }
            // Level 9 is shown as a unit fault unless the automatic level button set _flaga_stop.
            if (_flaga_stop == 0 && _poziom_went.equals("9")) {
                mostCurrent._imv_poziom_went.setBitmap(Common.LoadBitmap(File.getDirAssets(), "funlevel0_red.png").getObject());
                mostCurrent._label_awaria.setText(BA.ObjectToCharSequence("Awaria centrali"));
                mostCurrent._label_awaria.setVisible(true);
                if (_temp_out.equals("----")) {
                    mostCurrent._label_problem_z_czujnikiem.setVisible(true);
                    mostCurrent._label_awaria_ktory_czujnik.setText(BA.ObjectToCharSequence("TE1"));
                    mostCurrent._label_awaria_ktory_czujnik.setVisible(true);
                }
                // The fault text is replaced when the fifth sensor reads below 6. For example, a
                // decoded -3 passes, while a missing sensor leaves 100 and does not.
                if (_te5_int < 6 && mostCurrent._label_awaria.getVisible()) {
                    mostCurrent._label_awaria.setText(BA.ObjectToCharSequence("Zbyt niska temperatura nawiewu"));
                }
            }
        }
        return "";
    }

    public static String _btn_1_3_1_1_wstecz_click() throws Exception {
        _ekran_ustawienia_1_aktywacja();
        return "";
    }

    public static String _btn_1_3_1_nastepna_stronaa_click() throws Exception {
        _ekran_ustawienia_2_aktywacja();
        return "";
    }

    /**
     * The size buttons set the size to the scale times 3, 5, 7, 9 or 11, truncated. For example, a
     * scale of 2.0 gives 6, 10, 14, 18 and 22. The size is applied to the views of the connection
     * screen and saved to dpi.txt, which _activity_create reads on the next start.
     */
    public static String _btn_1_click() throws Exception {
        _dpi = (int) (Double.parseDouble(_scale) * 3.0);
        mostCurrent._label_rozmiar_czcionki.setTextSize(_dpi);
        mostCurrent._edittext_ip_lokalne.setTextSize(_dpi);
        mostCurrent._edittext_ip_zdalne.setTextSize(_dpi);
        mostCurrent._edittext_klucz.setTextSize(_dpi);
        mostCurrent._btn_polacz_ip_lokalne.setTextSize(_dpi);
        mostCurrent._btn_polacz_ip_zdalne.setTextSize(_dpi);
        mostCurrent._btn_ust_pol_powrot.setTextSize(_dpi);
        mostCurrent._label2.setTextSize(_dpi);
        mostCurrent._label3.setTextSize(_dpi);
        mostCurrent._label_polaczono.setTextSize(_dpi);
        File.WriteString(File.getDirDefaultExternal(), "dpi.txt", BA.NumberToString(_dpi));
        return "";
    }

    /**
     * Factor 5: a scale of 1.5 gives 7.5, truncated to 7.
     */
    public static String _btn_2_click() throws Exception {
        _dpi = (int) (Double.parseDouble(_scale) * 5.0);
        mostCurrent._label_rozmiar_czcionki.setTextSize(_dpi);
        mostCurrent._edittext_ip_lokalne.setTextSize(_dpi);
        mostCurrent._edittext_ip_zdalne.setTextSize(_dpi);
        mostCurrent._edittext_klucz.setTextSize(_dpi);
        mostCurrent._btn_polacz_ip_lokalne.setTextSize(_dpi);
        mostCurrent._btn_polacz_ip_zdalne.setTextSize(_dpi);
        mostCurrent._btn_ust_pol_powrot.setTextSize(_dpi);
        mostCurrent._label2.setTextSize(_dpi);
        mostCurrent._label3.setTextSize(_dpi);
        mostCurrent._label_polaczono.setTextSize(_dpi);
        File.WriteString(File.getDirDefaultExternal(), "dpi.txt", BA.NumberToString(_dpi));
        return "";
    }

    /**
     * Factor 7, the same size _activity_create uses when no dpi.txt exists.
     */
    public static String _btn_3_click() throws Exception {
        _dpi = (int) (Double.parseDouble(_scale) * 7.0);
        mostCurrent._label_rozmiar_czcionki.setTextSize(_dpi);
        mostCurrent._edittext_ip_lokalne.setTextSize(_dpi);
        mostCurrent._edittext_ip_zdalne.setTextSize(_dpi);
        mostCurrent._edittext_klucz.setTextSize(_dpi);
        mostCurrent._btn_polacz_ip_lokalne.setTextSize(_dpi);
        mostCurrent._btn_polacz_ip_zdalne.setTextSize(_dpi);
        mostCurrent._btn_ust_pol_powrot.setTextSize(_dpi);
        mostCurrent._label2.setTextSize(_dpi);
        mostCurrent._label3.setTextSize(_dpi);
        mostCurrent._label_polaczono.setTextSize(_dpi);
        File.WriteString(File.getDirDefaultExternal(), "dpi.txt", BA.NumberToString(_dpi));
        return "";
    }

    /**
     * Factor 9: a scale of 3.0 gives 27.
     */
    public static String _btn_4_click() throws Exception {
        _dpi = (int) (Double.parseDouble(_scale) * 9.0);
        mostCurrent._label_rozmiar_czcionki.setTextSize(_dpi);
        mostCurrent._edittext_ip_lokalne.setTextSize(_dpi);
        mostCurrent._edittext_ip_zdalne.setTextSize(_dpi);
        mostCurrent._edittext_klucz.setTextSize(_dpi);
        mostCurrent._btn_polacz_ip_lokalne.setTextSize(_dpi);
        mostCurrent._btn_polacz_ip_zdalne.setTextSize(_dpi);
        mostCurrent._btn_ust_pol_powrot.setTextSize(_dpi);
        mostCurrent._label2.setTextSize(_dpi);
        mostCurrent._label3.setTextSize(_dpi);
        mostCurrent._label_polaczono.setTextSize(_dpi);
        File.WriteString(File.getDirDefaultExternal(), "dpi.txt", BA.NumberToString(_dpi));
        return "";
    }

    /**
     * Factor 11, the largest size; a scale of 2.0 gives 22.
     */
    public static String _btn_5_click() throws Exception {
        _dpi = (int) (Double.parseDouble(_scale) * 11.0);
        mostCurrent._label_rozmiar_czcionki.setTextSize(_dpi);
        mostCurrent._edittext_ip_lokalne.setTextSize(_dpi);
        mostCurrent._edittext_ip_zdalne.setTextSize(_dpi);
        mostCurrent._edittext_klucz.setTextSize(_dpi);
        mostCurrent._btn_polacz_ip_lokalne.setTextSize(_dpi);
        mostCurrent._btn_polacz_ip_zdalne.setTextSize(_dpi);
        mostCurrent._btn_ust_pol_powrot.setTextSize(_dpi);
        mostCurrent._label2.setTextSize(_dpi);
        mostCurrent._label3.setTextSize(_dpi);
        mostCurrent._label_polaczono.setTextSize(_dpi);
        File.WriteString(File.getDirDefaultExternal(), "dpi.txt", BA.NumberToString(_dpi));
        return "";
    }

    /**
     * The start-screen connect buttons reuse the connection-screen handlers with the addresses
     * stored for the selected unit.
     */
    public static String _btn_ekr_start_pol_lokalne_click() throws Exception {
        _btn_polacz_ip_lokalne_click();
        return "";
    }

    public static String _btn_ekr_start_pol_zdalnie_click() throws Exception {
        _btn_polacz_ip_zdalne_click();
        return "";
    }

    /**
     * The quick-mode buttons set their command at once and raise a click flag. On the
     * quick-settings screen, the next poll tick sends that command and clears the flag, after
     * which the tick returns to the main-screen poll command.
     */
    public static String _btn_kominekk_click() throws Exception {
        _flaga_kominek_click = 1;
        _dane_do_pobrania = "TOD5489_";
        return "";
    }

    /**
     * The window button sets its own flag and command, and these are handled in the same
     * quick-settings branch.
     */
    public static String _btn_okno_click() throws Exception {
        _flaga_otwarte_okno_click = 1;
        _dane_do_pobrania = "TEC4531_";
        return "";
    }

    /**
     * Connects to a fixed address instead of the stored ones. _timer_polacz is initialized again
     * on each press, so its 500 ms one-shot starts over.
     */
    public static String _btn_pie_uruch_polacz_click() throws Exception {
        _ip = "192.168.4.1";
        _polaczenie();
        _timer_polacz.Initialize(processBA, "Timer_polacz", 500L);
        _timer_polacz.setEnabled(true);
        return "";
    }

    /**
     * Leaves the first-run screen for the start screen; any timers already running stay on.
     */
    public static String _btn_pie_uruch_powrot_click() throws Exception {
        _ekran_startowy_aktywacja();
        return "";
    }

    public static String _btn_pierwsze_uruchomienie_click() throws Exception {
        _ekran_pierwsze_uruchomienie_aktywacja();
        return "";
    }

    /**
     * Clears the address and signal labels, connects to the fixed address and starts polling at
     * step 5, so the first-run branch sends steps 6 to 8 and stops at step 9.
     */
    public static String _btn_pobierz_adresy_click() throws Exception {
        _ip = "192.168.4.1";
        mostCurrent._label_adres_lokalny.setText(BA.ObjectToCharSequence(""));
        mostCurrent._label_rssi.setText(BA.ObjectToCharSequence(""));
        mostCurrent._label_rssi_dbm.setText(BA.ObjectToCharSequence(""));
        _polaczenie();
        _timer_polacz.Initialize(processBA, "Timer_polacz", 500L);
        _timer_polacz.setEnabled(true);
        // Step 5 is set before the timer is enabled, so the first tick already runs step 6.
        _licznik = 5;
        _timer_pobierz_dane.setEnabled(true);
        return "";
    }

    /**
     * Uses the local address loaded for the selected unit; the port comes from _polaczenie.
     */
    public static String _btn_polacz_ip_lokalne_click() throws Exception {
        _ip = _ip_lokalne;
        _polaczenie();
        _timer_polacz.Initialize(processBA, "Timer_polacz", 500L);
        _timer_polacz.setEnabled(true);
        return "";
    }

    /**
     * Same as the local button, but with the remote address.
     */
    public static String _btn_polacz_ip_zdalne_click() throws Exception {
        _ip = _ip_zdalne;
        _polaczenie();
        _timer_polacz.Initialize(processBA, "Timer_polacz", 500L);
        _timer_polacz.setEnabled(true);
        return "";
    }

    public static String _btn_poza_domem_click() throws Exception {
        _flaga_poza_domem_click = 1;
        _dane_do_pobrania = "TEC4530_";
        return "";
    }

    /**
     * Each level button records its request for the next poll tick and starts the 200 ms blink,
     * which stops once a frame reports that level. The fixed levels clear _flaga_stop.
     */
    public static String _btn_poziom_1_click() throws Exception {
        _flaga_stop = 0;
        _flaga_btn_poziom_click = "1";
        _flaga_ustaw_poziom = "1";
        _timer_blink_button.setEnabled(true);
        return "";
    }

    public static String _btn_poziom_2_click() throws Exception {
        _flaga_stop = 0;
        _flaga_btn_poziom_click = "2";
        _flaga_ustaw_poziom = "2";
        _timer_blink_button.setEnabled(true);
        return "";
    }

    public static String _btn_poziom_3_click() throws Exception {
        _flaga_stop = 0;
        _flaga_btn_poziom_click = "3";
        _flaga_ustaw_poziom = "3";
        _timer_blink_button.setEnabled(true);
        return "";
    }

    /**
     * The automatic button is request "4", sent as the 6500 command. Its blink stops when the unit
     * reports level "0", not "4". It also sets _flaga_stop, which hides the level-9 fault display.
     */
    public static String _btn_poziom_auto_click() throws Exception {
        _flaga_stop = 1;
        _flaga_btn_poziom_click = "4";
        _flaga_ustaw_poziom = "4";
        _timer_blink_button.setEnabled(true);
        return "";
    }

    /**
     * Opens the main screen, which starts polling for the selected unit.
     */
    public static String _btn_start_click() throws Exception {
        _ekran_glowny_aktywacja();
        return "";
    }

    public static String _btn_szybkie_ustawienia_click() throws Exception {
        _ekran_szybkie_ustawienia_aktywacja();
        return "";
    }

    public static String _btn_ust_pol_powrot_click() throws Exception {
        _ekran_startowy_aktywacja();
        return "";
    }

    public static String _btn_ustawienia_centrali_click() throws Exception {
        _ekran_ustawienia_1_aktywacja();
        return "";
    }

    public static String _btn_ustawienia_polaczen_click() throws Exception {
        _ekran_ustawienia_polaczen_aktywacja();
        return "";
    }

    public static String _btn_wietrzenie_click() throws Exception {
        _flaga_wietrzenie_click = 1;
        _dane_do_pobrania = "ESO6835_";
        return "";
    }

    public static String _btn_wstecz_ekr_gl_click() throws Exception {
        _ekran_startowy_aktywacja();
        return "";
    }

    public static String _btn_wstecz_podgl_ust_click() throws Exception {
        _ekran_glowny_aktywacja();
        return "";
    }

    public static String _btn_wstecz_szybkie_ust_click() throws Exception {
        _ekran_glowny_aktywacja();
        return "";
    }

    /**
     * After Finish, onPause sees isFinishing true, so this instance is not kept for a later
     * onCreate to finish.
     */
    public static String _btn_wyjscie_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Starts the five-tick sequence that sends the pending editor values.
     */
    public static String _btn_wyslij_nawiew_click() throws Exception {
        _timer_zmiana_ustawien.setEnabled(true);
        return "";
    }

    /**
     * Only records a flag value. The send sequence itself is started by _btn_wyslij_nawiew_click.
     */
    public static String _btn_wyslij_temp_click() throws Exception {
        _flaga_zmiana_ustawien = 3;
        return "";
    }

    /**
     * Starts the first-run sequence at step 0 and the countdown. The countdown timer gets its 1 s
     * interval when the first-run screen loads, and the poll timer gets its interval in
     * _activity_create.
     */
    public static String _btn_wyslij_ust_wifi_click() throws Exception {
        _licznik = 0;
        mostCurrent._label_trwa_laczenie.setVisible(true);
        mostCurrent._label_licznik_trwa_laczenie.setVisible(true);
        _timer_pobierz_dane.setEnabled(true);
        _timer_trwa_laczenie.setEnabled(true);
        return "";
    }

    public static String _btn_wyslij_wyciag_click() throws Exception {
        _flaga_zmiana_ustawien = 2;
        return "";
    }

    public static String _btn_zm_nas_wstecz_click() throws Exception {
        _ekran_ustawienia_2_aktywacja();
        return "";
    }

    public static String _btn_zmiany_nastaw_click() throws Exception {
        _ekran_zmiany_nastaw();
        return "";
    }

    /**
     * Each press moves the label up 10 pixels.
     */
    public static String _button1_click() throws Exception {
        mostCurrent._label1.setTop(mostCurrent._label1.getTop() - 10);
        return "";
    }

    /**
     * The check boxes act as radio buttons: checking one unchecks the others, selects its unit and
     * reloads that unit's key and addresses. The handler also runs when a box is unchecked but
     * then does nothing, because getChecked is false. Unit 1 uses file names without a suffix.
     */
    public static String _checkbox1_checkedchange(boolean checked) throws Exception {
        if (mostCurrent._checkbox1.getChecked()) {
            mostCurrent._checkbox2.setChecked(false);
            mostCurrent._checkbox3.setChecked(false);
            mostCurrent._checkbox4.setChecked(false);
            mostCurrent._checkbox5.setChecked(false);
            _numer_centrali = 1;
            // Missing files fall back to an empty key and the fixed default addresses; existing
            // files replace those defaults.
            if (!File.Exists(File.getDirInternal(), "klucz.txt")) {
                _klucz = "";
            }
            if (File.Exists(File.getDirInternal(), "klucz.txt")) {
                _klucz = File.ReadString(File.getDirInternal(), "klucz.txt");
            }
            if (!File.Exists(File.getDirDefaultExternal(), "ip_lokalne.txt")) {
                _ip_lokalne = "10.0.0.250";
            }
            if (!File.Exists(File.getDirDefaultExternal(), "ip_zdalne.txt")) {
                _ip_zdalne = "10.10.10.10";
            }
            if (File.Exists(File.getDirDefaultExternal(), "ip_lokalne.txt")) {
                _ip_lokalne = File.ReadString(File.getDirDefaultExternal(), "ip_lokalne.txt");
            }
            if (File.Exists(File.getDirDefaultExternal(), "ip_zdalne.txt")) {
                _ip_zdalne = File.ReadString(File.getDirDefaultExternal(), "ip_zdalne.txt");
            }
        }
        return "";
    }

    /**
     * Unit 2: the same steps, using the files with the _2 suffix.
     */
    public static String _checkbox2_checkedchange(boolean checked) throws Exception {
        if (mostCurrent._checkbox2.getChecked()) {
            mostCurrent._checkbox1.setChecked(false);
            mostCurrent._checkbox3.setChecked(false);
            mostCurrent._checkbox4.setChecked(false);
            mostCurrent._checkbox5.setChecked(false);
            _numer_centrali = 2;
            if (!File.Exists(File.getDirInternal(), "klucz_2.txt")) {
                _klucz = "";
            }
            if (File.Exists(File.getDirInternal(), "klucz_2.txt")) {
                _klucz = File.ReadString(File.getDirInternal(), "klucz_2.txt");
            }
            if (!File.Exists(File.getDirDefaultExternal(), "ip_lokalne_2.txt")) {
                _ip_lokalne = "10.0.0.250";
            }
            if (!File.Exists(File.getDirDefaultExternal(), "ip_zdalne_2.txt")) {
                _ip_zdalne = "10.10.10.10";
            }
            if (File.Exists(File.getDirDefaultExternal(), "ip_lokalne_2.txt")) {
                _ip_lokalne = File.ReadString(File.getDirDefaultExternal(), "ip_lokalne_2.txt");
            }
            if (File.Exists(File.getDirDefaultExternal(), "ip_zdalne_2.txt")) {
                _ip_zdalne = File.ReadString(File.getDirDefaultExternal(), "ip_zdalne_2.txt");
            }
        }
        return "";
    }

    /**
     * Unit 3: the same steps, using the _3 files.
     */
    public static String _checkbox3_checkedchange(boolean checked) throws Exception {
        if (mostCurrent._checkbox3.getChecked()) {
            mostCurrent._checkbox1.setChecked(false);
            mostCurrent._checkbox2.setChecked(false);
            mostCurrent._checkbox4.setChecked(false);
            mostCurrent._checkbox5.setChecked(false);
            _numer_centrali = 3;
            if (!File.Exists(File.getDirInternal(), "klucz_3.txt")) {
                _klucz = "";
            }
            if (File.Exists(File.getDirInternal(), "klucz_3.txt")) {
                _klucz = File.ReadString(File.getDirInternal(), "klucz_3.txt");
            }
            if (!File.Exists(File.getDirDefaultExternal(), "ip_lokalne_3.txt")) {
                _ip_lokalne = "10.0.0.250";
            }
            if (!File.Exists(File.getDirDefaultExternal(), "ip_zdalne_3.txt")) {
                _ip_zdalne = "10.10.10.10";
            }
            if (File.Exists(File.getDirDefaultExternal(), "ip_lokalne_3.txt")) {
                _ip_lokalne = File.ReadString(File.getDirDefaultExternal(), "ip_lokalne_3.txt");
            }
            if (File.Exists(File.getDirDefaultExternal(), "ip_zdalne_3.txt")) {
                _ip_zdalne = File.ReadString(File.getDirDefaultExternal(), "ip_zdalne_3.txt");
            }
        }
        return "";
    }

    /**
     * Unit 4: the same steps, using the _4 files.
     */
    public static String _checkbox4_checkedchange(boolean checked) throws Exception {
        if (mostCurrent._checkbox4.getChecked()) {
            mostCurrent._checkbox1.setChecked(false);
            mostCurrent._checkbox2.setChecked(false);
            mostCurrent._checkbox3.setChecked(false);
            mostCurrent._checkbox5.setChecked(false);
            _numer_centrali = 4;
            if (!File.Exists(File.getDirInternal(), "klucz_4.txt")) {
                _klucz = "";
            }
            if (File.Exists(File.getDirInternal(), "klucz_4.txt")) {
                _klucz = File.ReadString(File.getDirInternal(), "klucz_4.txt");
            }
            if (!File.Exists(File.getDirDefaultExternal(), "ip_lokalne_4.txt")) {
                _ip_lokalne = "10.0.0.250";
            }
            if (!File.Exists(File.getDirDefaultExternal(), "ip_zdalne_4.txt")) {
                _ip_zdalne = "10.10.10.10";
            }
            if (File.Exists(File.getDirDefaultExternal(), "ip_lokalne_4.txt")) {
                _ip_lokalne = File.ReadString(File.getDirDefaultExternal(), "ip_lokalne_4.txt");
            }
            if (File.Exists(File.getDirDefaultExternal(), "ip_zdalne_4.txt")) {
                _ip_zdalne = File.ReadString(File.getDirDefaultExternal(), "ip_zdalne_4.txt");
            }
        }
        return "";
    }

    /**
     * Unit 5: the same steps, using the _5 files.
     */
    public static String _checkbox5_checkedchange(boolean checked) throws Exception {
        if (mostCurrent._checkbox5.getChecked()) {
            mostCurrent._checkbox1.setChecked(false);
            mostCurrent._checkbox2.setChecked(false);
            mostCurrent._checkbox3.setChecked(false);
            mostCurrent._checkbox4.setChecked(false);
            _numer_centrali = 5;
            if (!File.Exists(File.getDirInternal(), "klucz_5.txt")) {
                _klucz = "";
            }
            if (File.Exists(File.getDirInternal(), "klucz_5.txt")) {
                _klucz = File.ReadString(File.getDirInternal(), "klucz_5.txt");
            }
            if (!File.Exists(File.getDirDefaultExternal(), "ip_lokalne_5.txt")) {
                _ip_lokalne = "10.0.0.250";
            }
            if (!File.Exists(File.getDirDefaultExternal(), "ip_zdalne_5.txt")) {
                _ip_zdalne = "10.10.10.10";
            }
            if (File.Exists(File.getDirDefaultExternal(), "ip_lokalne_5.txt")) {
                _ip_lokalne = File.ReadString(File.getDirDefaultExternal(), "ip_lokalne_5.txt");
            }
            if (File.Exists(File.getDirDefaultExternal(), "ip_zdalne_5.txt")) {
                _ip_zdalne = File.ReadString(File.getDirDefaultExternal(), "ip_zdalne_5.txt");
            }
        }
        return "";
    }

    /**
     * Hides the four level buttons. Called for each active quick mode and for an active calendar;
     * _enable_buttons_poziom undoes it.
     */
    public static String _disable_buttons_poziom() throws Exception {
        mostCurrent._btn_poziom_1.setVisible(false);
        mostCurrent._btn_poziom_2.setVisible(false);
        mostCurrent._btn_poziom_3.setVisible(false);
        mostCurrent._btn_poziom_auto.setVisible(false);
        return "";
    }

    /**
     * Every change is saved at once under the file names of the selected unit; with no unit
     * selected, nothing is written.
     */
    public static String _edittext_ip_lokalne_textchanged(String oldText, String newText) throws Exception {
        _ip_lokalne = mostCurrent._edittext_ip_lokalne.getText();
        _zapis_ustawien();
        return "";
    }

    public static String _edittext_ip_zdalne_textchanged(String oldText, String newText) throws Exception {
        _ip_zdalne = mostCurrent._edittext_ip_zdalne.getText();
        _zapis_ustawien();
        return "";
    }

    /**
     * A cleared field sets the key to empty, and the empty key is saved as well.
     */
    public static String _edittext_klucz_textchanged(String oldText, String newText) throws Exception {
        _klucz = mostCurrent._edittext_klucz.getText();
        if (mostCurrent._edittext_klucz.getText().equals("")) {
            _klucz = "";
        }
        _zapis_ustawien();
        return "";
    }

    /**
     * Editor changes only update the pending values. Nothing is sent until the settings-send
     * sequence runs.
     */
    public static String _edittext_n1_textchanged(String oldText, String newText) throws Exception {
        _n1_new = mostCurrent._edittext_n1.getText();
        return "";
    }

    public static String _edittext_n2_textchanged(String oldText, String newText) throws Exception {
        _n2_new = mostCurrent._edittext_n2.getText();
        return "";
    }

    public static String _edittext_n3_textchanged(String oldText, String newText) throws Exception {
        _n3_new = mostCurrent._edittext_n3.getText();
        return "";
    }

    public static String _edittext_ster_ogrz_textchanged(String oldText, String newText) throws Exception {
        _ster_ogrz_new = mostCurrent._edittext_ster_ogrz.getText();
        return "";
    }

    public static String _edittext_temp_naw_textchanged(String oldText, String newText) throws Exception {
        _temp_naw_new = mostCurrent._edittext_temp_naw.getText();
        return "";
    }

    public static String _edittext_w1_textchanged(String oldText, String newText) throws Exception {
        _w1_new = mostCurrent._edittext_w1.getText();
        return "";
    }

    public static String _edittext_w2_textchanged(String oldText, String newText) throws Exception {
        _w2_new = mostCurrent._edittext_w2.getText();
        return "";
    }

    public static String _edittext_w3_textchanged(String oldText, String newText) throws Exception {
        _w3_new = mostCurrent._edittext_w3.getText();
        return "";
    }

    /**
     * Every screen activation removes all views and loads a layout, which binds that layout's
     * views to the matching wrapper fields. Sizes and texts set earlier are lost, so they are
     * applied again here. The main screen hides the mode icon and the fault labels until frames
     * show them again, and starts polling.
     */
    public static String _ekran_glowny_aktywacja() throws Exception {
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "line_dark.jpg").getObject());
        mostCurrent._activity.LoadLayout("Ekran_glowny", mostCurrent.activityBA);
        mostCurrent._imv_stan_szybkie_ustawienia.setVisible(false);
        _flaga_ekran = "1_3";
        mostCurrent._label_awaria.setVisible(false);
        mostCurrent._label_problem_z_czujnikiem.setVisible(false);
        mostCurrent._label_awaria_ktory_czujnik.setVisible(false);
        // The main-screen poll command, prefixed with the key.
        _dane_do_pobrania = _klucz + "KRO4852_";
        _timer_pobierz_dane.setEnabled(true);
        mostCurrent._label1.setTextSize(_dpi);
        mostCurrent._label2.setTextSize(_dpi);
        mostCurrent._label3.setTextSize(_dpi);
        mostCurrent._label4.setTextSize(_dpi);
        mostCurrent._label_temp_zewn.setTextSize(_dpi + 8);
        mostCurrent._label_temp_wewn.setTextSize(_dpi + 8);
        mostCurrent._label_wilg.setTextSize(_dpi + 8);
        mostCurrent._btn_poziom_1.setTextSize(_dpi);
        mostCurrent._btn_poziom_2.setTextSize(_dpi);
        mostCurrent._btn_poziom_3.setTextSize(_dpi);
        mostCurrent._btn_poziom_auto.setTextSize(_dpi);
        mostCurrent._btn_szybkie_ustawienia.setTextSize(_dpi);
        mostCurrent._btn_ustawienia_centrali.setTextSize(_dpi);
        mostCurrent._btn_wstecz_ekr_gl.setTextSize(_dpi);
        mostCurrent._label_numer_centrali_2.setTextSize(_dpi);
        // Shows the selected unit number; with none selected it shows 0.
        _numer_centrali_str = BA.NumberToString(_numer_centrali);
        mostCurrent._label_numer_centrali_2.setText(BA.ObjectToCharSequence(_numer_centrali_str));
        return "";
    }

    /**
     * The first-run screen hides the countdown labels, sets the countdown to 30 and gives its
     * timer a 1 s interval, but leaves it off until the send button is pressed.
     */
    public static String _ekran_pierwsze_uruchomienie_aktywacja() throws Exception {
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "line_dark.jpg").getObject());
        mostCurrent._activity.LoadLayout("Ekran_pierwsze_uruchomienie", mostCurrent.activityBA);
        _flaga_ekran = "1_1";
        _licznik_trwa_laczenie = 30;
        mostCurrent._label_licznik_trwa_laczenie.setText(BA.ObjectToCharSequence(_licznik_trwa_laczenie));
        mostCurrent._label_licznik_trwa_laczenie.setVisible(false);
        mostCurrent._label_trwa_laczenie.setVisible(false);
        _timer_trwa_laczenie.Initialize(processBA, "timer_trwa_laczenie", 1000L);
        _timer_trwa_laczenie.setEnabled(false);
        return "";
    }

    /**
     * Loading the layout resets the check boxes, so the selection is restored from
     * _numer_centrali. On the first start after create, box 1 is checked instead.
     */
    public static String _ekran_startowy_aktywacja() throws Exception {
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "line_dark.jpg").getObject());
        mostCurrent._activity.LoadLayout("Ekran_startowy", mostCurrent.activityBA);
        _flaga_ekran = "1_0";
        mostCurrent._btn_ustawienia_polaczen.setTextSize(_dpi);
        mostCurrent._btn_ekr_start_pol_lokalne.setTextSize(_dpi);
        mostCurrent._btn_ekr_start_pol_zdalnie.setTextSize(_dpi);
        mostCurrent._btn_start.setTextSize(_dpi);
        mostCurrent._label_polaczono.setTextSize(_dpi);
        mostCurrent._label_link_pomocy.setText(BA.ObjectToCharSequence("Strona pomocy"));
        mostCurrent._label_link_pomocy.setTextColor(Colors.RGB(0, 180, 0));
        // The help label is hidden at once and fades back in over 3 s.
        mostCurrent._label_link_pomocy.SetVisibleAnimated(0, false);
        mostCurrent._label_link_pomocy.SetVisibleAnimated(3000, true);
        mostCurrent._label_link_pomocy.setTextSize(_dpi + 5);
        // Checking box 1 runs its CheckedChange handler, which sets unit 1 and loads its files.
        if (_flaga_start == 1) {
            mostCurrent._checkbox1.setChecked(true);
            _flaga_start = 0;
        }
        if (_numer_centrali == 1) {
            mostCurrent._checkbox1.setChecked(true);
        }
        if (_numer_centrali == 2) {
            mostCurrent._checkbox2.setChecked(true);
        }
        if (_numer_centrali == 3) {
            mostCurrent._checkbox3.setChecked(true);
        }
        if (_numer_centrali == 4) {
            mostCurrent._checkbox4.setChecked(true);
        }
        if (_numer_centrali == 5) {
            mostCurrent._checkbox5.setChecked(true);
        }
        return "";
    }

    /**
     * On the quick-settings screen, polling continues with the main-screen command unless a mode
     * flag is pending; the three window views are made visible here.
     */
    public static String _ekran_szybkie_ustawienia_aktywacja() throws Exception {
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "line_dark.jpg").getObject());
        mostCurrent._activity.LoadLayout("Ekran_szybkie_ustawienia", mostCurrent.activityBA);
        _flaga_ekran = "1_3_2";
        mostCurrent._imv_okno.setVisible(true);
        mostCurrent._label_okno.setVisible(true);
        mostCurrent._btn_okno.setVisible(true);
        mostCurrent._label_szybkie_ustawienia.setTextSize(_dpi);
        mostCurrent._label_kominek.setTextSize(_dpi);
        mostCurrent._label_wietrzenie.setTextSize(_dpi);
        mostCurrent._label_pozadomem.setTextSize(_dpi);
        mostCurrent._btn_kominekk.setTextSize(_dpi);
        mostCurrent._btn_wietrzenie.setTextSize(_dpi);
        mostCurrent._btn_poza_domem.setTextSize(_dpi);
        mostCurrent._label_czas_kominek1.setTextSize(_dpi);
        mostCurrent._label_czas_wietrzenie.setTextSize(_dpi);
        return "";
    }

    /**
     * The first settings page sends its read command again on every tick.
     */
    public static String _ekran_ustawienia_1_aktywacja() throws Exception {
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "line_dark.jpg").getObject());
        mostCurrent._activity.LoadLayout("Ekran_ustawienia_1", mostCurrent.activityBA);
        _flaga_ekran = "1_3_1";
        _dane_do_pobrania = _klucz + "GRM7475_";
        _timer_pobierz_dane.setEnabled(true);
        mostCurrent._label_podglad_ustawien.setTextSize(_dpi);
        mostCurrent._label_cz_temp.setTextSize(_dpi);
        mostCurrent._label_zad_t_kanal.setTextSize(_dpi);
        mostCurrent._label_zad_t_pok.setTextSize(_dpi);
        mostCurrent._label_zad_wilg_pom.setTextSize(_dpi);
        mostCurrent._label_ster_ogrz.setTextSize(_dpi);
        mostCurrent._label_tryb_bypass.setTextSize(_dpi);
        mostCurrent._btn_1_3_1_nastepna_stronaa.setTextSize(_dpi);
        mostCurrent._btn_wstecz_podgl_ust.setTextSize(_dpi);
        mostCurrent._label_czujnik_temperaturyy.setTextSize(_dpi + 4);
        mostCurrent._label_temperatura_kanal.setTextSize(_dpi + 4);
        mostCurrent._label_temperatura_pokoj.setTextSize(_dpi + 4);
        mostCurrent._label_zadana_wilg_pomieszczenia.setTextSize(_dpi + 4);
        mostCurrent._label_sterowanie_ogrzewaniem.setTextSize(_dpi + 4);
        mostCurrent._label_byp.setTextSize(_dpi + 4);
        return "";
    }

    /**
     * The second settings page; its tick alternates two read commands.
     */
    public static String _ekran_ustawienia_2_aktywacja() throws Exception {
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "line_dark.jpg").getObject());
        mostCurrent._activity.LoadLayout("Ekran_ustawienia_2", mostCurrent.activityBA);
        _flaga_ekran = "1_3_1_1";
        _dane_do_pobrania = _klucz + "EGN2312_";
        _timer_pobierz_dane.setEnabled(true);
        mostCurrent._btn_zmiany_nastaw.setVisible(false);
        // The button for editing settings is shown only when the stored version text is "2";
        // BA.NumberToString(2) yields "2".
        if (_wersja.equals(BA.NumberToString(2))) {
            mostCurrent._btn_zmiany_nastaw.setVisible(true);
        }
        mostCurrent._label_podglad_ustawien.setTextSize(_dpi);
        mostCurrent._btn_1_3_1_1_wstecz.setTextSize(_dpi);
        mostCurrent._label_1.setTextSize(_dpi);
        mostCurrent._label_2.setTextSize(_dpi);
        mostCurrent._label_3.setTextSize(_dpi);
        mostCurrent._label_4.setTextSize(_dpi);
        mostCurrent._label_5.setTextSize(_dpi);
        mostCurrent._label_6.setTextSize(_dpi);
        mostCurrent._label_7.setTextSize(_dpi);
        mostCurrent._label_8.setTextSize(_dpi);
        mostCurrent._label_9.setTextSize(_dpi);
        mostCurrent._label_10.setTextSize(_dpi);
        mostCurrent._label_11.setTextSize(_dpi);
        mostCurrent._label_12.setTextSize(_dpi);
        mostCurrent._label_13.setTextSize(_dpi);
        mostCurrent._label_n1.setTextSize(_dpi);
        mostCurrent._label_n2.setTextSize(_dpi);
        mostCurrent._label_n3.setTextSize(_dpi);
        mostCurrent._label_w1.setTextSize(_dpi);
        mostCurrent._label_w2.setTextSize(_dpi);
        mostCurrent._label_w3.setTextSize(_dpi);
        mostCurrent._label_te1.setTextSize(_dpi);
        mostCurrent._label_te2.setTextSize(_dpi);
        mostCurrent._label_te3.setTextSize(_dpi);
        mostCurrent._label_te4.setTextSize(_dpi);
        mostCurrent._label_te5.setTextSize(_dpi);
        mostCurrent._btn_zmiany_nastaw.setTextSize(_dpi);
        return "";
    }

    /**
     * Fills the fields from the stored values and sets the sizes.
     */
    public static String _ekran_ustawienia_polaczen_aktywacja() throws Exception {
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "line_dark.jpg").getObject());
        mostCurrent._activity.LoadLayout("Ekran_ustawienia_polaczen", mostCurrent.activityBA);
        mostCurrent._edittext_ip_lokalne.setText(BA.ObjectToCharSequence(_ip_lokalne));
        mostCurrent._edittext_ip_zdalne.setText(BA.ObjectToCharSequence(_ip_zdalne));
        mostCurrent._edittext_klucz.setText(BA.ObjectToCharSequence(_klucz));
        _flaga_ekran = "1_2";
        mostCurrent._btn_polacz_ip_lokalne.setTextSize(_dpi);
        mostCurrent._btn_polacz_ip_zdalne.setTextSize(_dpi);
        mostCurrent._btn_ust_pol_powrot.setTextSize(_dpi);
        mostCurrent._edittext_ip_lokalne.setTextSize(_dpi);
        mostCurrent._edittext_ip_zdalne.setTextSize(_dpi);
        mostCurrent._edittext_klucz.setTextSize(_dpi);
        mostCurrent._label2.setTextSize(_dpi);
        mostCurrent._label3.setTextSize(_dpi);
        mostCurrent._label_polaczono.setTextSize(_dpi);
        mostCurrent._label_numer_centrali.setTextSize(_dpi);
        // The unit label follows whichever box reads as checked. With none checked, it keeps the
        // text from the layout.
        if (mostCurrent._checkbox1.getChecked()) {
            mostCurrent._label_numer_centrali.setText(BA.ObjectToCharSequence("1"));
        }
        if (mostCurrent._checkbox2.getChecked()) {
            mostCurrent._label_numer_centrali.setText(BA.ObjectToCharSequence("2"));
        }
        if (mostCurrent._checkbox3.getChecked()) {
            mostCurrent._label_numer_centrali.setText(BA.ObjectToCharSequence("3"));
        }
        if (mostCurrent._checkbox4.getChecked()) {
            mostCurrent._label_numer_centrali.setText(BA.ObjectToCharSequence("4"));
        }
        if (mostCurrent._checkbox5.getChecked()) {
            mostCurrent._label_numer_centrali.setText(BA.ObjectToCharSequence("5"));
        }
        return "";
    }

    /**
     * Stops polling, fills the editors from the last readings and copies those into the pending
     * values, so a field left untouched is sent with its current value. The supply editor takes
     * the duct temperature, and the heating editor takes _ster_ogrz.
     */
    public static String _ekran_zmiany_nastaw() throws Exception {
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "line_dark.jpg").getObject());
        mostCurrent._activity.LoadLayout("Ekran_zmiany_nastaw", mostCurrent.activityBA);
        _flaga_ekran = "2";
        // Polling stays off on this screen. The settings timer reconnects by itself when it needs
        // to.
        _timer_pobierz_dane.setEnabled(false);
        mostCurrent._label_wydajnosc.setTextSize(_dpi);
        mostCurrent._label_1.setTextSize(_dpi);
        mostCurrent._label_2.setTextSize(_dpi);
        mostCurrent._label_3.setTextSize(_dpi);
        mostCurrent._label_4.setTextSize(_dpi);
        mostCurrent._label_5.setTextSize(_dpi);
        mostCurrent._label_6.setTextSize(_dpi);
        mostCurrent._edittext_n1.setTextSize(_dpi);
        mostCurrent._edittext_n2.setTextSize(_dpi);
        mostCurrent._edittext_n3.setTextSize(_dpi);
        mostCurrent._edittext_w1.setTextSize(_dpi);
        mostCurrent._edittext_w2.setTextSize(_dpi);
        mostCurrent._edittext_w3.setTextSize(_dpi);
        mostCurrent._edittext_temp_naw.setTextSize(_dpi);
        mostCurrent._edittext_ster_ogrz.setTextSize(_dpi);
        mostCurrent._label_12.setTextSize(_dpi);
        mostCurrent._label_temp_naw.setTextSize(_dpi);
        mostCurrent._edittext_n1.setText(BA.ObjectToCharSequence(_n1));
        mostCurrent._edittext_n2.setText(BA.ObjectToCharSequence(_n2));
        mostCurrent._edittext_n3.setText(BA.ObjectToCharSequence(_n3));
        mostCurrent._edittext_w1.setText(BA.ObjectToCharSequence(_w1));
        mostCurrent._edittext_w2.setText(BA.ObjectToCharSequence(_w2));
        mostCurrent._edittext_w3.setText(BA.ObjectToCharSequence(_w3));
        mostCurrent._edittext_temp_naw.setText(BA.ObjectToCharSequence(_temperatura_kanal));
        mostCurrent._edittext_ster_ogrz.setText(BA.ObjectToCharSequence(_ster_ogrz));
        // Without this seeding, the pending values would still be empty from _process_globals, or
        // would hold those of an earlier edit.
        _n1_new = _n1;
        _n2_new = _n2;
        _n3_new = _n3;
        _w1_new = _w1;
        _w2_new = _w2;
        _w3_new = _w3;
        _temp_naw_new = _temperatura_kanal;
        _ster_ogrz_new = _ster_ogrz;
        return "";
    }

    public static String _enable_buttons_poziom() throws Exception {
        mostCurrent._btn_poziom_1.setVisible(true);
        mostCurrent._btn_poziom_2.setVisible(true);
        mostCurrent._btn_poziom_3.setVisible(true);
        mostCurrent._btn_poziom_auto.setVisible(true);
        return "";
    }

    /**
     * Creates this instance's wrappers. They stay unbound until a layout that contains the
     * matching views is loaded.
     */
    public static String _globals() throws Exception {
        mostCurrent._astreams = new AsyncStreams();
        mostCurrent._sf = new stringfunctions();
        mostCurrent._btn_pierwsze_uruchomienie = new ButtonWrapper();
        mostCurrent._btn_ustawienia_polaczen = new ButtonWrapper();
        mostCurrent._btn_start = new ButtonWrapper();
        mostCurrent._edittext_ip_lokalne = new EditTextWrapper();
        mostCurrent._edittext_ip_zdalne = new EditTextWrapper();
        mostCurrent._btn_polacz_ip_lokalne = new ButtonWrapper();
        mostCurrent._btn_polacz_ip_zdalne = new ButtonWrapper();
        mostCurrent._label_polaczono = new LabelWrapper();
        mostCurrent._btn_1_3_1_1_wstecz = new ButtonWrapper();
        mostCurrent._btn_ust_pol_powrot = new ButtonWrapper();
        mostCurrent._btn_pie_uruch_powrot = new ButtonWrapper();
        mostCurrent._btn_wyjscie = new ButtonWrapper();
        mostCurrent._label_temp_zewn = new LabelWrapper();
        mostCurrent._label_temp_wewn = new LabelWrapper();
        mostCurrent._label_wilg = new LabelWrapper();
        mostCurrent._imv_poziom_went = new ImageViewWrapper();
        mostCurrent._btn_poziom_1 = new ButtonWrapper();
        mostCurrent._btn_poziom_2 = new ButtonWrapper();
        mostCurrent._btn_poziom_3 = new ButtonWrapper();
        mostCurrent._btn_poziom_auto = new ButtonWrapper();
        mostCurrent._btn_wstecz_ekr_gl = new ButtonWrapper();
        mostCurrent._btn_ustawienia_centrali = new ButtonWrapper();
        mostCurrent._btn_wstecz_podgl_ust = new ButtonWrapper();
        mostCurrent._imv_kontrolka_polaczenia = new ImageViewWrapper();
        mostCurrent._imv_calendar = new ImageViewWrapper();
        mostCurrent._imv_blokada_calendarza = new ImageViewWrapper();
        mostCurrent._btn_szybkie_ustawienia = new ButtonWrapper();
        mostCurrent._btn_wstecz_szybkie_ust = new ButtonWrapper();
        mostCurrent._btn_ekr_start_pol_lokalne = new ButtonWrapper();
        mostCurrent._btn_ekr_start_pol_zdalnie = new ButtonWrapper();
        mostCurrent._label_czujnik_temperaturyy = new LabelWrapper();
        mostCurrent._label_temperatura_kanal = new LabelWrapper();
        mostCurrent._label_temperatura_pokoj = new LabelWrapper();
        mostCurrent._label_sterowanie_ogrzewaniem = new LabelWrapper();
        mostCurrent._label_byp = new LabelWrapper();
        mostCurrent._btn_1_3_1_down = new ButtonWrapper();
        mostCurrent._btn_1_3_1_up = new ButtonWrapper();
        mostCurrent._btn_1_3_1_ok = new ButtonWrapper();
        mostCurrent._btn_1_3_1_nastepna_stronaa = new ButtonWrapper();
        mostCurrent._label_n1 = new LabelWrapper();
        mostCurrent._label_n2 = new LabelWrapper();
        mostCurrent._label_n3 = new LabelWrapper();
        mostCurrent._label_w1 = new LabelWrapper();
        mostCurrent._label_w2 = new LabelWrapper();
        mostCurrent._label_w3 = new LabelWrapper();
        mostCurrent._btn_kominekk = new ButtonWrapper();
        mostCurrent._btn_wietrzenie = new ButtonWrapper();
        mostCurrent._btn_poza_domem = new ButtonWrapper();
        mostCurrent._imv_stan_szybkie_ustawienia = new ImageViewWrapper();
        mostCurrent._label_awaria = new LabelWrapper();
        mostCurrent._label_problem_z_czujnikiem = new LabelWrapper();
        mostCurrent._label_awaria_ktory_czujnik = new LabelWrapper();
        mostCurrent._label_te1 = new LabelWrapper();
        mostCurrent._label_te2 = new LabelWrapper();
        mostCurrent._label_te3 = new LabelWrapper();
        mostCurrent._label_te4 = new LabelWrapper();
        mostCurrent._label_te5 = new LabelWrapper();
        mostCurrent._label2 = new LabelWrapper();
        mostCurrent._label3 = new LabelWrapper();
        mostCurrent._horizontalscrollview1 = new HorizontalScrollViewWrapper();
        mostCurrent._webview1 = new WebViewWrapper();
        mostCurrent._button1 = new ButtonWrapper();
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._label4 = new LabelWrapper();
        mostCurrent._btn_pobierz_adresy = new ButtonWrapper();
        mostCurrent._label_adres_lokalny = new LabelWrapper();
        mostCurrent._label_adres_zdalny = new LabelWrapper();
        mostCurrent._btn_ekr_start_pol_lokalne = new ButtonWrapper();
        mostCurrent._podaj_ssid = new AutoCompleteEditTextWrapper();
        mostCurrent._podaj_haslo = new AutoCompleteEditTextWrapper();
        mostCurrent._btn_wyslij_ust_wifi = new ButtonWrapper();
        mostCurrent._btn_pie_uruch_polacz = new ButtonWrapper();
        mostCurrent._btn_sprawdz_wifi = new ButtonWrapper();
        mostCurrent._label_wifi = new LabelWrapper();
        mostCurrent._label_poziom_wifi = new LabelWrapper();
        mostCurrent._label_status_pol_zenvonia = new LabelWrapper();
        mostCurrent._btn_dalej = new ButtonWrapper();
        mostCurrent._nazwa_sieci_wif = new LabelWrapper();
        mostCurrent._haslo_wifi = new LabelWrapper();
        mostCurrent._label_ip_lokalne = new LabelWrapper();
        mostCurrent._label_trwa_laczenie = new LabelWrapper();
        mostCurrent._label_licznik_trwa_laczenie = new LabelWrapper();
        mostCurrent._label_poziom_sygnalu = new LabelWrapper();
        mostCurrent._label_rssi = new LabelWrapper();
        mostCurrent._label_rssi_dbm = new LabelWrapper();
        mostCurrent._label_zadana_wilg_pomieszczenia = new LabelWrapper();
        mostCurrent._label_1 = new LabelWrapper();
        mostCurrent._label_2 = new LabelWrapper();
        mostCurrent._label_3 = new LabelWrapper();
        mostCurrent._label_4 = new LabelWrapper();
        mostCurrent._label_5 = new LabelWrapper();
        mostCurrent._label_6 = new LabelWrapper();
        mostCurrent._label_7 = new LabelWrapper();
        mostCurrent._label_8 = new LabelWrapper();
        mostCurrent._label_9 = new LabelWrapper();
        mostCurrent._label_10 = new LabelWrapper();
        mostCurrent._label_11 = new LabelWrapper();
        mostCurrent._label_12 = new LabelWrapper();
        mostCurrent._label_13 = new LabelWrapper();
        mostCurrent._btn_1 = new ButtonWrapper();
        mostCurrent._btn_2 = new ButtonWrapper();
        mostCurrent._btn_3 = new ButtonWrapper();
        mostCurrent._btn_4 = new ButtonWrapper();
        mostCurrent._btn_5 = new ButtonWrapper();
        mostCurrent._label_rozmiar_czcionki = new LabelWrapper();
        mostCurrent._label_szybkie_ustawienia = new LabelWrapper();
        mostCurrent._label_kominek = new LabelWrapper();
        mostCurrent._label_wietrzenie = new LabelWrapper();
        mostCurrent._label_pozadomem = new LabelWrapper();
        mostCurrent._label_czas_kominek1 = new LabelWrapper();
        mostCurrent._label_czas_wietrzenie = new LabelWrapper();
        mostCurrent._label_podglad_ustawien = new LabelWrapper();
        mostCurrent._label_cz_temp = new LabelWrapper();
        mostCurrent._label_zad_t_kanal = new LabelWrapper();
        mostCurrent._label_zad_t_pok = new LabelWrapper();
        mostCurrent._label_zad_wilg_pom = new LabelWrapper();
        mostCurrent._label_ster_ogrz = new LabelWrapper();
        mostCurrent._label_tryb_bypass = new LabelWrapper();
        mostCurrent._label_testowy = new LabelWrapper();
        mostCurrent._label_link_pomocy = new LabelWrapper();
        mostCurrent._btn_okno = new ButtonWrapper();
        mostCurrent._imv_okno = new ImageViewWrapper();
        mostCurrent._label_okno = new LabelWrapper();
        mostCurrent._edittext_n1 = new EditTextWrapper();
        mostCurrent._edittext_n2 = new EditTextWrapper();
        mostCurrent._edittext_n3 = new EditTextWrapper();
        mostCurrent._edittext_w1 = new EditTextWrapper();
        mostCurrent._edittext_w2 = new EditTextWrapper();
        mostCurrent._edittext_w3 = new EditTextWrapper();
        mostCurrent._label_wydajnosc = new LabelWrapper();
        mostCurrent._label_temp_naw = new LabelWrapper();
        mostCurrent._edittext_temp_naw = new EditTextWrapper();
        mostCurrent._btn_zmiany_nastaw = new ButtonWrapper();
        mostCurrent._btn_zm_nas_wstecz = new ButtonWrapper();
        mostCurrent._btn_wyslij = new ButtonWrapper();
        _flaga_zmiana_ustawien = 0;
        mostCurrent._btn_wyslij_wyciag = new ButtonWrapper();
        mostCurrent._btn_wyslij_temp = new ButtonWrapper();
        mostCurrent._edittext_ster_ogrz = new EditTextWrapper();
        mostCurrent._edittext_klucz = new EditTextWrapper();
        mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._checkbox2 = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._checkbox3 = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._checkbox4 = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._checkbox5 = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._label_numer_centrali = new LabelWrapper();
        mostCurrent._label_numer_centrali_2 = new LabelWrapper();
        return "";
    }

    /**
     * Both calendar icons play the click sound and flag a calendar request. On the main screen,
     * the next poll tick sends the calendar command and resets the flag to "0". The player is
     * initialized again on every press.
     */
    public static String _imv_blokada_calendarza_click() throws Exception {
        _mp.Initialize2(processBA, "MP");
        _mp.Load(File.getDirAssets(), "click.mp3");
        _mp.Play();
        _flaga_imv_calendar_click = "1";
        return "";
    }

    /**
     * Same behaviour as the blocked-calendar icon.
     */
    public static String _imv_calendar_click() throws Exception {
        _mp.Initialize2(processBA, "MP");
        _mp.Load(File.getDirAssets(), "click.mp3");
        _mp.Play();
        _flaga_imv_calendar_click = "1";
        return "";
    }

    /**
     * Opens the help page in a browser through an intent.
     */
    public static String _label_link_pomocy_click() throws Exception {
        Common.StartActivity(processBA, new Phone.PhoneIntents().OpenBrowser("http://help.example"));
        return "";
    }

    /**
     * Maps units 1 to 5 to ports 50001 to 50005 and starts a connect with a 4000 ms timeout; the
     * result arrives later in _socket1_connected. Any other unit number leaves _port unchanged.
     */
    public static String _polaczenie() throws Exception {
        // Each of the five units listens on its own port.
        if (_numer_centrali == 1) {
            _port = 50001L;
        }
        if (_numer_centrali == 2) {
            _port = 50002L;
        }
        if (_numer_centrali == 3) {
            _port = 50003L;
        }
        if (_numer_centrali == 4) {
            _port = 50004L;
        }
        if (_numer_centrali == 5) {
            _port = 50005L;
        }
        // The socket is initialized again before each connect, with Socket1 as its event prefix.
        _socket1.Initialize("Socket1");
        _socket1.Connect(processBA, _ip, (int) _port, 4000);
        return "";
    }

    /**
     * Runs _process_globals at most once per process. A checked failure is rethrown unchecked,
     * because afterFirstLayout does not declare it.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Creates the process-wide timers, socket, player and helpers, and resets every static value
     * to empty or zero.
     */
    public static String _process_globals() throws Exception {
        _rp = new RuntimePermissions();
        _shared = "";
        _phone = new Phone();
        _socket1 = new SocketWrapper();
        _mp = new MediaPlayerWrapper();
        _timer_intro = new Timer();
        _timer_polacz = new Timer();
        _timer_pobierz_dane = new Timer();
        _timer_zmiana_ustawien = new Timer();
        _licznik_zmiana_ustwien = 0;
        _timer_blink_button = new Timer();
        _timer_kontrolka_polaczenia = new Timer();
        _timer_trwa_laczenie = new Timer();
        _dane_do_pobrania = "";
        _ip_lokalne = "";
        _ip_zdalne = "";
        _ip = "";
        _flaga_ekran = "";
        _flaga_btn_poziom_click = "";
        _flaga_ustaw_poziom = "";
        _flaga_imv_calendar_click = "";
        _flaga_screen_user2 = 0;
        _flaga_wersja = 0;
        _licznik = 0;
        _klucz = "";
        _data = "";
        _port = 0L;
        _numer_centrali = 0;
        _flaga_start = 0;
        _numer_centrali_str = "";
        _flaga_stop = 0;
        _licznik_trwa_laczenie = 0;
        _rssi = 0;
        _rssi_str = "";
        _status_szybkie_ustawienia = 0;
        _dpi = 0;
        _scale = "";
        _rozmiar_czcionki = 0;
        _temp_in = "";
        _temp_out = "";
        _temp_out_int = 0;
        _temp_in_int = 0;
        _humi = "";
        _poziom_went = "";
        _calendar_on = "";
        _cal_block = "";
        _otwarte_okno = "";
        _wersja = "";
        _te1 = "";
        _te2 = "";
        _te3 = "";
        _te4 = "";
        _te5 = "";
        _higro_pom = "";
        _te1_int = 0;
        _te2_int = 0;
        _te3_int = 0;
        _te4_int = 0;
        _te5_int = 0;
        _czujnik_temperatury = "";
        _temperatura_kanal = "";
        _temperatura_pokoj = "";
        _sterowanie_ogrzewaniem = "";
        _bypass = "";
        _n1 = "";
        _n2 = "";
        _n3 = "";
        _w1 = "";
        _w2 = "";
        _w3 = "";
        _temp_naw = "";
        _ster_ogrz = "";
        _n1_new = "";
        _n2_new = "";
        _n3_new = "";
        _w1_new = "";
        _w2_new = "";
        _w3_new = "";
        _temp_naw_new = "";
        _ster_ogrz_new = "";
        _kominek = "";
        _wietrzenie = "";
        _poza_domem = "";
        _flaga_kominek_click = 0;
        _flaga_wietrzenie_click = 0;
        _flaga_poza_domem_click = 0;
        _flaga_otwarte_okno_click = 0;
        _licznik_blink_button = 0;
        _licznik_calendar_off = 0;
        _celsjusz = "";
        return "";
    }

    /**
     * Writes the text as UTF-8 bytes through the stream set up by _socket1_connected. Callers
     * follow each command with separate CR and LF writes, so every command line ends in CR LF.
     */
    public static String _senddata(String text) throws Exception {
        mostCurrent._astreams.Write(text.getBytes("UTF8"));
        return "";
    }

    /**
     * On success, lights the connection icon, starts the 200 ms timer that switches it back, and
     * replaces the stream with one over the new socket, so replies reach _astreams_newdata. A
     * failed connect changes nothing.
     */
    public static boolean _socket1_connected(boolean successful) throws Exception {
        if (successful) {
            mostCurrent._imv_kontrolka_polaczenia.SetBackgroundImageNew(
                    Common.LoadBitmap(File.getDirAssets(), "21.png").getObject());
            _timer_kontrolka_polaczenia.setEnabled(true);
            // Closing first releases the stream of the previous socket before the new one is
            // created.
            mostCurrent._astreams.Close();
            mostCurrent._astreams.Initialize(processBA, _socket1.getInputStream(), _socket1.getOutputStream(),
                    "Astreams");
        }
        return false;
    }

    /**
     * Advances a counter 1, 2, 0 every 200 ms and shows the pending button on at 1 and off at 2,
     * so one on-off cycle takes 600 ms. Once the level from the last frame matches the request,
     * the blink stops and only that button is shown as on.
     */
    public static String _timer_blink_button_tick() throws Exception {
        _licznik_blink_button++;
        if (_licznik_blink_button == 3) {
            _licznik_blink_button = 0;
        }
        if (_flaga_btn_poziom_click.equals(BA.NumberToString(1))) {
            if (_licznik_blink_button == 1) {
                mostCurrent._btn_poziom_1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_on.png").getObject());
            }
            if (_licznik_blink_button == 2) {
                mostCurrent._btn_poziom_1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
            }
            // The confirmation comes from _poziom_went, which only D01_ frames update.
            if (_poziom_went.equals("1")) {
                _timer_blink_button.setEnabled(false);
                _flaga_btn_poziom_click = "x";
                mostCurrent._btn_poziom_1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_on.png").getObject());
                mostCurrent._btn_poziom_2.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
                mostCurrent._btn_poziom_3.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
                mostCurrent._btn_poziom_auto.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
            }
        }
        if (_flaga_btn_poziom_click.equals(BA.NumberToString(2))) {
            if (_licznik_blink_button == 1) {
                mostCurrent._btn_poziom_2.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_on.png").getObject());
            }
            if (_licznik_blink_button == 2) {
                mostCurrent._btn_poziom_2.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
            }
            if (_poziom_went.equals("2")) {
                _flaga_btn_poziom_click = "x";
                _timer_blink_button.setEnabled(false);
                mostCurrent._btn_poziom_1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
                mostCurrent._btn_poziom_2.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_on.png").getObject());
                mostCurrent._btn_poziom_3.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
                mostCurrent._btn_poziom_auto.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
            }
        }
        if (_flaga_btn_poziom_click.equals(BA.NumberToString(3))) {
            if (_licznik_blink_button == 1) {
                mostCurrent._btn_poziom_3.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_on.png").getObject());
            }
            if (_licznik_blink_button == 2) {
                mostCurrent._btn_poziom_3.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
            }
            if (_poziom_went.equals("3")) {
                _flaga_btn_poziom_click = "x";
                _timer_blink_button.setEnabled(false);
                mostCurrent._btn_poziom_1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
                mostCurrent._btn_poziom_2.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
                mostCurrent._btn_poziom_3.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_on.png").getObject());
                mostCurrent._btn_poziom_auto.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
            }
        }
        if (_flaga_btn_poziom_click.equals(BA.NumberToString(4))) {
            if (_licznik_blink_button == 1) {
                mostCurrent._btn_poziom_auto.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_on.png").getObject());
            }
            if (_licznik_blink_button == 2) {
                mostCurrent._btn_poziom_auto.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
            }
            // The automatic request is confirmed by level "0".
            if (_poziom_went.equals("0")) {
                _flaga_btn_poziom_click = "x";
                _timer_blink_button.setEnabled(false);
                mostCurrent._btn_poziom_1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
                mostCurrent._btn_poziom_2.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
                mostCurrent._btn_poziom_3.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_off.png").getObject());
                mostCurrent._btn_poziom_auto.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tmblank_on.png").getObject());
            }
        }
        return "";
    }

    /**
     * A one-shot: the timer disables itself, then the start screen is shown.
     */
    public static String _timer_intro_tick() throws Exception {
        _timer_intro.setEnabled(false);
        _ekran_startowy_aktywacja();
        return "";
    }

    /**
     * Restores the idle connection image 200 ms after a connect, giving a short flash.
     */
    public static String _timer_kontrolka_polaczenia_tick() throws Exception {
        mostCurrent._imv_kontrolka_polaczenia.SetBackgroundImageNew(
                Common.LoadBitmap(File.getDirAssets(), "20.png").getObject());
        _timer_kontrolka_polaczenia.setEnabled(false);
        return "";
    }

    /**
     * Every 1.6 s, picks the command for the current screen, reconnects when needed, and sends the
     * command followed by CR LF. On screens with no branch here, the last command is sent again.
     */
    public static String _timer_pobierz_dane_tick() throws Exception {
        // First-run steps 1 to 4 send the setup commands, with steps 2 and 3 appending the text of
        // the two entry fields, and step 5 stops the timer. Steps 6 to 8 follow
        // _btn_pobierz_adresy_click, and step 9 stops. A stopping tick still sends the previous
        // step's command once more.
        if (_flaga_ekran.equals("1_1")) {
            _licznik++;
            if (_licznik == 1) {
                _dane_do_pobrania = "SV/wifi";
            }
            if (_licznik == 2) {
                _dane_do_pobrania = "HFY3483_" + mostCurrent._podaj_ssid.getText();
            }
            if (_licznik == 3) {
                _dane_do_pobrania = "DHO2056_" + mostCurrent._podaj_haslo.getText();
            }
            if (_licznik == 4) {
                _dane_do_pobrania = "BST3176_";
            }
            // Step 5 resets the counter to 0, so a later start from the send button begins again
            // at step 1.
            if (_licznik == 5) {
                _licznik = 0;
                _timer_pobierz_dane.setEnabled(false);
            }
            if (_licznik == 6) {
                _dane_do_pobrania = "S";
            }
            if (_licznik == 7) {
                _dane_do_pobrania = "LIP3520_";
            }
            if (_licznik == 8) {
                _dane_do_pobrania = "FIR8690_";
            }
            if (_licznik == 9) {
                _timer_pobierz_dane.setEnabled(false);
            }
        }
        // On the main screen, later assignments win: a pending level request overrides a calendar
        // request in the same tick, and the calendar flag is reset either way.
        if (_flaga_ekran.equals("1_3")) {
            if (_flaga_ustaw_poziom.equals("x")) {
                _dane_do_pobrania = _klucz + "KRO4852_";
                _flaga_ustaw_poziom = "x";
            }
            // With the calendar flag at "0", the tick sends the main-screen poll command. Before
            // any calendar press the flag is empty, and the command set by the screen activation
            // remains.
            if (_flaga_imv_calendar_click.equals("0")) {
                _dane_do_pobrania = _klucz + "KRO4852_";
                _flaga_imv_calendar_click = "0";
            }
            if (_flaga_imv_calendar_click.equals("1")) {
                _dane_do_pobrania = "DHE2870_";
                _flaga_imv_calendar_click = "0";
            }
            if (_flaga_ustaw_poziom.equals("1")) {
                _dane_do_pobrania = _klucz + "MOD6501_";
                _flaga_ustaw_poziom = "x";
            }
            if (_flaga_ustaw_poziom.equals("2")) {
                _dane_do_pobrania = _klucz + "MOD6502_";
                _flaga_ustaw_poziom = "x";
            }
            if (_flaga_ustaw_poziom.equals("3")) {
                _dane_do_pobrania = _klucz + "MOD6503_";
                _flaga_ustaw_poziom = "x";
            }
            if (_flaga_ustaw_poziom.equals("4")) {
                _dane_do_pobrania = _klucz + "MOD6500_";
                _flaga_ustaw_poziom = "x";
            }
        }
        // The first settings page sends its read command every tick.
        if (_flaga_ekran.equals("1_3_1")) {
            _dane_do_pobrania = _klucz + "GRM7475_";
        }
        // Counter 1 sends the first read command and 2 the second. At 3 the counter resets to 0
        // and the second command goes out again, so the ticks run first, second, second, first,
        // and so on.
        if (_flaga_ekran.equals("1_3_1_1")) {
            _flaga_screen_user2++;
            if (_flaga_screen_user2 == 1) {
                _dane_do_pobrania = _klucz + "EGN2312_";
            }
            if (_flaga_screen_user2 == 2) {
                _dane_do_pobrania = _klucz + "NIX9580_";
            }
            if (_flaga_screen_user2 > 2) {
                _flaga_screen_user2 = 0;
            }
        }
        // The main-screen poll command by default, replaced by a pending mode command whose flag
        // is then cleared.
        if (_flaga_ekran.equals("1_3_2")) {
            if (_flaga_poza_domem_click == 0) {
                _dane_do_pobrania = _klucz + "KRO4852_";
            }
            if (_flaga_kominek_click == 1) {
                _dane_do_pobrania = "TOD5489_";
                _flaga_kominek_click = 0;
            }
            if (_flaga_wietrzenie_click == 1) {
                _dane_do_pobrania = "ESO6835_";
                _flaga_wietrzenie_click = 0;
            }
            if (_flaga_poza_domem_click == 1) {
                _dane_do_pobrania = "TEC4530_";
                _flaga_poza_domem_click = 0;
            }
            if (_flaga_otwarte_okno_click == 1) {
                _dane_do_pobrania = "TEC4531_";
                _flaga_otwarte_okno_click = 0;
            }
        }
        // The polls keep the connection they have; a new one only when it is down or another unit is chosen.
        if (!_socket1.getConnected() || _port != 50000 + _numer_centrali) {
            // For example, after switching to unit 3 while connected on 50001, 50001 differs from
            // 50003 and a new connect starts. The write below still goes through the stream that
            // is current at that moment.
            _polaczenie();
        }
        // The command and the line ending go out as three separate writes.
        _senddata(_dane_do_pobrania);
        _senddata(BA.ObjectToString(Common.Chr(13)));
        _senddata(BA.ObjectToString(Common.Chr(10)));
        return "";
    }

    /**
     * A one-shot fired 500 ms after a connect button: it sends the key followed by the fixed
     * command, then CR LF.
     */
    public static String _timer_polacz_tick() throws Exception {
        _timer_polacz.setEnabled(false);
        _data = _klucz + "SRS6969_";
        _senddata(_data);
        _senddata(BA.ObjectToString(Common.Chr(13)));
        _senddata(BA.ObjectToString(Common.Chr(10)));
        return "";
    }

    /**
     * Counts down once a second. At 3 it starts the address fetch. At 0 it hides the labels,
     * resets to 30 and stops. For example, started at 30, the fetch begins 27 s after the send
     * button.
     */
    public static String _timer_trwa_laczenie_tick() throws Exception {
        _licznik_trwa_laczenie--;
        mostCurrent._label_licznik_trwa_laczenie.setText(BA.ObjectToCharSequence(_licznik_trwa_laczenie));
        // The fetch moves the poll counter to step 5, which also ends any part of the setup
        // sequence still running.
        if (_licznik_trwa_laczenie == 3) {
            _btn_pobierz_adresy_click();
        }
        if (_licznik_trwa_laczenie == 0) {
            _licznik_trwa_laczenie = 30;
            mostCurrent._label_trwa_laczenie.setVisible(false);
            mostCurrent._label_licznik_trwa_laczenie.setVisible(false);
            _timer_trwa_laczenie.setEnabled(false);
        }
        return "";
    }

    /**
     * Every 300 ms, sends one settings command: step 1 the three N values, step 2 the three W
     * values, step 3 the supply temperature and step 4 the heating control. For example, pending N
     * values 40, 60 and 80 give the key followed by N1_40N2_60N3_80.
     */
    public static String _timer_zmiana_ustawien_tick() throws Exception {
        _licznik_zmiana_ustwien++;
        if (_licznik_zmiana_ustwien == 1) {
            _dane_do_pobrania = _klucz + "N1_" + _n1_new + "N2_" + _n2_new + "N3_" + _n3_new;
        }
        if (_licznik_zmiana_ustwien == 2) {
            _dane_do_pobrania = _klucz + "W1_" + _w1_new + "W2_" + _w2_new + "W3_" + _w3_new;
        }
        if (_licznik_zmiana_ustwien == 3) {
            _dane_do_pobrania = _klucz + "TK_" + _temp_naw_new;
        }
        if (_licznik_zmiana_ustwien == 4) {
            _dane_do_pobrania = _klucz + "SO_" + _ster_ogrz_new;
        }
        // Step 5 stops the timer and resets the counter. Its command is not replaced, so step 4's
        // command is sent once more.
        if (_licznik_zmiana_ustwien == 5) {
            _timer_zmiana_ustawien.setEnabled(false);
            _flaga_zmiana_ustawien = 0;
            _licznik_zmiana_ustwien = 0;
        }
        // The polls keep the connection they have; a new one only when it is down or another unit is chosen.
        if (!_socket1.getConnected() || _port != 50000 + _numer_centrali) {
            _polaczenie();
        }
        _senddata(_dane_do_pobrania);
        _senddata(BA.ObjectToString(Common.Chr(13)));
        _senddata(BA.ObjectToString(Common.Chr(10)));
        return "";
    }

    /**
     * Saves both addresses to external storage and the key to private storage, under the selected
     * unit's file names; with unit 0, nothing is written.
     */
    public static String _zapis_ustawien() throws Exception {
        if (_numer_centrali == 1) {
            File.WriteString(File.getDirDefaultExternal(), "ip_lokalne.txt", _ip_lokalne);
            File.WriteString(File.getDirDefaultExternal(), "ip_zdalne.txt", _ip_zdalne);
            File.WriteString(File.getDirInternal(), "klucz.txt", _klucz);
        }
        if (_numer_centrali == 2) {
            File.WriteString(File.getDirDefaultExternal(), "ip_lokalne_2.txt", _ip_lokalne);
            File.WriteString(File.getDirDefaultExternal(), "ip_zdalne_2.txt", _ip_zdalne);
            File.WriteString(File.getDirInternal(), "klucz_2.txt", _klucz);
        }
        if (_numer_centrali == 3) {
            File.WriteString(File.getDirDefaultExternal(), "ip_lokalne_3.txt", _ip_lokalne);
            File.WriteString(File.getDirDefaultExternal(), "ip_zdalne_3.txt", _ip_zdalne);
            File.WriteString(File.getDirInternal(), "klucz_3.txt", _klucz);
        }
        if (_numer_centrali == 4) {
            File.WriteString(File.getDirDefaultExternal(), "ip_lokalne_4.txt", _ip_lokalne);
            File.WriteString(File.getDirDefaultExternal(), "ip_zdalne_4.txt", _ip_zdalne);
            File.WriteString(File.getDirInternal(), "klucz_4.txt", _klucz);
        }
        if (_numer_centrali == 5) {
            File.WriteString(File.getDirDefaultExternal(), "ip_lokalne_5.txt", _ip_lokalne);
            File.WriteString(File.getDirDefaultExternal(), "ip_zdalne_5.txt", _ip_zdalne);
            File.WriteString(File.getDirInternal(), "klucz_5.txt", _klucz);
        }
        return "";
    }

    /**
     * Posted from onResume. By the time it runs, another instance may be current, so resume is
     * raised only for the instance that posted it.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main current = main.mostCurrent;
            // The weak reference lets a destroyed instance be collected while the message waits;
            // get then returns null and nothing is raised.
            if (current != null && current == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                if (current == main.mostCurrent) {
                    main.processBA.raiseEvent(current._activity, "activity_resume");
                }
            }
        }
    }

    /**
     * Raises activity_keypress for one key, either at once or, for back, posted from onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;

        @Override
        public void run() {
            runDirectly(keyCode);
        }

        /**
         * A null result, meaning no handler ran, or a result of true consumes the key. A result of
         * false lets the platform handle the key, except for back, which finishes the activity
         * here.
         */
        public boolean runDirectly(int keyCode) {
            Boolean result = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    main.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Raises the item's event name with _click appended, passing the item title as the sender, and
     * always reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Checks every 5 ms until the root layout has a width, then fixes its height and width to the
     * measured values and calls afterFirstLayout once. It stops when no instance is current or the
     * layout has already been handled.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                // A width of 0 means the first layout pass has not happened yet, so the check is
                // posted again.
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pinning the measured size keeps later layout loads from resizing the root
                    // view.
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
