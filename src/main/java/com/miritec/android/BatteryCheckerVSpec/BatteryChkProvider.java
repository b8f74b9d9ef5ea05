/*
 * Draws a battery-meter home-screen widget from values kept in the "BatteryCheckerVSpecPrefsFile"
 * shared preferences, and keeps BatteryChkService running alongside it. onUpdate builds a
 * RemoteViews for each widget id. It picks the background and percent-backdrop images from
 * "set_backGround", the needle image from HariImageSelector, and whether a percent label shows by
 * comparing "level" against "set_parsent". It also wires a needle tap to an ACTION_CLICK start of
 * the service. onEnabled starts the service, onUpdate ends by restarting it, and onDeleted stops
 * it once the last widget is gone.
 */
package com.miritec.android.BatteryCheckerVSpec;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

public class BatteryChkProvider extends AppWidgetProvider {
  /**
   * Hides all four percent views, then shows at most one: 0 or 1 shows the relative layout, 2 or 3
   * the ptn3_4 text, 4 the ptn5 text and 5 the ptn6 text. Any other value, such as the -1 passed
   * from onUpdate, leaves all four hidden. For example, backImage 3 leaves only
   * id_tv_parsent_for_ptn3_4 visible.
   */
  private static void applyPercentVisibility(RemoteViews rv, int backImage) {
    rv.setViewVisibility(R.id.id_Relativelayout_parsent, View.GONE);
    rv.setViewVisibility(R.id.id_tv_parsent_for_ptn3_4, View.GONE);
    rv.setViewVisibility(R.id.id_tv_parsent_for_ptn5, View.GONE);
    rv.setViewVisibility(R.id.id_tv_parsent_for_ptn6, View.GONE);
    if ((backImage == 0) || (backImage == 1)) {
      rv.setViewVisibility(R.id.id_Relativelayout_parsent, View.VISIBLE);
    } else if ((backImage == 2) || (backImage == 3)) {
      rv.setViewVisibility(R.id.id_tv_parsent_for_ptn3_4, View.VISIBLE);
    } else if (backImage == 4) {
      rv.setViewVisibility(R.id.id_tv_parsent_for_ptn5, View.VISIBLE);
    } else if (backImage == 5) {
      rv.setViewVisibility(R.id.id_tv_parsent_for_ptn6, View.VISIBLE);
    }
  }

  public void onDeleted(Context context, int[] appWidgetIds) {
    super.onDeleted(context, appWidgetIds);
    Log.d("BatteryCheckerVSpec",
      "BatteryChkProvider - onDeleted");
    // The service stops only once no widget instance remains; the host has already removed the
    // deleted ones from the manager.
    if (AppWidgetManager.getInstance(context).getAppWidgetIds(
      new ComponentName(context, BatteryChkProvider.class)).length == 0) {
      context.stopService(
        new Intent(context, BatteryChkService.class));
    }
  }

  public void onEnabled(Context context) {
    super.onEnabled(context);
    Log.d("BatteryCheckerVSpec",
      "BatteryChkProvider - onEnabled");
    // The platform calls onEnabled when the first instance of this widget is placed; starting the
    // service then registers its battery receiver in BatteryChkService.onCreate.
    context.startService(new Intent(context, BatteryChkService.class));
  }

  public void onReceive(Context context, Intent intent) {
    super.onReceive(context, intent);
    Log.d("BatteryCheckerVSpec",
      "BatteryChkProvider - onReceive");

    // A delete broadcast is also routed to onDeleted here, which stops the service when no widget
    // ids remain for this provider.
    if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_DELETED)) {
      int[] appWidgetIds = intent.getIntArrayExtra(
        AppWidgetManager.EXTRA_APPWIDGET_ID);
      this.onDeleted(context, appWidgetIds);
    }
  }

  public void onUpdate(Context context, AppWidgetManager appWidgetManager,
    int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);

    Log.d("BatteryCheckerVSpec",
      "BatteryChkProvider - onUpdate");
    for (int appWidgetId : appWidgetIds) {
      Log.d("BatteryCheckerVSpec",
        "BatteryChkProvider - appWidgetUpdate");

      RemoteViews rv = new RemoteViews(context.getPackageName(),
        R.layout.appwidget);
      // Every widget gets the same action and request code 0, and PendingIntent matching ignores
      // extras, so the widgets share one PendingIntent; the service's click handling reads only
      // the action, not the widget id.
      Intent intent = new Intent(context, BatteryChkService.class);
      intent.setAction("com.miritec.android.BatteryCheckerVSpec.ACTION_CLICK");
      intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

      // Attach an on-click intent to the needle image
      PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
        0);
      rv.setViewVisibility(R.id.id_Relativelayout_parsent, View.GONE);
      rv.setOnClickPendingIntent(R.id.iv_battery_hari, pendingIntent);

      {
        SharedPreferences prefs = context.getSharedPreferences(
          "BatteryCheckerVSpecPrefsFile", Context.MODE_PRIVATE);
        // Defaults apply when nothing has been stored yet: background 0, level 50 and threshold 0,
        // so a fresh install shows the standard back with no percent label, because 50 is above 0.
        int backImage = prefs.getInt("set_backGround", 0);
        int level = prefs.getInt("level", 50);
        int nowParsent = prefs.getInt("set_parsent", 0);
        Log.d("BatteryCheckerVSpec",
          "BatteryChkProvider - appWidgetUpdate  backImage : " + backImage
          + " level : " + level);
        // Values 2 and 3 use the same images and differ only in which percent view shows; the
        // final else serves 5 and any other value, such as 6, which then gets pattern5_back but no
        // percent view.
        if (backImage == 0) {
          rv.setImageViewResource(R.id.iv_battery_back, R.drawable.btlmeter_back);
          rv
            .setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3);
        } else if (backImage == 1) {
          rv
            .setImageViewResource(R.id.iv_battery_back, R.drawable.btlmeter_back_alpha);
          rv.setImageViewResource(R.id.id_parsent_back,
            R.drawable.base_parsent3_alpha);
        } else if (backImage == 2) {
          rv
            .setImageViewResource(R.id.iv_battery_back, R.drawable.btlmeter_back_none);
          rv.setImageViewResource(R.id.id_parsent_back,
            R.drawable.base_parsent3_none);
        } else if (backImage == 3) {
          rv
            .setImageViewResource(R.id.iv_battery_back, R.drawable.btlmeter_back_none);
          rv.setImageViewResource(R.id.id_parsent_back,
            R.drawable.base_parsent3_none);
        } else if (backImage == 4) {
          rv.setImageViewResource(R.id.iv_battery_back, R.drawable.patern4_back);
          rv.setImageViewResource(R.id.id_parsent_back,
            R.drawable.base_parsent3_none);
        } else {
          rv.setImageViewResource(R.id.iv_battery_back, R.drawable.pattern5_back);
          rv.setImageViewResource(R.id.id_parsent_back,
            R.drawable.base_parsent3_none);
        }
        // The percent label appears only when the level has fallen to the threshold or below. With
        // level 15, threshold 20 and background 4, the ptn5 text shows; with level 50, all percent
        // views stay hidden.
        if (level <= nowParsent) {
          applyPercentVisibility(rv, backImage);
        } else {
          applyPercentVisibility(rv, -1);
        }
        // All four text views get the same number, so whichever one applyPercentVisibility made
        // visible shows the current level.
        rv.setTextViewText(R.id.id_tv_parsent, String.valueOf(level));
        rv
          .setTextViewText(R.id.id_tv_parsent_for_ptn3_4, String.valueOf(level));
        rv.setTextViewText(R.id.id_tv_parsent_for_ptn5, String.valueOf(level));
        rv.setTextViewText(R.id.id_tv_parsent_for_ptn6, String.valueOf(level));

        rv.setImageViewResource(R.id.iv_battery_hari, HariImageSelector.getHariImage(level, backImage));

        // Tell the AppWidgetManager to perform an update on the current app widget
        appWidgetManager.updateAppWidget(appWidgetId, rv);
      }
    }
    // サービスを再起動
    Intent iBchkSv = new Intent(context, BatteryChkService.class);
    // Stopping and then starting runs the service's onDestroy and onCreate again, so the receiver
    // is re-registered for the sticky ACTION_BATTERY_CHANGED broadcast and gets the current
    // battery status right away.
    context.stopService(iBchkSv);
    context.startService(iBchkSv);
  }
}
