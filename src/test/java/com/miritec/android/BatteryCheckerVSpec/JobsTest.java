/*
 * Drives each job the way a user and the phone would: seeding preferences, adding widgets, sending
 * system broadcasts, tapping widget views and settings controls. Each test then checks what the
 * app leaves behind: saved preferences, the drawable each widget image shows, which percent view
 * is visible, which services and activities were started or stopped. Screen values are worked out
 * from the seeded numbers, so a change to a seed moves several expectations at once. The static
 * helpers text, checkedRadios and angle are shared with RulesTest.
 */
package com.miritec.android.BatteryCheckerVSpec;

import static com.miritec.android.BatteryCheckerVSpec.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** One test a job of shared/JOBS.md, through the app as the manifest and the host join it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * The action a widget tap sends to the service; a test taps the needle and compares the
     * started intent against it.
     */
    private static final String CLICK = "com.miritec.android.BatteryCheckerVSpec.ACTION_CLICK";

    @Test
    public void guideScreenOpens() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The guide's TextView is the first child of the content frame; isShown also requires
        // every ancestor to be visible.
        View guide = ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) guide).getText().toString().contains("home screen"));
        assertTrue(guide.isShown());
    }

    @Test
    public void widgetIsDrawnFromPrefs() {
        // Pattern 2 with level 15 and threshold 20: 15 is at or below 20, so the percent shows,
        // and 15 falls in the 11 to 20 bin, giving needle "patern2_02".
        save("set_backGround", 2);
        save("level", 15);
        save("set_parsent", 20);
        View widget = widget(addWidget());
        assertEquals("btlmeter_back_none", image(widget, R.id.iv_battery_back));
        assertEquals("base_parsent3_none", image(widget, R.id.id_parsent_back));
        assertEquals("patern2_02", image(widget, R.id.iv_battery_hari));
        assertEquals(Integer.valueOf(R.id.id_tv_parsent_for_ptn3_4), shownPercent(widget));
        assertEquals("15", ((TextView) widget.findViewById(R.id.id_tv_parsent_for_ptn3_4)).getText());
        // Adding the widget also leaves a stop request for the service in the shadow's queue, and
        // it must name BatteryChkService.
        assertEquals(BatteryChkService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());

        // The update already started the service; clearing the queue makes the next started intent
        // the tap's own.
        clearStartedServices();
        // Clicking a view inflated from RemoteViews fires its pending intent, which Robolectric
        // records as a started service.
        widget.findViewById(R.id.iv_battery_hari).performClick();
        Intent tap = nextStartedService();
        assertEquals(CLICK, tap.getAction());
        assertEquals(BatteryChkService.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void serviceFollowsTheWidgets() {
        // The host sends ENABLED to the provider when its first widget appears, and the provider
        // answers by starting the service.
        send(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
                .setComponent(new ComponentName(app(), BatteryChkProvider.class)));
        assertEquals(BatteryChkService.class.getName(), nextStartedService().getComponent().getClassName());
        // The host has removed the last widget from the manager when it tells the provider.
        send(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setComponent(new ComponentName(app(), BatteryChkProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1));
        assertEquals(BatteryChkService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void batteryReadingsAreSavedAndDrawn() {
        int widgetId = addWidget();
        // addWidget queued the start intent; running it must put the service in the foreground and
        // register it for battery broadcasts, battery(0) serving only to match that filter.
        BatteryChkService service = runService(nextStartedService());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(shadowOf(app()).hasReceiverForIntent(battery(0)));
        // Threshold 30 makes the boundary visible: level 30 shows the percent, level 31 hides it,
        // so the comparison includes the threshold.
        save("set_parsent", 30);

        long before = System.currentTimeMillis();
        send(battery(30).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4150)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        assertEquals(30, prefs().getInt("level", 0));
        assertEquals(BatteryManager.BATTERY_STATUS_CHARGING, prefs().getInt("status", 0));
        assertEquals(BatteryManager.BATTERY_HEALTH_GOOD, prefs().getInt("health", 0));
        assertEquals(BatteryManager.BATTERY_PLUGGED_USB, prefs().getInt("plugged", 0));
        assertEquals(4150, prefs().getInt("voltage", 0));
        assertEquals(315, prefs().getInt("temperature", 0));
        assertEquals("Li-ion", prefs().getString("technology", null));
        // A first reading writes only Time_new; Time_old stays absent until a second reading moves
        // Time_new into it.
        long first = prefs().getLong("Time_new", 0);
        assertTrue(first >= before && first <= System.currentTimeMillis());
        assertFalse(prefs().contains("Time_old"));
        View widget = widget(widgetId);
        // Pattern 0 is the default, whose needle set is hari_N, and whose percent lives in the
        // relative layout.
        assertEquals("hari_30", image(widget, R.id.iv_battery_hari));
        assertEquals(Integer.valueOf(R.id.id_Relativelayout_parsent), shownPercent(widget));

        send(battery(31));
        assertEquals(first, prefs().getLong("Time_old", 0));
        // The second reading's time may equal the first one's when both land in the same
        // millisecond, hence >=.
        assertTrue(prefs().getLong("Time_new", 0) >= first);
        widget = widget(widgetId);
        assertEquals("hari_31", image(widget, R.id.iv_battery_hari));
        assertNull(shownPercent(widget));

        // The service redrew the widget, and the redrawn views must still carry the tap intent.
        clearStartedServices();
        widget.findViewById(R.id.iv_battery_hari).performClick();
        assertEquals(CLICK, nextStartedService().getAction());

        // Destroying the service must unregister its battery receiver and take it out of the
        // foreground.
        service.onDestroy();
        assertFalse(shadowOf(app()).hasReceiverForIntent(battery(0)));
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void widgetTapOpensSettings() {
        int widgetId = addWidget();
        clearStartedServices();
        // A tap starts the service with the click action; handling it opens the settings screen.
        widget(widgetId).findViewById(R.id.iv_battery_hari).performClick();
        BatteryChkService service = runService(nextStartedService());
        Intent opened = shadowOf(service).getNextStartedActivity();
        assertEquals(Configlation.class.getName(), opened.getComponent().getClassName());
        // An activity started from a service must carry FLAG_ACTIVITY_NEW_TASK, since there is no
        // calling activity task to join.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void chargeIsTimed() {
        long before = System.currentTimeMillis();
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        long on = prefs().getLong("power-on-time", 0);
        assertTrue(on >= before && on <= System.currentTimeMillis());
        // Backdating the plug-in by 95 minutes (5,700,000 ms) makes the charge length off − on +
        // 5,700,000 ms, whatever the real gap between the two broadcasts.
        save("power-on-time", on - 95 * 60000L);
        send(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        long off = prefs().getLong("power-off-time", 0);
        assertTrue(off >= on && off <= System.currentTimeMillis());
        assertEquals(off - on + 95 * 60000L, prefs().getLong("power-time-zenkai", 0));
    }

    @Test
    public void licenceRefusalClosesSettings() {
        // Built without a widget id; its first act is to ask LVLActivity for a licence result.
        Configlation config = Robolectric.buildActivity(Configlation.class).setup().get();
        Intent request = shadowOf(config).getNextStartedActivityForResult().intent;
        assertEquals(LVLActivity.class.getName(), request.getComponent().getClassName());

        LVLActivity lvl = Robolectric.buildActivity(LVLActivity.class, request).setup().get();
        assertTrue(lvl.getWindow().hasFeature(Window.FEATURE_INDETERMINATE_PROGRESS));
        // The stub checker sets c.a to its refusal code before answering, so the toast ends with
        // that code.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("No Licensed Code : \n" + com.android.vending.licensing.c.a));
        assertTrue(lvl.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(lvl).getResultCode());

        // Handing the refusal back to settings must stop the service and close the screen.
        shadowOf(config).receiveResult(request, shadowOf(lvl).getResultCode(), null);
        assertEquals(BatteryChkService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertTrue(config.isFinishing());
    }

    @Test
    public void settingsShowTheBattery() {
        // Worked values: 4150 mV reads 4.15 V and 315 tenths 31.5 ℃; samples 180,000 ms apart give
        // 3 minutes per percent, so 50 percent left lasts 150 minutes, "2h 30m 0s".
        save("status", BatteryManager.BATTERY_STATUS_DISCHARGING);
        save("health", BatteryManager.BATTERY_HEALTH_GOOD);
        save("level", 50);
        save("voltage", 4150);
        save("temperature", 315);
        prefs().edit().putString("technology", "Li-ion").commit();
        save("Time_old", 1000L);
        save("Time_new", 181000L);
        // No power-on-time is saved, so the title reads "since charging ended" and the 125 minutes
        // since unplugging show as "2h 5m"; the 90-minute last charge shows as "1h 30m".
        save("power-off-time", System.currentTimeMillis() - 125 * 60000L);
        save("power-time-zenkai", 90 * 60000L);
        save("set_parsent", 25);
        save("set_backGround", 3);

        Configlation config = settings();
        assertEquals("discharging", text(config, R.id.id_tv_status));
        assertEquals("good", text(config, R.id.id_tv_health));
        assertEquals("-- -- --", text(config, R.id.id_tv_plugged));
        assertEquals("Li-ion", text(config, R.id.id_tv_technology));
        assertEquals("50", text(config, R.id.id_tv_level));
        assertEquals("4.15 V", text(config, R.id.id_tv_voltage));
        assertEquals("31.5 ℃", text(config, R.id.id_tv_temperature));
        assertEquals("3　m／％", text(config, R.id.id_tv_nenpi));
        assertEquals("2h 30m 0s", text(config, R.id.id_tv_nokori_zikan));
        assertEquals("Since charging ended", text(config, R.id.id_tv_zyuden_kara_title));
        assertEquals("2h 5m", text(config, R.id.id_tv_zyuden_kara));
        assertEquals("1h 30m", text(config, R.id.id_tv_zenkai_zyuden));
        // Needle 1 is voltage: RulesTest puts 3500 mV at 0 and 4200 mV at 18, and 650 × 18 / 700 =
        // 16.714285 for 4150 mV. Needle 3 is the drain rate: the expected values below 5 lie on
        // one line of 21 degrees per unit, so 3 gives −42.
        assertEquals(16.714285f, angle(config, R.id.id_iv_hari_1), 0.001f);
        assertEquals(-38.85f, angle(config, R.id.id_iv_hari_2), 0.001f);
        assertEquals(-42f, angle(config, R.id.id_iv_hari_3), 0.001f);
        // Good health and discharging with nothing plugged animate the green health, red charging
        // and both red plug lights, and leave their opposites invisible.
        assertNotNull(config.findViewById(R.id.id_iv_indicator_health_green).getAnimation());
        assertEquals(View.INVISIBLE, config.findViewById(R.id.id_iv_indicator_health_red).getVisibility());
        assertNotNull(config.findViewById(R.id.id_iv_indicator_charging_red).getAnimation());
        assertEquals(View.INVISIBLE, config.findViewById(R.id.id_iv_indicator_charging_green).getVisibility());
        assertNotNull(config.findViewById(R.id.id_iv_indicator_ac_red).getAnimation());
        assertNotNull(config.findViewById(R.id.id_iv_indicator_usb_red).getAnimation());
        assertEquals(View.INVISIBLE, config.findViewById(R.id.id_iv_indicator_ac_green).getVisibility());
        // The seek bar starts from set_parsent, and set_backGround 3 checks the fourth button,
        // buttons being numbered one above the pattern.
        assertEquals(25, ((android.widget.SeekBar) config.findViewById(R.id.id_seekbar_parsent)).getProgress());
        assertEquals("25", text(config, R.id.id_disp_parsent));
        assertEquals(1, checkedRadios(config));
        assertTrue(((android.widget.RadioButton) config.findViewById(R.id.rgbtn_patern_4)).isChecked());
        assertEquals("meter_temp", image(config.getWindow().getDecorView(), R.id.id_iv_meter_temp));
    }

    @Test
    public void patternRadioPicksThePattern() {
        Configlation config = settings();
        config.findViewById(R.id.rgbtn_patern_3).performClick();
        assertEquals(1, checkedRadios(config));
        assertTrue(((android.widget.RadioButton) config.findViewById(R.id.rgbtn_patern_3)).isChecked());
        // Button n sets pattern n − 1: button 3 gives 2 and button 6 gives 5, and the group keeps
        // exactly one checked.
        assertEquals(2, Configlation.meterPattern);
        config.findViewById(R.id.rgbtn_patern_6).performClick();
        assertEquals(1, checkedRadios(config));
        assertEquals(5, Configlation.meterPattern);
    }

    @Test
    public void seekBarSetsTheThreshold() {
        Configlation config = settings();
        ((android.widget.SeekBar) config.findViewById(R.id.id_seekbar_parsent)).setProgress(45);
        assertEquals("45", text(config, R.id.id_disp_parsent));
        // Moving the bar updates the label and the field only; nothing is saved until OK.
        assertEquals(45, config.mPb_value);
        assertFalse(prefs().contains("set_parsent"));
    }

    @Test
    public void temperatureMeterSwitchesUnit() {
        save("temperature", 315);
        Configlation config = settings();
        View meter = config.findViewById(R.id.id_iv_meter_temp);
        meter.performClick();
        assertEquals("meter_temp_f", image(config.getWindow().getDecorView(), R.id.id_iv_meter_temp));
        assertEquals("88.0 F", text(config, R.id.id_tv_temperature));
        // Each tap flips the unit and saves the choice under tempmeter_is_celsius, so the screen
        // reopens in the same unit.
        assertFalse(prefs().getBoolean("tempmeter_is_celsius", true));
        meter.performClick();
        assertEquals("meter_temp", image(config.getWindow().getDecorView(), R.id.id_iv_meter_temp));
        assertEquals("31.5 ℃", text(config, R.id.id_tv_temperature));
        assertTrue(prefs().getBoolean("tempmeter_is_celsius", false));
    }

    @Test
    public void okSavesAndRedrawsTheWidgets() {
        int widgetId = addWidget();
        save("level", 50);
        Configlation config = settings();
        // Button 5 saves pattern 4, and level 50 at or below the threshold 60 shows the percent in
        // the pattern-5 view.
        config.findViewById(R.id.rgbtn_patern_5).performClick();
        ((android.widget.SeekBar) config.findViewById(R.id.id_seekbar_parsent)).setProgress(60);
        clearStartedServices();
        config.findViewById(R.id.id_button_Ok).performClick();

        assertEquals(60, prefs().getInt("set_parsent", 0));
        assertEquals(4, prefs().getInt("set_backGround", 0));
        // OK starts the service again, redraws every widget from the new settings, and returns
        // RESULT_OK with the widget id it was opened for.
        assertEquals(BatteryChkService.class.getName(), nextStartedService().getComponent().getClassName());
        View widget = widget(widgetId);
        assertEquals("patern4_back", image(widget, R.id.iv_battery_back));
        assertEquals("patern4_hari_050", image(widget, R.id.iv_battery_hari));
        assertEquals(Integer.valueOf(R.id.id_tv_parsent_for_ptn5), shownPercent(widget));
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertEquals(7, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(config.isFinishing());

        clearStartedServices();
        widget.findViewById(R.id.iv_battery_hari).performClick();
        assertEquals(CLICK, nextStartedService().getAction());
    }

    /**
     * Both helpers throw ClassCastException if the id names a view of another type.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A radio group should leave exactly one button checked; the tests expect 1.
     */
    static int checkedRadios(Activity activity) {
        int checked = 0;
        for (int id : new int[] {R.id.rgbtn_patern_1, R.id.rgbtn_patern_2, R.id.rgbtn_patern_3,
                R.id.rgbtn_patern_4, R.id.rgbtn_patern_5, R.id.rgbtn_patern_6}) {
            checked += ((android.widget.RadioButton) activity.findViewById(id)).isChecked() ? 1 : 0;
        }
        return checked;
    }

    /** The angle a settings needle swings to. */
    static float angle(Activity activity, int id) {
        try {
            java.lang.reflect.Field to = android.view.animation.RotateAnimation.class.getDeclaredField("mToDegrees");
            to.setAccessible(true);
            return to.getFloat(activity.findViewById(id).getAnimation());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
