/*
 * Gives the tests one place to reach Robolectric's application and the preferences file the app
 * keeps its readings and settings in. It also delivers broadcasts and runs the main looper until
 * they are handled, adds widgets through the shadow AppWidgetManager and reads back their views,
 * and brings up the settings activity past its licence step. Tests seed preferences with save,
 * drive the app through send, addWidget or runService, then read the outcome through widget, image
 * and shownPercent.
 */
package com.miritec.android.BatteryCheckerVSpec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the phone does for the tests: widgets, broadcasts, prefs and the settings screen. */
final class Host {
    private Host() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // The name must match the file the app itself writes, or seeded values and assertions
        // would go to a different file; mode 0 is Context.MODE_PRIVATE.
        return app().getSharedPreferences("BatteryCheckerVSpecPrefsFile", 0);
    }

    static void save(String key, int value) {
        // commit writes synchronously, so the value is in place before the code under test reads
        // it on the next line.
        prefs().edit().putInt(key, value).commit();
    }

    static void save(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    static void send(Intent intent) {
        app().sendBroadcast(intent);
        // Receivers run on the main looper, so without idling them their effects would not yet be
        // visible when send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent battery(int level) {
        // Only the level extra is set, so a receiver reading any other battery extra gets its
        // default.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level);
    }

    static int addWidget() {
        // The shadow registers a widget with this layout for the provider and has the provider
        // update it, so the view is already drawn from the current preferences; the returned id is
        // what widget() takes.
        return shadowOf(AppWidgetManager.getInstance(app())).createWidget(BatteryChkProvider.class, R.layout.appwidget);
    }

    static View widget(int widgetId) {
        return shadowOf(AppWidgetManager.getInstance(app())).getViewFor(widgetId);
    }

    /** The name of the drawable resource an image view shows. */
    static String image(View root, int id) {
        ImageView view = root.findViewById(id);
        // Robolectric records the resource id a drawable was loaded from, and the entry name drops
        // package and type, so R.drawable.hari_30 reads as "hari_30".
        return app().getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    static String drawable(int resId) {
        return app().getResources().getResourceEntryName(resId);
    }

    /** Which of the four percent views shows, or null when all are gone. */
    static Integer shownPercent(View root) {
        // Every view not shown must be GONE, never INVISIBLE; if several were VISIBLE, the last
        // one in this array order would be returned.
        Integer shown = null;
        for (int id : new int[] {R.id.id_Relativelayout_parsent, R.id.id_tv_parsent_for_ptn3_4,
                R.id.id_tv_parsent_for_ptn5, R.id.id_tv_parsent_for_ptn6}) {
            int visibility = root.findViewById(id).getVisibility();
            if (visibility == View.VISIBLE) {
                shown = id;
            } else {
                assertEquals(View.GONE, visibility);
            }
        }
        return shown;
    }

    /** Runs the service that an intent started, as the host would. */
    static BatteryChkService runService(Intent intent) {
        // Runs onCreate, then onStartCommand with flags 0 and start id 1, and returns the live
        // service so a test can inspect it or call onDestroy.
        return Robolectric.buildService(BatteryChkService.class, intent).create().startCommand(0, 1).get();
    }

    static Intent nextStartedService() {
        // Each call takes one intent off the shadow's queue and gives null once it is empty, so a
        // test may have to clear earlier starts first.
        return shadowOf(app()).getNextStartedService();
    }

    static void clearStartedServices() {
        shadowOf(app()).clearStartedServices();
    }

    /** The settings screen behind the licence, where its own jobs are tried. */
    static Configlation settings() {
        // Widget id 7 rides along so the OK result can be checked for it; setup runs create, start
        // and resume, and in creating the activity asks for the licence screen for a result.
        ActivityController<Configlation> controller = Robolectric.buildActivity(Configlation.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup();
        Configlation config = controller.get();
        // Answering that pending request with RESULT_OK lets the screen go on as if licensed,
        // since the stub checker by itself always refuses.
        Intent lvl = shadowOf(config).getNextStartedActivityForResult().intent;
        shadowOf(config).receiveResult(lvl, Activity.RESULT_OK, null);
        return config;
    }
}
