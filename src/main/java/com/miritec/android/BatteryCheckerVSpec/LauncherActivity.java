/*
 * Shows the guide_launcher layout and does nothing else: it keeps no state and starts no other
 * screen.
 */
package com.miritec.android.BatteryCheckerVSpec;

import android.app.Activity;
import android.os.Bundle;

public class LauncherActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_launcher);
	}
}
