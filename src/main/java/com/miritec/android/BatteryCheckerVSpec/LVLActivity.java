package com.miritec.android.BatteryCheckerVSpec;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.ServerManagedPolicy;

public class LVLActivity extends Activity {

	/**
	 * Holds the callback given to checkAccess, not the policy.
	 */
	private LicenseCheckerCallback mPolicy = null;
	private LicenseChecker mChecker;
	
	/**
	 * generate your own 20 random bytes, and put them here.
	 */
	private static final byte[] SALT = new byte[] {
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.lvlcheck);
		Log.d("BatteryCheckerVSpec", "LVL - onCreate()");
		String deviceId = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		
		mPolicy = new LicenseResultListener(this);
		
		mChecker = new LicenseChecker(this, new ServerManagedPolicy(
				this, new AESObfuscator(SALT, getPackageName(), deviceId)),
				// Your public licensing key from the Market developer
				// profile
				"YOUR_BASE64_ENCODED_PUBLIC_KEY");
		
		setProgressBarIndeterminateVisibility(true);
		mChecker.checkAccess(mPolicy);
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		// Lets the checker release its connection to the licensing service.
		mChecker.onDestroy();
	}
}
