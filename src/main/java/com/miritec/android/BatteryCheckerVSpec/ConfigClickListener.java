/*
 * One click listener serves every control on the Configlation screen and picks its action by
 * comparing the clicked view. The OK button saves the threshold and pattern, rebuilds and pushes
 * the widget views from the last stored level, and then ends the screen with RESULT_OK. The
 * temperature meter switches between Celsius and Fahrenheit and remembers the choice. Each radio
 * button sets Configlation.meterPattern, which the OK branch reads later, and any other view
 * selects pattern 5. State is shared through Configlation's static preferences and views and
 * through the instance fields mPb_value and mAppWidgetId.
 */
package com.miritec.android.BatteryCheckerVSpec;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

final class ConfigClickListener
	implements
	View.OnClickListener
{
	private Configlation config;
	
	ConfigClickListener(Configlation configlation) {
		config = configlation;
	}

	@Override
	public final void onClick(final View v)
	{
		// A fresh editor is made on every click. Only the OK and temperature branches commit it,
		// so the radio-button branches save nothing.
		final SharedPreferences.Editor editor = Configlation.prefs.edit();
		
		if(v == config.mb_OK)
		{
			Log.d("BatteryCheckerVSpec", "Configlation - mOnClickListener");
			editor.putInt("set_parsent", config.mPb_value);

			// The level BatteryChangeReceiver last stored, or 0 if no broadcast has arrived yet.
			final int level = Configlation.prefs.getInt("level", 0);
			final AppWidgetManager wManager = AppWidgetManager.getInstance(config);

			final RemoteViews views = new RemoteViews(config.getPackageName(), R.layout.appwidget);
			final Intent newIntent = new Intent(config, BatteryChkService.class);
			newIntent.setAction("com.miritec.android.BatteryCheckerVSpec.ACTION_CLICK");
			final PendingIntent pending = PendingIntent.getService(config, 0, newIntent, 0);
			
			Log.d("BatteryCheckerVSpec", "Configlation - mOnClickListener btlMeter_Patern : " + Configlation.meterPattern);
			
			// Each branch sets the same backgrounds as BatteryChangeReceiver and saves the pattern
			// number it will read. The else branch stores 5 for any value other than 0–4.
			if (Configlation.meterPattern == 0) {
				views.setImageViewResource(R.id.iv_battery_back, R.drawable.btlmeter_back);
				views.setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3);
				editor.putInt("set_backGround", 0);
			}
			else if (Configlation.meterPattern == 1) {
				views.setImageViewResource(R.id.iv_battery_back, R.drawable.btlmeter_back_alpha);
				views.setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3_alpha);
				editor.putInt("set_backGround", 1);
			}
			else if (Configlation.meterPattern == 2) {
				views.setImageViewResource(R.id.iv_battery_back, R.drawable.btlmeter_back_none);
				views.setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3_none);
				editor.putInt("set_backGround", 2);
			}
			else if (Configlation.meterPattern == 3) {
				views.setImageViewResource(R.id.iv_battery_back, R.drawable.btlmeter_back_none);
				views.setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3_none);
				editor.putInt("set_backGround", 3);
			}
			else if (Configlation.meterPattern == 4) {
				views.setImageViewResource(R.id.iv_battery_back, R.drawable.patern4_back);
				views.setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3_none);
				editor.putInt("set_backGround", 4);
			}
			else {
				views.setImageViewResource(R.id.iv_battery_back, R.drawable.pattern5_back);
				views.setImageViewResource(R.id.id_parsent_back, R.drawable.base_parsent3_none);
				editor.putInt("set_backGround", 5);
			}
			
			// Saved synchronously, ahead of the Configlation.updateWidget call and this method's
			// own widget push.
			editor.commit();
			Configlation.updateWidget();
			
			views.setImageViewResource(R.id.iv_battery_hari,
										HariImageSelector.getHariImage(level,
														                Configlation.meterPattern));
			views.setOnClickPendingIntent(R.id.iv_battery_hari, pending);
			views.setTextViewText(R.id.id_tv_parsent, String.valueOf(level));
			views.setTextViewText(R.id.id_tv_parsent_for_ptn3_4, String.valueOf(level));
			views.setTextViewText(R.id.id_tv_parsent_for_ptn5, String.valueOf(level));
			views.setTextViewText(R.id.id_tv_parsent_for_ptn6, String.valueOf(level));

			// The threshold is inclusive and taken straight from the seek bar. With mPb_value 30,
			// level 30 shows the pattern's percent view and level 31 hides them all.
			if (level <= config.mPb_value) {
				Configlation.setParsentVisibility(views, Configlation.meterPattern);
			}
			else {
				Configlation.setParsentVisibility(views, -1);
			}
			
			wManager.updateAppWidget(wManager.getAppWidgetIds(new ComponentName(this.config, BatteryChkProvider.class)), views);
			
			// The result carries the widget id the screen was opened for, and finish() returns it
			// to the launcher.
			final Intent resultValue = new Intent();
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, config.mAppWidgetId);
			config.setResult(Activity.RESULT_OK, resultValue);
			config.finish();
		}
		else if(v == Configlation.mIvMeter_Temper)
		{
			// Toggles the temperature display between Celsius and Fahrenheit
			if(Configlation.prefs.getBoolean("tempmeter_is_celsius", true))
			{
				Configlation.mIvMeter_Temper.setImageResource(R.drawable.meter_temp_f);
				// The stored temperature is in tenths of a degree. For 315: 31.5 × 1.8 + 32 =
				// 88.7, the int cast drops the fraction, and "88.0 F" is shown.
				Configlation.mTvTemperature.setText((int) ((1.8f * (Configlation.prefs.getInt("temperature", 0) / 10.0f)) + 32.0f) + ".0 F");
				editor.putBoolean("tempmeter_is_celsius", false);
			}
			else
			{
				Configlation.mIvMeter_Temper.setImageResource(R.drawable.meter_temp);
				// Celsius keeps one decimal, so 315 shows "31.5 ℃".
				Configlation.mTvTemperature.setText((Configlation.prefs.getInt("temperature", 0) / 10.0f) + " \u2103");
				editor.putBoolean("tempmeter_is_celsius", true);
			}
			editor.commit();
		}
		else if(v == Configlation.mRgBtn_1)
		{
			// Radio buttons 1–5 map to patterns 0–4, and the choice only takes effect on the
			// widget when OK is pressed.
			Configlation.setMeterPattern(0);
			Configlation.meterPattern = 0;
		}
		else if(v == Configlation.mRgBtn_2)
		{
			Configlation.setMeterPattern(1);
			Configlation.meterPattern = 1;
		}
		else if(v == Configlation.mRgBtn_3)
		{
			Configlation.setMeterPattern(2);
			Configlation.meterPattern = 2;
		}
		else if(v == Configlation.mRgBtn_4)
		{
			Configlation.setMeterPattern(3);
			Configlation.meterPattern = 3;
		}
		else if(v == Configlation.mRgBtn_5)
		{
			Configlation.setMeterPattern(4);
			Configlation.meterPattern = 4;
		} else
		{
			// Any view not matched above, the last radio button included, selects pattern 5.
			Configlation.setMeterPattern(5);
			Configlation.meterPattern = 5;
		}
	}
}
