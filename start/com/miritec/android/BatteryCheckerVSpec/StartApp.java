/*
 * Runs the app once as a user would meet it and prints the guide text and the widget's images and
 * percent, for looking at by hand rather than asserting.
 */
package com.miritec.android.BatteryCheckerVSpec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric standing in for the phone: the launcher opens the guide,
 * a home screen adds one widget, the host runs the service the provider asked for and the system
 * sends one battery broadcast (level from -Dlevel, 42 if unset). Prints what the user would see.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Application app = Host.app();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        View guide = launcher.findViewById(android.R.id.content);
        System.out.println("Guide screen: " + ((TextView) ((android.view.ViewGroup) guide).getChildAt(0)).getText());

        int widgetId = Host.addWidget();
        Intent started;
        Intent service = null;
        // Adding the widget may queue more than one start intent, so the queue is drained and the
        // last one is run.
        while ((started = Host.nextStartedService()) != null) {
            service = started;
        }
        Host.runService(service);

        // Integer.getInteger reads the system property "level", falling back to 42.
        int level = Integer.getInteger("level", 42);
        // Sticky, so the broadcast is kept for receivers registered afterwards; idling the looper
        // delivers it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
        shadowOf(Looper.getMainLooper()).idle();

        View widget = Host.widget(widgetId);
        System.out.println("Widget " + widgetId + " at level " + level + ":");
        System.out.println("  background: " + Host.image(widget, R.id.iv_battery_back));
        System.out.println("  needle:     " + Host.image(widget, R.id.iv_battery_hari));
        System.out.println("  percent:    " + percent(widget));
    }

    private static String percent(View widget) {
        Integer shown = Host.shownPercent(widget);
        if (shown == null) {
            return "hidden (above the threshold)";
        }
        // The relative layout holds its text in id_tv_parsent, while the other three percent views
        // are text views themselves.
        TextView text = widget.findViewById(shown == R.id.id_Relativelayout_parsent ? R.id.id_tv_parsent : shown);
        return text.getText() + " (" + widget.getResources().getResourceEntryName(shown) + ")";
    }
}
