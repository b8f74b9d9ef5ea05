/*
 * Handles system battery-change broadcasts for the widget. Each broadcast copies the battery
 * extras and an update time into the "BatteryCheckerVSpecPrefsFile" preferences. It then rebuilds
 * the widget layout from the new level and from the threshold ("set_parsent") and pattern
 * ("set_backGround") that ConfigClickListener saves. The rebuilt views go to every widget instance
 * of BatteryChkProvider. The service passed in supplies the context for preferences, the widget
 * manager and the package name.
 */
package com.miritec.android.BatteryCheckerVSpec;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.util.Log;
import android.widget.RemoteViews;

final class BatteryChangeReceiver
    extends BroadcastReceiver
{
	/**
	 * Set once in the constructor and used as the Context for preferences, AppWidgetManager and
	 * RemoteViews, rather than the broadcast's own context.
	 */
	private BatteryChkService batteryService;
	
	BatteryChangeReceiver(BatteryChkService service) {
		batteryService = service;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent)
	{
		Log.d("BatteryCheckerVSpec", "mBroadcastReceiver - onReceive");
		String action = intent.getAction();
		// Any other action leaves the preferences and the widget untouched.
		if(action.equals(Intent.ACTION_BATTERY_CHANGED))
		{
			Log.d("BatteryCheckerVSpec", "mBroadcastReceiver - ACTION_BATTERY_CHANGED");
			// Missing int extras read as 0 and a missing technology extra as null. Temperature is
			// stored raw, and the configuration screen divides it by 10 to show Celsius.
			final int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
			final int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
			final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			final int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
			final int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
			final int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
			final String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
			final long current = System.currentTimeMillis();

			final SharedPreferences prefs = batteryService.getSharedPreferences("BatteryCheckerVSpecPrefsFile", Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = prefs.edit();

			Log.d("BatteryCheckerVSpec", "mBroadcastReceiver level : " + level
                                           + " status : " + status
                                           + " health : " + health
                                           + " plugged : " + plugged
                                           + " voltage : " + voltage
                                           + " temperature : " + temperature
                                           + " technology : " + technology);

			// Both settings are read before this update's writes and default to 0 when the
			// configuration screen has never saved them.
			final int setParsent = prefs.getInt("set_parsent", 0);
			final int patern = prefs.getInt("set_backGround", 0);
			editor.putInt("level", level);
			editor.putInt("status", status);
			editor.putInt("health", health);
			editor.putInt("plugged", plugged);
			editor.putInt("voltage", voltage);
			editor.putInt("temperature", temperature);
			editor.putString("technology", technology);
			// The previous update time moves to Time_old once one has been stored
			final long timeNew = prefs.getLong("Time_new", 0);
			// Trace: the first broadcast at t1 writes only Time_new=t1 and leaves Time_old unset.
			// The next one at t2 writes Time_old=t1 and Time_new=t2.
			if(timeNew == 0){
				editor.putLong("Time_new", current);
			}
			else {
				editor.putLong("Time_old", timeNew);
				editor.putLong("Time_new", current);
			}
			// commit() writes synchronously, so the read-back log at the end already sees this
			// update's values.
			editor.commit();
			Log.d("BatteryCheckerVSpec", "BatteryChkProvider - patern : " + patern);

			final AppWidgetManager wManager = AppWidgetManager.getInstance(this.batteryService);
			final RemoteViews views = new RemoteViews(batteryService.getPackageName(), R.layout.appwidget);
			final Intent newIntent = new Intent(context, BatteryChkService.class);
			newIntent.setAction("com.miritec.android.BatteryCheckerVSpec.ACTION_CLICK");
			// Uses the same service, action, request code 0 and flags 0 as ConfigClickListener, so
			// a tap on the needle image starts BatteryChkService with ACTION_CLICK whichever path
			// last built the views.
			final PendingIntent pending = PendingIntent.getService(context, 0, newIntent, 0);


			views.setImageViewResource(R.id.iv_battery_hari, HariImageSelector.getHariImage(level, patern));
			views.setOnClickPendingIntent(R.id.iv_battery_hari, pending);
			// All four percent text views get the level, and applyPercentVisibility alone decides
			// which of them is visible.
			views.setTextViewText(R.id.id_tv_parsent, String.valueOf(level));
			views.setTextViewText(R.id.id_tv_parsent_for_ptn3_4, String.valueOf(level));
			views.setTextViewText(R.id.id_tv_parsent_for_ptn5, String.valueOf(level));
			views.setTextViewText(R.id.id_tv_parsent_for_ptn6, String.valueOf(level));

			// At or below the saved threshold the percent view for the current pattern is shown,
			// otherwise -1 hides them all. With a threshold of 20, level 20 passes patern and level
			// 21 passes -1.
			if (level <= setParsent) {
				BatteryChkService.applyPercentVisibility(views, patern);
			}
			else {
				BatteryChkService.applyPercentVisibility(views, -1);
			}
			    
			// Patterns 2 and 3 share the same backgrounds, and any value other than 0–4 falls
			// through to pattern5_back. This mapping matches the one in ConfigClickListener.
			if (patern == 0) {
				views.setImageViewResource(R.id.iv_battery_back, R.drawable.btlmeter_back);
				views.setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3);
			} else if (patern == 1) {
				views.setImageViewResource(R.id.iv_battery_back, R.drawable.btlmeter_back_alpha);
				views.setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3_alpha);
			} else if (patern == 2) {
				views.setImageViewResource(R.id.iv_battery_back, R.drawable.btlmeter_back_none);
				views.setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3_none);
			} else if (patern == 3) {
				views.setImageViewResource(R.id.iv_battery_back, R.drawable.btlmeter_back_none);
				views.setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3_none);
			} else if (patern == 4) {
				views.setImageViewResource(R.id.iv_battery_back, R.drawable.patern4_back);
				views.setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3_none);
			} else {
				views.setImageViewResource(R.id.iv_battery_back, R.drawable.pattern5_back);
				views.setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3_none);
			}
			// Replaces the whole view set of every placed widget of this provider, so each view
			// the layout needs must be set above.
			wManager.updateAppWidget(wManager.getAppWidgetIds(new ComponentName(this.batteryService, BatteryChkProvider.class)), views);
			
			// Values are read back from preferences, so this log shows what was actually stored.
			Log.d("BatteryCheckerVSpec", "mBroadcastReceiver After level : " + prefs.getInt("level", 0)
                                           + " status : " + prefs.getInt("status", 0)
                                           + " health : " + prefs.getInt("health", 0)
                                           + " plugged : " + prefs.getInt("plugged", 0)
                                           + " voltage : " + prefs.getInt("voltage", 0)
                                           + " temperature : " + prefs.getInt("temperature", 0)
                                           + " technology : " + prefs.getString("technology", "")
                                           + " Time_new : " + prefs.getLong("Time_new", 0)
                                           + " Time_old : " + prefs.getLong("Time_old", 0));
		}
	}
}
