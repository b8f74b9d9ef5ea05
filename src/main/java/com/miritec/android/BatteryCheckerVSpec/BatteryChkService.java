/*
 * Runs in the background while the battery widget exists. It holds a BatteryChangeReceiver built
 * with this service and registers it for ACTION_BATTERY_CHANGED in onCreate. onCreate then
 * promotes the service to the foreground through reflectively found startForeground, or only posts
 * a notification if the lookup failed. onDestroy undoes both, relying on the static method
 * references and NotificationManager that onCreate filled in. onStart opens the Configlation
 * activity when the widget's ACTION_CLICK intent arrives; any other start only logs.
 */
package com.miritec.android.BatteryCheckerVSpec;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BatteryChkService extends Service {
    /**
     * One receiver per service instance, registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver batteryReceiver = new BatteryChangeReceiver(this);
    /**
     * Matches the signature startForeground(int, Notification); stopForegroundParams matches
     * stopForeground(boolean).
     */
    private static final Class[] startForegroundParams = new Class[]{
            int.class, Notification.class
    };
    // Foregroundを開始するためのメソッドの参照
    // 呼ぶべきメソッドがないときはNULLが入る
    private static Method startForegroundMethod;
    private static final Class[] stopForegroundParams = new Class[]{
            boolean.class
    };
    private static Method stopForegroundMethod;
    /**
     * Static and set in onCreate; onDestroy's fallback cancel uses it, so it depends on onCreate
     * having run first.
     */
    private static NotificationManager notificationManager;

    // 表示パターンに応じてパーセント表示を切り替える
    static void applyPercentVisibility(RemoteViews rv, int backImage) {
        rv.setViewVisibility(R.id.id_Relativelayout_parsent, View.GONE);
        rv.setViewVisibility(R.id.id_tv_parsent_for_ptn3_4, View.GONE);
        rv.setViewVisibility(R.id.id_tv_parsent_for_ptn5, View.GONE);
        rv.setViewVisibility(R.id.id_tv_parsent_for_ptn6, View.GONE);
        // The same background-to-view mapping as BatteryChkProvider's private copy; a value
        // outside 0 to 5 hides every percent view.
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

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        Log.d("BatteryCheckerVSpec",
                "BatteryChkService - onCreate");

        // サービスのクラスからメソッドにアクセスする際に必要なお作法
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        try {
            // The methods are looked up by reflection so the service still runs where they don't
            // exist. If either is missing, both become null and only the notification is posted.
            startForegroundMethod = getClass().getMethod(
                    "startForeground", startForegroundParams);
            stopForegroundMethod = getClass().getMethod("stopForeground",
                    stopForegroundParams);
        } catch (NoSuchMethodException e) {
            // 無い場合はNULLを設定
            stopForegroundMethod = startForegroundMethod = null;
            e.printStackTrace();
        }

        IntentFilter batFilter = new IntentFilter();
        batFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so registration delivers the last battery broadcast to
        // the receiver at once.
        registerReceiver(batteryReceiver, batFilter);

        // フォアグラウンド化のためのダミーのNotification
        Notification notification = new Notification();
        // The app_name resource id serves as the notification id here and in cancel in onDestroy,
        // so both calls address the same notification.
        Object[] startForegroundArgs = new Object[]{R.string.app_name, notification};
        if (startForegroundMethod != null) {
            try {
                // Failures are only printed; the service keeps running without foreground status.
                startForegroundMethod.invoke(this, startForegroundArgs);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            // Foregroundサービス系のメソッドがない場合
            notificationManager.notify(R.string.app_name, notification);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        Log.d("BatteryCheckerVSpec",
                "BatteryChkService - onDestroy");

        if (batteryReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, so that case is caught and printed instead of aborting teardown.
                unregisterReceiver(batteryReceiver);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            // Passing true to stopForeground also removes the notification shown by
            // startForeground.
            Object[] stopForegroundArgs = new Object[]{Boolean.TRUE};
            if (stopForegroundMethod != null) {
                try {
                    stopForegroundMethod.invoke(this, stopForegroundArgs);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                // Removes the notification that onCreate posted when the foreground methods were
                // not found.
                notificationManager.cancel(R.string.app_name);
            }
        }
    }

    public void onStart(final Intent intent, int startId) {
        Log.d("BatteryCheckerVSpec",
                "BatteryChkService - onStart");
        super.onStart(intent, startId);
        if ("com.miritec.android.BatteryCheckerVSpec.ACTION_CLICK".equals(intent.getAction())) {
            Log.d("BatteryCheckerVSpec",
                    "BatteryChkService - ACTION_CLICK");
            // クリック時の動作
            Intent configIntent = new Intent(this, Configlation.class);
            // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK because
            // there is no calling activity task.
            configIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(configIntent);
        }
    }
}
