/*
 * Registers BroadcastReceivers through Context and picks the registerReceiver overload by OS
 * level. When ZmOsUtils.isAtLeastU reports true, the calls pass an explicit export flag. Otherwise
 * they use the overloads without a flag. Each method returns what registerReceiver returns: the
 * matching sticky Intent, or null.
 */
package us.zoom.video_sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import us.zoom.libtools.utils.ZmOsUtils;

public class ReceiverRegistrar {

    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (ZmOsUtils.isAtLeastU()) {
          // Marks the receiver exported, so broadcasts sent by other apps can reach it.
          return context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
          return context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    public static Intent registerReceiverDefault(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Never passes an export flag, whatever the OS level.
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }


    public static Intent registerReceiverExported(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, boolean exported) {
        if (ZmOsUtils.isAtLeastU()) {
            // This is the only method where the caller can choose RECEIVER_NOT_EXPORTED. On older
            // levels the exported argument has no effect.
            return context.registerReceiver(broadcastReceiver, intentFilter, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    public static Intent registerReceiverWithPermission(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String broadcastPermission, Handler scheduler) {
        if (ZmOsUtils.isAtLeastU()) {
          // broadcastPermission and scheduler go to the platform as given, and a null scheduler
          // delivers broadcasts on the main thread.
          return context.registerReceiver(broadcastReceiver, intentFilter, broadcastPermission, scheduler, Context.RECEIVER_EXPORTED);
        } else {
          return context.registerReceiver(broadcastReceiver, intentFilter, broadcastPermission, scheduler);
        }
    }

}
