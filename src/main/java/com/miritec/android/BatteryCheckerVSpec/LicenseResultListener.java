/*
 * Turns license-check callbacks into the outcome of LVLActivity. a() finishes it with RESULT_OK.
 * b() and c() show a short toast with the value of c.a and finish with RESULT_CANCELED. Each
 * callback first checks isFinishing(), so once the activity is ending, a later callback leaves it
 * alone.
 */
package com.miritec.android.BatteryCheckerVSpec;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.licensing.r;

final class LicenseResultListener implements
		r {
	private LVLActivity activity;
	
	LicenseResultListener(LVLActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a()
	{
		Log.d("BatteryCheckerVSpec", "LVL - allow");
		if (!activity.isFinishing()) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

	@Override
	public final void b()
	{
		Log.d("BatteryCheckerVSpec", "LVL - dontAllow Code : " + com.android.vending.licensing.c.a);
		if (!activity.isFinishing()) {
			final Toast toast = Toast.makeText(activity, "BatteryChecker V-Spec \nNo Licensed Code : \n" + com.android.vending.licensing.c.a, Toast.LENGTH_SHORT);
			toast.show();
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
		}
	}

	@Override
	public final void c() {
		Log.d("BatteryCheckerVSpec", "LVL - applicationError Code : " + com.android.vending.licensing.c.a);
		if (!activity.isFinishing()) {
			final Toast toast = Toast.makeText(activity, "BatteryChecker V-Spec \napplicationError Code : \n" + com.android.vending.licensing.c.a, Toast.LENGTH_SHORT);
			toast.show();
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
		}
	}
}
