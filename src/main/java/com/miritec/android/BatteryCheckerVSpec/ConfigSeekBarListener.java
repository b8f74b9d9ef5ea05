/*
 * Mirrors the seek bar's progress into the threshold text view and into mPb_value, which
 * ConfigClickListener saves as "set_parsent" and compares with the battery level when OK is
 * pressed.
 */
package com.miritec.android.BatteryCheckerVSpec;

import android.widget.SeekBar;

final class ConfigSeekBarListener
	implements
	SeekBar.OnSeekBarChangeListener
{
	private Configlation config;
	
	ConfigSeekBarListener(Configlation configlation) {
		config = configlation;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		config.mDisp_pb.setText(String.valueOf(progress));
		// Updated on every change, including programmatic ones, whatever fromUser says.
		config.mPb_value = progress;
	}

	@Override
	public final void onStartTrackingTouch(final SeekBar seekbar)
	{
	}

	@Override
	public final void onStopTrackingTouch(final SeekBar seekbar)
	{
	}
}
