/*
 * Records charging times in the shared preferences file. On power connected it stores the current
 * time as "power-on-time". On disconnect it stores the elapsed time since that mark as
 * "power-time-zenkai" and the current time as "power-off-time". For example, connecting at
 * 1,000,000 ms and disconnecting at 4,600,000 ms stores 3,600,000 ms, one hour.
 */
package com.miritec.android.BatteryCheckerVSpec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class BroadcastReceiverPower extends BroadcastReceiver {
  public void onReceive(Context context, Intent intent) {
    Log.d("BatteryCheckerVSpec",
      "BroadcastReceiverPower1");

    String strAction = intent.getAction();

    final SharedPreferences prefs = context.getSharedPreferences(
      "BatteryCheckerVSpecPrefsFile", Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = prefs.edit();
    if (strAction.equals(Intent.ACTION_POWER_CONNECTED)) {
      Log.d("BatteryCheckerVSpec",
        "BroadcastReceiverPower2 - ACTION_POWER_CONNECTED");
      // 時間取得
      long l_nowTime = System.currentTimeMillis();
      edit.putLong("power-on-time", l_nowTime);
    } else if (strAction.equals(Intent.ACTION_POWER_DISCONNECTED)) {
      long l_oldTime = prefs.getLong("power-on-time",
        0);
      // 時間取得
      long l_nowTime = System.currentTimeMillis();
      Log.d("BatteryCheckerVSpec",
        "BroadcastReceiverPower3 - ACTION_POWER_DISCONNECTED l_oldTime : "
          + l_oldTime + " l_nowTime : " + l_nowTime);
      // プリファレンス
      if (l_oldTime != 0) {
        edit.putLong("power-time-zenkai",
          l_nowTime - l_oldTime);
        Log.d("BatteryCheckerVSpec",
          "BroadcastReceiverPower4 - ACTION_POWER_DISCONNECTED (l_nowTime - l_oldTime) : "
            + (l_nowTime - l_oldTime));
      }
      edit.putLong("power-off-time", l_nowTime);
    }
    // For any other action the editor is empty and commit writes nothing new.
    edit.commit();
  }
}
