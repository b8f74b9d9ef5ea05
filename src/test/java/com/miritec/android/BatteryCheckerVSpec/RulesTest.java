/*
 * Pins the smaller rules the jobs in JobsTest rest on: which needle drawable each level and
 * pattern selects, how the widget chooses images and percent view, the settings screen's branches
 * for charging, missing samples and units, the needle angle curve, and the licence listener's
 * answers. Most tests seed preferences and open the settings screen through Host.settings, then
 * read text and needle angles with JobsTest's helpers. Expected numbers come from the seeded
 * values, so each branch can be traced from its inputs.
 */
package com.miritec.android.BatteryCheckerVSpec;

import static com.miritec.android.BatteryCheckerVSpec.Host.*;
import static com.miritec.android.BatteryCheckerVSpec.JobsTest.angle;
import static com.miritec.android.BatteryCheckerVSpec.JobsTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the jobs rest on: needle images, the settings screen's branches, readings, licence. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Returns the drawable entry name, so the assertions below read as image names rather than
     * resource ids.
     */
    private static String hari(int level, int pattern) {
        return drawable(HariImageSelector.getHariImage(level, pattern));
    }

    @Test
    public void needleImageSets() {
        // Patterns 0 and 1 share the hari_N set; a level outside 0 to 100 falls back to 50.
        assertEquals("hari_37", hari(37, 0));
        assertEquals("hari_37", hari(37, 1));
        assertEquals("hari_0", hari(0, 0));
        assertEquals("hari_50", hari(101, 1));
        assertEquals("hari_50", hari(-1, 0));

        // Pattern 2 groups levels in tens rounded up: 1 to 10 give 01, 11 gives 02, 100 gives 10,
        // and only 0 gives 00; 37 under pattern 3 lands in bin 04, and 150 falls back to level 50,
        // bin 05.
        assertEquals("patern2_00", hari(0, 2));
        assertEquals("patern2_01", hari(1, 2));
        assertEquals("patern2_01", hari(10, 2));
        assertEquals("patern2_02", hari(11, 2));
        assertEquals("patern2_10", hari(100, 2));
        assertEquals("patern3_04", hari(37, 3));
        assertEquals("patern3_05", hari(150, 3));

        // Pattern 4 has no zero image, so 0 shows 001; pattern 5 serves any unknown pattern, such
        // as 9 or −1.
        assertEquals("patern4_hari_001", hari(0, 4));
        assertEquals("patern4_hari_001", hari(1, 4));
        assertEquals("patern4_hari_100", hari(100, 4));
        assertEquals("patern4_hari_050", hari(-5, 4));

        assertEquals("pattern5_hari_000", hari(0, 5));
        assertEquals("pattern5_hari_007", hari(7, 9));
        assertEquals("pattern5_hari_007", hari(7, -1));
        assertEquals("pattern5_hari_050", hari(200, 5));
    }

    @Test
    public void widgetPatternsAndThreshold() {
        int widgetId = addWidget();
        View widget = widget(widgetId);
        // With empty preferences the widget shows pattern 0 at level 50 and hides the percent.
        assertEquals("btlmeter_back", image(widget, R.id.iv_battery_back));
        assertEquals("base_parsent3", image(widget, R.id.id_parsent_back));
        assertEquals("hari_50", image(widget, R.id.iv_battery_hari));
        assertNull(shownPercent(widget));

        save("set_backGround", 5);
        save("level", 40);
        save("set_parsent", 40);
        widgetId = addWidget();
        widget = widget(widgetId);
        assertEquals("pattern5_back", image(widget, R.id.iv_battery_back));
        assertEquals("pattern5_hari_040", image(widget, R.id.iv_battery_hari));
        assertEquals(Integer.valueOf(R.id.id_tv_parsent_for_ptn6), shownPercent(widget));

        // Changing set_backGround alone does not redraw; the widget takes pattern 1 only when the
        // running service handles a battery broadcast.
        save("set_backGround", 1);
        runService(new Intent(app(), BatteryChkService.class));
        send(battery(40));
        widget = widget(widgetId);
        assertEquals("btlmeter_back_alpha", image(widget, R.id.iv_battery_back));
        assertEquals("base_parsent3_alpha", image(widget, R.id.id_parsent_back));
        assertEquals(Integer.valueOf(R.id.id_Relativelayout_parsent), shownPercent(widget));

        // The seek bar starts at the saved 40, so choosing button 6 and pressing OK keeps the
        // threshold and saves pattern 5.
        Configlation config = settings();
        config.findViewById(R.id.rgbtn_patern_6).performClick();
        config.findViewById(R.id.id_button_Ok).performClick();
        assertEquals(5, prefs().getInt("set_backGround", 0));
        assertEquals(40, prefs().getInt("set_parsent", 0));
        widget = widget(widgetId);
        assertEquals("pattern5_back", image(widget, R.id.iv_battery_back));
        assertEquals(Integer.valueOf(R.id.id_tv_parsent_for_ptn6), shownPercent(widget));

        config = settings();
        config.findViewById(R.id.rgbtn_patern_1).performClick();
        ((android.widget.SeekBar) config.findViewById(R.id.id_seekbar_parsent)).setProgress(39);
        config.findViewById(R.id.id_button_Ok).performClick();
        widget = widget(widgetId);
        assertEquals("btlmeter_back", image(widget, R.id.iv_battery_back));
        assertNull(shownPercent(widget));
    }

    @Test
    public void drainRateOnPowerAndWithoutSamples() {
        // While charging on AC, rate and remaining time show dashes and needle 3 rests at −105,
        // the bottom of the same line as −42 for 3; 30 minutes since plug-in read "0h 30m".
        save("plugged", BatteryManager.BATTERY_PLUGGED_AC);
        save("status", BatteryManager.BATTERY_STATUS_CHARGING);
        save("Time_old", 1000L);
        save("Time_new", 181000L);
        save("power-on-time", System.currentTimeMillis() - 30 * 60000L);
        Configlation config = settings();
        assertEquals("-- --　m／％", text(config, R.id.id_tv_nenpi));
        assertEquals("-- h -- m", text(config, R.id.id_tv_nokori_zikan));
        assertEquals(-105f, angle(config, R.id.id_iv_hari_3), 0.001f);
        assertEquals("Since charging started", text(config, R.id.id_tv_zyuden_kara_title));
        assertEquals("0h 30m", text(config, R.id.id_tv_zyuden_kara));
        assertEquals("-- -- --", text(config, R.id.id_tv_zenkai_zyuden));
        assertEquals("plugged ac", text(config, R.id.id_tv_plugged));
        assertNotNull(config.findViewById(R.id.id_iv_indicator_ac_green).getAnimation());
        assertEquals(View.INVISIBLE, config.findViewById(R.id.id_iv_indicator_usb_green).getVisibility());
        assertNotNull(config.findViewById(R.id.id_iv_indicator_charging_green).getAnimation());

        save("plugged", BatteryManager.BATTERY_PLUGGED_USB);
        // Without a plug-in time, the time since charging has nothing to count from.
        prefs().edit().remove("power-on-time").commit();
        config = settings();
        assertEquals("-- h -- m", text(config, R.id.id_tv_nokori_zikan));
        assertEquals("-- -- --", text(config, R.id.id_tv_zyuden_kara));
        assertNotNull(config.findViewById(R.id.id_iv_indicator_usb_green).getAnimation());
        assertEquals(View.INVISIBLE, config.findViewById(R.id.id_iv_indicator_ac_green).getVisibility());

        save("plugged", 0);
        save("Time_old", 0L);
        config = settings();
        assertEquals("-- --　m／％", text(config, R.id.id_tv_nenpi));
        assertEquals("-- h -- m", text(config, R.id.id_tv_nokori_zikan));
        assertEquals("-- -- --", text(config, R.id.id_tv_zyuden_kara));
    }

    @Test
    public void drainRateUnderAMinuteIsInSeconds() {
        // Samples 30,000 ms apart give 30 seconds per percent, so 80 percent lasts 2400 s, "0h 40m
        // 0s", and 0.5 minutes puts needle 3 at −94.5.
        save("level", 80);
        save("Time_old", 1000L);
        save("Time_new", 31000L);
        save("temperature", 315);
        // A saved Fahrenheit choice makes the screen open in Fahrenheit with the matching meter
        // image.
        prefs().edit().putBoolean("tempmeter_is_celsius", false).commit();
        Configlation config = settings();
        assertEquals("30　s／％", text(config, R.id.id_tv_nenpi));
        assertEquals("0h 40m 0s", text(config, R.id.id_tv_nokori_zikan));
        assertEquals(-94.5f, angle(config, R.id.id_iv_hari_3), 0.001f);
        assertEquals("88.0 F", text(config, R.id.id_tv_temperature));
        assertEquals("meter_temp_f", image(config.getWindow().getDecorView(), R.id.id_iv_meter_temp));
    }

    @Test
    public void needleAngles() throws Exception {
        // The method is private and static, hence setAccessible and invoke with a null receiver.
        // Type 0 runs from −15 at 3000 to 0 at 3500 and 18 at 4200; type 2 gains 2.25 degrees per
        // unit between 5 and 20.
        Method angle = Configlation.class.getDeclaredMethod("calculateMeterAngle", int.class, float.class);
        angle.setAccessible(true);
        assertEquals(-15f, (float) angle.invoke(null, 0, 3000f), 0.001f);
        assertEquals(0f, (float) angle.invoke(null, 0, 3500f), 0.001f);
        assertEquals(18f, (float) angle.invoke(null, 0, 4200f), 0.001f);
        assertEquals(0f, (float) angle.invoke(null, 1, 500f), 0.001f);
        assertEquals(18f, (float) angle.invoke(null, 1, 600f), 0.001f);
        assertEquals(0f, (float) angle.invoke(null, 2, 5f), 0.001f);
        assertEquals(33.75f, (float) angle.invoke(null, 2, 20f), 0.001f);
        assertEquals(56.25f, (float) angle.invoke(null, 2, 45f), 0.001f);
        assertEquals(78.75f, (float) angle.invoke(null, 2, 90f), 0.001f);
        assertEquals(100f, (float) angle.invoke(null, 2, 121f), 0.001f);
    }

    @Test
    public void receiverIgnoresOtherActions() {
        // The service is created but never started; a receiver given an action other than battery
        // change must write no preferences.
        BatteryChkService service = Robolectric.buildService(BatteryChkService.class).create().get();
        new BatteryChangeReceiver(service).onReceive(app(), new Intent(Intent.ACTION_POWER_CONNECTED));
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void chargeLengthNeedsAPlugInTime() {
        // Unplugging always saves the off time, but a charge length needs a saved plug-in time.
        send(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertTrue(prefs().getLong("power-off-time", 0) > 0);
        assertFalse(prefs().contains("power-time-zenkai"));
    }

    @Test
    public void licenceAnswers() {
        // Only built, never created, so no licence check ran and a() can set RESULT_OK.
        LVLActivity allowed = Robolectric.buildActivity(LVLActivity.class).get();
        new LicenseResultListener(allowed).a();
        assertTrue(allowed.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(allowed).getResultCode());

        LVLActivity failed = Robolectric.buildActivity(LVLActivity.class).get();
        new LicenseResultListener(failed).c();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("applicationError Code"));
        assertTrue(failed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());

        // setup ran the check, whose refusal already set RESULT_CANCELED; a later a() leaves that
        // result as it is.
        LVLActivity refused = Robolectric.buildActivity(LVLActivity.class).setup().get();
        new LicenseResultListener(refused).a();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
    }
}
