/*
 * A configuration screen for the battery widget that first runs a license check and then shows a
 * saved battery snapshot. onCreate binds every view into static fields, presets RESULT_CANCELED,
 * reads the widget id and starts LVLActivity with request code 0. Nothing is filled in until
 * onActivityResult gets that result. On RESULT_OK it reads values from the
 * BatteryCheckerVSpecPrefsFile preferences, writes the texts, turns three needles to angles from
 * calculateMeterAngle and fades in the indicator lamps; on RESULT_CANCELED it stops
 * BatteryChkService and finishes. The static helpers setMeterPattern and updateWidget read those
 * static view fields, so they work only after onCreate has assigned them.
 */
package com.miritec.android.BatteryCheckerVSpec;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

public class Configlation extends Activity {

	/**
	 * Opened in onCreate and read in onActivityResult; being static, it is shared by every
	 * instance of this screen and replaced by each onCreate.
	 */
	static SharedPreferences prefs;
	
	/**
	 * ウィジェットID
	 */
	int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	
	/**
	 * バッテリーステータス
	 */
	private static TextView mTvStatus;
	
	/**
	 * バッテリー残量
	 */
	private static TextView mTvLevel;
	
	/**
	 * バッテリー状態
	 */
	private static TextView mTvHealth;
	
	/**
	 * 給電状態
	 */
	private static TextView mTvPlugged;
	
	/**
	 * テクノロジー
	 */
	private static TextView mTvtechnology;
	
	/**
	 * 残り時間
	 */
	private static TextView mTvNokorizikan;
	
	/**
	 * 充電開始／終了からの時間のタイトル
	 */
	private static TextView mTvZyudenTitle;
	
	/**
	 * 充電開始／終了からの時間
	 */
	private static TextView mTvzyudenkara;
	
	/**
	 * 前回の充電時間
	 */
	private static TextView mTvZenkaizyudenkara;
	
	/**
	 * 電圧
	 */
	private static TextView mTvVoltage;
	
	/**
	 * 温度
	 */
	static TextView mTvTemperature;
	
	/**
	 * 燃費
	 */
	private static TextView mTvNenpi;
	
	/**
	 * バッテリーメーターの針
	 */
	private static ImageView mIvHari_1;
	/**
	 * Needle 2 shows temperature and needle 3 the drain rate; needle 1 above shows voltage, and
	 * all three turn around the same pivot in onActivityResult.
	 */
	private static ImageView mIvHari_2;
	private static ImageView mIvHari_3;
	
	/**
	 * 背景切り替え
	 */
	static int meterPattern;
	
	/**
	 * 背景切り替えボタン
	 */
	static RadioButton mRgBtn_1;
	/**
	 * Buttons 1 to 6 stand for meter patterns 0 to 5, and setMeterPattern checks the matching one;
	 * all six report clicks to mClickListener.
	 */
	static RadioButton mRgBtn_2;
	static RadioButton mRgBtn_3;
	static RadioButton mRgBtn_4;
	static RadioButton mRgBtn_5;
	private static RadioButton mRgBtn_6;
	
	/**
	 * ディスプレイ
	 */
	private DisplayMetrics mMetrics = new DisplayMetrics();
	
	/**
	 * インジケーター
	 */
	private static ImageView mIvIndi_charging_green;
	/**
	 * Lamps come in green and red pairs: onActivityResult fades in one lamp of each pair and hides
	 * the other, and on AC or USB it hides both lamps of the unused source.
	 */
	private static ImageView mIvIndi_charging_red;
	private static ImageView mIvIndi_health_green;
	private static ImageView mIvIndi_health_red;
	private static ImageView mIvIndi_ac_green;
	private static ImageView mIvIndi_ac_red;
	private static ImageView mIvIndi_usb_green;
	private static ImageView mIvIndi_usb_red;

	/**
	 * プログレスバー
	 */
	private SeekBar mSeekBar_pb;
	
	/**
	 * プログレスバーの値
	 */
	TextView mDisp_pb;
	/**
	 * Starts at 30, the same fallback used when set_parsent is absent, and is replaced from
	 * preferences on RESULT_OK.
	 */
	int mPb_value = 30;
	
	/**
	 * 温度メーター（摂氏／華氏）
	 */
	static ImageView mIvMeter_Temper;
	
	/**
	 * OKボタン
	 */
	Button mb_OK;
	
    /**
     * One listener instance, built with this activity during field setup, serves the six pattern
     * buttons, the temperature meter image and the OK button.
     */
    private View.OnClickListener mClickListener = new ConfigClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.d("BatteryCheckerVSpec", "Configlation - onCreate");
		
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.confiture_layout);
		// Fills mMetrics; its scaledDensity later scales the needle pivot from layout units to
		// pixels.
		getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
		prefs = getSharedPreferences("BatteryCheckerVSpecPrefsFile", MODE_PRIVATE);

		// Preset to cancelled, so leaving before another setResult reports cancellation to the
		// caller, which for a widget configuration means the widget is not added.
		this.setResult(RESULT_CANCELED);

		mRgBtn_1 = (RadioButton)findViewById(R.id.rgbtn_patern_1);
		mRgBtn_2 = (RadioButton)findViewById(R.id.rgbtn_patern_2);
		mRgBtn_3 = (RadioButton)findViewById(R.id.rgbtn_patern_3);
		mRgBtn_4 = (RadioButton)findViewById(R.id.rgbtn_patern_4);
		mRgBtn_5 = (RadioButton)findViewById(R.id.rgbtn_patern_5);
		mRgBtn_6 = (RadioButton)findViewById(R.id.rgbtn_patern_6);
		
		mRgBtn_1.setOnClickListener(mClickListener);
		mRgBtn_2.setOnClickListener(mClickListener);
		mRgBtn_3.setOnClickListener(mClickListener);
		mRgBtn_4.setOnClickListener(mClickListener);
		mRgBtn_5.setOnClickListener(mClickListener);
		mRgBtn_6.setOnClickListener(mClickListener);
		
		mTvStatus = (TextView)findViewById(R.id.id_tv_status);
		mTvLevel = (TextView)findViewById(R.id.id_tv_level);
		mTvHealth = (TextView)findViewById(R.id.id_tv_health);
		mTvPlugged = (TextView)findViewById(R.id.id_tv_plugged);
		mTvtechnology = (TextView)findViewById(R.id.id_tv_technology);
		mTvNokorizikan = (TextView)findViewById(R.id.id_tv_nokori_zikan);
		mTvZyudenTitle = (TextView)findViewById(R.id.id_tv_zyuden_kara_title);
		mTvzyudenkara = (TextView)findViewById(R.id.id_tv_zyuden_kara);
		mTvZenkaizyudenkara = (TextView)findViewById(R.id.id_tv_zenkai_zyuden);
		mTvVoltage = (TextView)findViewById(R.id.id_tv_voltage);
		mTvTemperature = (TextView)findViewById(R.id.id_tv_temperature);
		mTvNenpi = (TextView)findViewById(R.id.id_tv_nenpi);
		
		mIvHari_1 = (ImageView)findViewById(R.id.id_iv_hari_1);
		mIvHari_2 = (ImageView)findViewById(R.id.id_iv_hari_2);
		mIvHari_3 = (ImageView)findViewById(R.id.id_iv_hari_3);
		mIvMeter_Temper = (ImageView)findViewById(R.id.id_iv_meter_temp);

		mIvIndi_charging_green = (ImageView)findViewById(R.id.id_iv_indicator_charging_green);
		mIvIndi_charging_red = (ImageView)findViewById(R.id.id_iv_indicator_charging_red);
		mIvIndi_health_green = (ImageView)findViewById(R.id.id_iv_indicator_health_green);
		mIvIndi_health_red = (ImageView)findViewById(R.id.id_iv_indicator_health_red);
		mIvIndi_ac_green = (ImageView)findViewById(R.id.id_iv_indicator_ac_green);
		mIvIndi_ac_red = (ImageView)findViewById(R.id.id_iv_indicator_ac_red);
		mIvIndi_usb_green = (ImageView)findViewById(R.id.id_iv_indicator_usb_green);
		mIvIndi_usb_red = (ImageView)findViewById(R.id.id_iv_indicator_usb_red);
		
		mDisp_pb = (TextView)findViewById(R.id.id_disp_parsent);
		mSeekBar_pb = (SeekBar)findViewById(R.id.id_seekbar_parsent);
		
		// The temperature meter image is clickable too, through the same shared listener.
		mIvMeter_Temper.setOnClickListener(mClickListener);

		mb_OK = (Button)findViewById(R.id.id_button_Ok);
		mb_OK.setOnClickListener(mClickListener);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Without extras, or without the id key, mAppWidgetId stays INVALID_APPWIDGET_ID.
		if (extras != null) {
			mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}
		// The license screen is started last; the views bound above stay empty until it returns to
		// onActivityResult with request code 0.
		startActivityForResult(new Intent(this, LVLActivity.class), 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		Log.d("BatteryCheckerVSpec", "Configlation - onDestroy");
		
		// Releases the cached drawing of the views bound in onCreate.
		mb_OK.destroyDrawingCache();
		mSeekBar_pb.destroyDrawingCache();
		mDisp_pb.destroyDrawingCache();
		mSeekBar_pb.destroyDrawingCache();
		
		mRgBtn_1.destroyDrawingCache();
		mRgBtn_2.destroyDrawingCache();
		mRgBtn_3.destroyDrawingCache();
		mRgBtn_4.destroyDrawingCache();
		mRgBtn_5.destroyDrawingCache();
		mRgBtn_6.destroyDrawingCache();
		
		mTvNenpi.destroyDrawingCache();
		mTvNokorizikan.destroyDrawingCache();
		mTvZyudenTitle.destroyDrawingCache();
		mTvzyudenkara.destroyDrawingCache();
		mTvZenkaizyudenkara.destroyDrawingCache();
		mTvStatus.destroyDrawingCache();
		mTvLevel.destroyDrawingCache();
		mTvHealth.destroyDrawingCache();
		mTvPlugged.destroyDrawingCache();
		mTvVoltage.destroyDrawingCache();
		mTvTemperature.destroyDrawingCache();
		mTvtechnology.destroyDrawingCache();
	}

	@Override
	protected void onPause() {
		
		super.onPause();
		
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		
		Log.d("BatteryCheckerVSpec",
				"Configlation - onResume" + " Code : " + com.android.vending.licensing.c.a);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0, the license screen started in onCreate, is handled; other codes do
		// nothing.
		switch (requestCode) {
		case 0:
			// RESULT_OK fills the screen and RESULT_CANCELED shuts it down; any other result code
			// leaves the screen as it is.
			if (resultCode == RESULT_OK) {
				mPb_value = prefs.getInt("set_parsent", 30);
				mSeekBar_pb.setProgress(mPb_value);
				mDisp_pb.setText(String.valueOf(mPb_value));
				// The listener is attached after setProgress, so restoring the saved value does
				// not reach it.
				mSeekBar_pb.setOnSeekBarChangeListener(new ConfigSeekBarListener(this));
				
				// Pattern 0, the first button, is the default when nothing was saved.
				meterPattern = prefs.getInt("set_backGround", 0);
				setMeterPattern(meterPattern);
				
				// True, the default, means Celsius; the flag picks both the meter image here and
				// the temperature text further down.
				boolean flag_meter_temp_mode = prefs.getBoolean("tempmeter_is_celsius", true);
				if(flag_meter_temp_mode)
				{
					mIvMeter_Temper.setImageResource(R.drawable.meter_temp);
				}
				else
				{
					mIvMeter_Temper.setImageResource(R.drawable.meter_temp_f);
				}
				
				// Absent keys read as 0 or an empty string, and a stored time of 0 is treated
				// below as unknown.
				int status = prefs.getInt("status", 0);
				int level = prefs.getInt("level", 0);
				int health = prefs.getInt("health", 0);
				int plugged = prefs.getInt("plugged", 0);
				int voltage = prefs.getInt("voltage", 0);
				int temperature = prefs.getInt("temperature", 0);
				String technology = prefs.getString("technology", "");
				long l_power_on_time = prefs.getLong("power-on-time", 0);
				long l_power_off_time = prefs.getLong("power-off-time", 0);
				long l_zenkai_zyuden_zikan = prefs.getLong("power-time-zenkai", 0);
				// Drain rate in minutes per percent for needle 3; it stays 0 while charging or
				// when no timing is stored, which leaves the needle at its rest angle of -105.
				float f_nenpi = 0;
				
				Log.d("BatteryCheckerVSpec",
						"Configlation - onResume" +
						" status : " + status +
						" health : " + health +
						" plugged : " + plugged +
						" voltage : " + voltage +
						" temperature : " + temperature +
						" technology : " + technology +
						" l_power_on_time : " + l_power_on_time +
						" l_power_off_time : " + l_power_off_time +
						" l_zenkai_zyuden_zikan : " + l_zenkai_zyuden_zikan);
				
				// On AC or USB power no drain rate is shown; any other plugged value, including 0,
				// takes the discharge branch.
				if ((plugged == BatteryManager.BATTERY_PLUGGED_AC) || 
						(plugged == BatteryManager.BATTERY_PLUGGED_USB)) 
				{
					mTvNenpi.setText("-- --　m／％");
					f_nenpi = 0;
					mTvNokorizikan.setText("-- h -- m");
				}
				else
				{
					// The gap between these two stored times is read as the time one percent of
					// charge took.
					long time_old = prefs.getLong("Time_old", 0);
					long time_new = prefs.getLong("Time_new", 0);

					if((time_old == 0) || (time_new == 0))
					{
						mTvNenpi.setText("-- --　m／％");
						f_nenpi = 0;
						mTvNokorizikan.setText("-- h -- m");
					}
					else if((time_new - time_old) >= 60000L)
					{
						// At least one minute per percent: whole minutes per percent, truncated,
						// times the level give the remaining minutes. A gap of 150000 ms at level
						// 60 is 2 m/%, so 120 minutes remain, shown as 2h 0m 0s; seconds are
						// always 0 here.
						int hour = 0;
						int minuts = 0;
						int Havesecond = 0;
						long nenpi = (time_new - time_old) / 60000L;
						mTvNenpi.setText(nenpi+"　m／％");
						f_nenpi = nenpi;
						
						minuts = (int) nenpi * level;
						
						// Under an hour, e.g. 2 m/% at level 20 giving 40 minutes, hour stays 0
						// and the text reads 0h 40m 0s.
						if(minuts >= 60)
						{
							hour = minuts / 60;
							minuts = minuts % 60;
						}
						mTvNokorizikan.setText(hour + "h " + minuts + "m " + Havesecond + "s");
					}
					else
					{
						int minuts = 0;
						int Havesecond = 0;
						int hour = 0;
						// Under a minute per percent, the rate is shown in seconds. f_nenpi is
						// still passed in minutes so the needle scale stays the same: 30 s/% gives
						// 0.5. At level 80 the remaining time is 2400 s, shown as 0h 40m 0s, and
						// 45 s/% at level 100 is 4500 s, shown as 1h 15m 0s.
						long nenpi = (time_new - time_old) / 1000L;
						mTvNenpi.setText(nenpi+"　s／％");
						f_nenpi = (float) nenpi / 60;
						
						Havesecond = (int) nenpi * level;
						
						// Below 60 s in total, e.g. 20 s/% at level 2 giving 40 s, minutes and
						// hours stay 0.
						if(Havesecond >= 60)
						{
							minuts = Havesecond / 60;
							Havesecond = Havesecond % 60;
							hour = minuts / 60;
							minuts = minuts % 60;
						}
						mTvNokorizikan.setText(hour + "h " + minuts + "m " + Havesecond + "s");
					}
				}
				
				// Title and elapsed time follow the power source: time since charging began while
				// on AC or USB, since it ended otherwise.
				if ((plugged == BatteryManager.BATTERY_PLUGGED_AC) ||
						(plugged == BatteryManager.BATTERY_PLUGGED_USB)) 
				{
					mTvZyudenTitle.setText(getString(R.string.zyuden_kaisi_kara));

					if (l_power_on_time != 0) 
					{
						// Elapsed milliseconds become whole minutes, then hours and minutes: 135
						// minutes shows 2h 15m, 45 minutes shows 0h 45m.
						long i_power_on_time = System.currentTimeMillis() - l_power_on_time;
						i_power_on_time = i_power_on_time / 60000L;
						long i_zyouhoulength = 0;
						long i_jihoulength = i_power_on_time;
						if (i_power_on_time >= 60) 
						{
							i_zyouhoulength = i_power_on_time / 60;
							i_jihoulength = i_power_on_time % 60;
						}
						mTvzyudenkara.setText("" + i_zyouhoulength + "h "
								+ i_jihoulength + "m");
					} else {
						mTvzyudenkara.setText("-- -- --");
					}
				} else {
					mTvZyudenTitle.setText(getString(R.string.zyuden_syuryo_kara));

					if (l_power_off_time != 0) 
					{
						long i_power_off_time = System.currentTimeMillis() - l_power_off_time;
						i_power_off_time = i_power_off_time / 60000L;
						long i_zyouhoulength = 0;
						long i_jihoulength = i_power_off_time;
						if (i_power_off_time >= 60) 
						{
							i_zyouhoulength = i_power_off_time / 60;
							i_jihoulength = i_power_off_time % 60;

						}
						mTvzyudenkara.setText(i_zyouhoulength + "h "
								+ i_jihoulength + "m");
					} else {
						mTvzyudenkara.setText("-- -- --");
					}
				}

				// The previous charge length is stored in milliseconds; 5400000 ms becomes 90
				// minutes, shown as 1h 30m.
				if (l_zenkai_zyuden_zikan != 0) 
				{
					l_zenkai_zyuden_zikan = l_zenkai_zyuden_zikan / 60000L;
					long i_zyouhoulength = 0;
					long i_jihoulength = l_zenkai_zyuden_zikan;
					if (l_zenkai_zyuden_zikan >= 60) 
					{
						i_zyouhoulength = l_zenkai_zyuden_zikan / 60;
						i_jihoulength = l_zenkai_zyuden_zikan % 60;

					}
					mTvZenkaizyudenkara.setText(i_zyouhoulength + "h "
							+ i_jihoulength + "m");
				} else {
					mTvZenkaizyudenkara.setText("-- -- --");
				}

				// Status values outside these five keep the placeholder. The English words set
				// here are compared again to pick the charging lamp, so both places must change
				// together.
				String shoutai = "-- -- --";
				switch (status) {
				case BatteryManager.BATTERY_STATUS_CHARGING:
					shoutai = "charging";
					break;
				case BatteryManager.BATTERY_STATUS_DISCHARGING:
					shoutai = "discharging";
					break;
				case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
					shoutai = "not charging";
					break;
				case BatteryManager.BATTERY_STATUS_FULL:
					shoutai = "full";
					break;
				case BatteryManager.BATTERY_STATUS_UNKNOWN:
					shoutai = "unknown";
					break;
				}
				mTvStatus.setText(shoutai);

				// Unlisted health values keep the placeholder; only "good" lights the green health
				// lamp below, so renaming it here changes the lamp.
				String bt_jyoutai = "-- -- --";
				switch (health) {
				case BatteryManager.BATTERY_HEALTH_GOOD:
					bt_jyoutai = "good";
					break;

				case BatteryManager.BATTERY_HEALTH_UNKNOWN:
					bt_jyoutai = "unknown";
					break;

				case BatteryManager.BATTERY_HEALTH_DEAD:
					bt_jyoutai = "dead";
					break;

				case BatteryManager.BATTERY_HEALTH_OVERHEAT:
					bt_jyoutai = "overheat";
					break;

				case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
					bt_jyoutai = "unspecified failure";
					break;

				case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
					bt_jyoutai = "voltage";
					break;
				}
				mTvHealth.setText(bt_jyoutai);

				// Only AC and USB are named; the text chosen here also selects the plug lamps
				// further down.
				String kyuden = "-- -- --";
				switch (plugged) {
				case BatteryManager.BATTERY_PLUGGED_AC:
					kyuden = "plugged ac";
					break;
				case BatteryManager.BATTERY_PLUGGED_USB:
					kyuden = "plugged usb";
					break;
				}
				mTvPlugged.setText(kyuden);

				// Voltage arrives in millivolts and temperature in tenths of a degree Celsius:
				// 4150 shows 4.15 V and 305 shows 30.5 ℃. In Fahrenheit 30.5 becomes 86.9,
				// truncated to 86 and printed as 86.0 F, so the decimal is always 0.
				mTvVoltage.setText("" + (voltage / 1000.0f) + " V");
				if(flag_meter_temp_mode)
				{
					mTvTemperature.setText("" + (temperature / 10.0f) + " ℃");
				}
				else
				{
					int temp_f = (int) ((1.8f * (temperature / 10.0f)) + 32.0f);
					mTvTemperature.setText("" + temp_f + ".0 F");
				}
				mTvtechnology.setText(technology);
				mTvLevel.setText(String.valueOf(level));
				
				/**
				 * バッテリーメータの表示
				 */
				RotateAnimation hig_anim1 = new RotateAnimation(-105.0f, calculateMeterAngle(0, voltage), 53.5f * mMetrics.scaledDensity, 57 * mMetrics.scaledDensity);
				// Each needle turns from -105 degrees, its rest angle, to the angle from
				// calculateMeterAngle, around a pivot at 53.5 by 57 scaled with scaledDensity. It
				// takes 3 s with an overshoot, the fill flags hold the start angle before and the
				// end angle after, and needles 2 and 3 start 500 ms and 1000 ms later.
				hig_anim1.setDuration(3000);
				hig_anim1.setFillAfter(true);
				hig_anim1.setFillBefore(true);
				hig_anim1.setInterpolator(new OvershootInterpolator(2.0f));
				mIvHari_1.startAnimation(hig_anim1);
				
				// Temperature goes in still in tenths; calculateMeterAngle divides it by 10.
				RotateAnimation hig_anim2 = new RotateAnimation(-105.0f, calculateMeterAngle(1, temperature), 53.5f * mMetrics.scaledDensity, 57 * mMetrics.scaledDensity);
				hig_anim2.setDuration(3000);
				hig_anim2.setFillAfter(true);
				hig_anim2.setFillBefore(true);
				hig_anim2.setStartOffset(500);
				hig_anim2.setInterpolator(new OvershootInterpolator(2.0f));
				mIvHari_2.startAnimation(hig_anim2);
				
				// Takes the minutes-per-percent rate, so the seconds branch above passes a
				// fraction here.
				RotateAnimation hig_anim3 = new RotateAnimation(-105.0f, calculateMeterAngle(2, f_nenpi), 53.5f * mMetrics.scaledDensity, 57 * mMetrics.scaledDensity);
				hig_anim3.setDuration(3000);
				hig_anim3.setFillAfter(true);
				hig_anim3.setFillBefore(true);
				hig_anim3.setStartOffset(1000);
				hig_anim3.setInterpolator(new OvershootInterpolator(2.0f));
				mIvHari_3.startAnimation(hig_anim3);
				
				/**
				 * インジケーター表示
				 */
				//health
				AlphaAnimation i_ging_anim1 = new AlphaAnimation(0.0f,1.0f);
				// Each lamp fades in over 200 ms, health at 1.5 s, charging at 2 s and plug at 2.5
				// s, while the needles still move; the lamp of the pair not chosen is hidden at
				// once.
				i_ging_anim1.setDuration(200);
				i_ging_anim1.setFillAfter(true);
				i_ging_anim1.setFillBefore(true);
				i_ging_anim1.setStartOffset(1500);
				
				if(bt_jyoutai.equals("good"))
				{
					mIvIndi_health_green.startAnimation(i_ging_anim1);
					mIvIndi_health_red.setVisibility(View.INVISIBLE);
				}
				else
				{
					mIvIndi_health_red.startAnimation(i_ging_anim1);
					mIvIndi_health_green.setVisibility(View.INVISIBLE);
				}
				
				
				//charging
				AlphaAnimation i_ging_anim2 = new AlphaAnimation(0.0f,1.0f);
				i_ging_anim2.setDuration(200);
				i_ging_anim2.setFillAfter(true);
				i_ging_anim2.setFillBefore(true);
				i_ging_anim2.setStartOffset(2000);
				
				if(shoutai.equals("charging"))
				{
					mIvIndi_charging_green.startAnimation(i_ging_anim2);
					mIvIndi_charging_red.setVisibility(View.INVISIBLE);
				}
				else
				{
					mIvIndi_charging_red.startAnimation(i_ging_anim2);
					mIvIndi_charging_green.setVisibility(View.INVISIBLE);
				}
				
				//plugged
				AlphaAnimation i_ging_anim3 = new AlphaAnimation(0.0f,1.0f);
				i_ging_anim3.setDuration(200);
				i_ging_anim3.setFillAfter(true);
				i_ging_anim3.setFillBefore(true);
				i_ging_anim3.setStartOffset(2500);
				
				// On AC both USB lamps and the red AC lamp are hidden, and USB mirrors this; on
				// neither, both red lamps fade in with one shared animation object.
				if(kyuden.equals("plugged ac"))
				{
					mIvIndi_usb_green.setVisibility(View.INVISIBLE);
					mIvIndi_usb_red.setVisibility(View.INVISIBLE);
					mIvIndi_ac_green.startAnimation(i_ging_anim3);
					mIvIndi_ac_red.setVisibility(View.INVISIBLE);
				}
				else if(kyuden.equals("plugged usb"))
				{
					mIvIndi_ac_green.setVisibility(View.INVISIBLE);
					mIvIndi_ac_red.setVisibility(View.INVISIBLE);
					mIvIndi_usb_green.startAnimation(i_ging_anim3);
					mIvIndi_usb_red.setVisibility(View.INVISIBLE);
				}
				else
				{
					mIvIndi_usb_red.startAnimation(i_ging_anim3);
					mIvIndi_usb_green.setVisibility(View.INVISIBLE);
					mIvIndi_ac_red.startAnimation(i_ging_anim3);
					mIvIndi_ac_green.setVisibility(View.INVISIBLE);
				}
			} 
			else if(resultCode == RESULT_CANCELED)
			{
				// The RESULT_CANCELED set in onCreate is what the caller receives here.
				this.stopService(new Intent(this, BatteryChkService.class));
				this.finish();
			}
			break;
		}
	}
	
	/**
	 * メーター種別（0:電圧 1:温度 2:燃費）ごとの針の角度
	 */
	private static float calculateMeterAngle(int meter_type, float meter_value)
	{
		// Maps a reading to a needle angle by straight-line pieces, with -105 as the rest angle.
		// Voltage is in millivolts: up to 3500 it rises 30 degrees per volt, so 0 gives -105 and
		// 3500 gives 0; above that 25.714285 per volt, so 4200 gives 18 and 7000 gives 90.
		if(meter_type == 0)
		{
			if(meter_value <= 3500.0f)
			{
				return ((meter_value / 1000) * 30.0f) - 105.0f;
			}
			else
			{
				return ((meter_value / 1000) - 3.5f) * 25.714285f;
			}
		}
		else if(meter_type == 1)
		{
			// Tenths become degrees Celsius: up to 50 it climbs 2.1 per degree, so 25 gives -52.5
			// and 50 gives 0; above 50 it climbs 1.8 per degree, so 100 gives 90.
			meter_value = meter_value / 10;
			if(meter_value <= 50.0f)
			{
				return (meter_value * 2.1f) - 105.0f;
			}
			else
			{
				return (meter_value - 50.0f) * 1.8f;
			}
		}
		else
		{
			// Rate in minutes per percent: 0 to 5 maps to -105 to 0, 5 to 10 to 0 to 22.5, 10 to
			// 30 to 22.5 to 45, 30 to 60 to 45 to 67.5, 60 to 120 to 67.5 to 90. Above 120 it is
			// pinned at 100; 0.5 from the seconds branch gives -94.5.
			if(meter_value <= 5.0f)
			{
				return (meter_value * 21.0f) - 105.0f;
			}
			else if((meter_value > 5.0f) &&
					(meter_value <= 10.0f))
			{
				return (meter_value - 5.0f) * 4.5f;
			}
			else if((meter_value > 10.0f) &&
					(meter_value <= 30.0f))
			{
				return (((meter_value - 10.0f) * 1.125f) + 22.5f);
			}
			else if((meter_value > 30.0f) &&
					(meter_value <= 60.0f))
			{
				return (((meter_value - 30.0f) * 0.75f) + 45.0f);
			}
			else if((meter_value > 60.0f) &&
					(meter_value <= 120.0f))
			{
				return (((meter_value - 60.0f) * 0.375f) + 67.5f);
			}
			else
			{
				return 100.0f;
			}
		}
	}

	/**
	 * Unchecks all six buttons, then checks the one for pattern 0 to 5; any other value leaves
	 * none checked. It uses the static buttons bound in onCreate, so onCreate must have run first.
	 */
	public static void setMeterPattern(int op_meterPattern)
	{
		Log.d("BatteryCheckerVSpec", "Configlation - setBtlMeter_Patern() patern : " + op_meterPattern);
		
		mRgBtn_1.setChecked(false);
		mRgBtn_2.setChecked(false);
		mRgBtn_3.setChecked(false);
		mRgBtn_4.setChecked(false);
		mRgBtn_5.setChecked(false);
		mRgBtn_6.setChecked(false);
		if (op_meterPattern == 0) 
		{
			mRgBtn_1.setChecked(true);
		} else if (op_meterPattern == 1) 
		{
			mRgBtn_2.setChecked(true);
		} else if (op_meterPattern == 2) 
		{
			mRgBtn_3.setChecked(true);
		} else if (op_meterPattern == 3) 
		{
			mRgBtn_4.setChecked(true);
		} else if (op_meterPattern == 4) 
		{
			mRgBtn_5.setChecked(true);
		} else if (op_meterPattern == 5) 
		{
			mRgBtn_6.setChecked(true);
		}
	}
	
	/**
	 * Redraws every BatteryChkProvider widget from the saved threshold and pattern, through the
	 * provider's own onUpdate, with the context the screen's views hold.
	 */
	static void updateWidget()
	{
		// The context comes from a view bound in onCreate, so this must run after onCreate.
		Context context = mRgBtn_1.getContext();
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// A new provider object runs its onUpdate for every id placed for BatteryChkProvider; with
		// none placed, the id array is empty.
		new BatteryChkProvider().onUpdate(context, manager,
				manager.getAppWidgetIds(new ComponentName(context, BatteryChkProvider.class)));
	}
	
	/**
	 * パターンごとの％表示の切り替え
	 */
	static void setParsentVisibility(RemoteViews views, int op_meterPattern)
	{
		// All four percentage views are hidden first, so patterns 0 to 5 leave exactly one shown:
		// 0 and 1 share the layout, 2 and 3 share one text, and any other value leaves all four
		// gone. Only the given RemoteViews change; the widget shows them once the caller pushes
		// them.
		views.setViewVisibility(R.id.id_Relativelayout_parsent, View.GONE);
		views.setViewVisibility(R.id.id_tv_parsent_for_ptn3_4, View.GONE);
		views.setViewVisibility(R.id.id_tv_parsent_for_ptn5, View.GONE);
		views.setViewVisibility(R.id.id_tv_parsent_for_ptn6, View.GONE);
		if ((op_meterPattern == 0) || (op_meterPattern == 1)) 
		{
			views.setViewVisibility(R.id.id_Relativelayout_parsent, View.VISIBLE);
		} else if ((op_meterPattern == 2) || (op_meterPattern == 3)) 
		{
			views.setViewVisibility(R.id.id_tv_parsent_for_ptn3_4, View.VISIBLE);
		} else if (op_meterPattern == 4) 
		{
			views.setViewVisibility(R.id.id_tv_parsent_for_ptn5, View.VISIBLE);
		} else if (op_meterPattern == 5) 
		{
			views.setViewVisibility(R.id.id_tv_parsent_for_ptn6, View.VISIBLE);
		}
	}
	
}
