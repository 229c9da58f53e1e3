/*
 * Turns connectivity broadcasts into an int network code and passes it to
 * TaskJob.notifyNetworkType for the TaskJob given at construction. The code starts at 0 and stays
 * there when no ConnectivityManager is available or access is denied. Otherwise the active
 * network's type, and for mobile types its subtype, selects the code. On API 31 and later a code
 * of 5 is not reported directly; instead a TelephonyDisplayCallback is registered on the
 * TelephonyManager, and 5 is reported as the fallback if that fails.
 */
package app.core2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.Objects;

import app.text.MessageBuilder;

public final class NetworkTypeReceiver extends BroadcastReceiver {
    public final TaskJob monitor;

    public NetworkTypeReceiver(TaskJob taskJob) {
        this.monitor = taskJob;
    }

    @Override
    public final void onReceive(Context context, Intent networkInfo) {
        int networkType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(MessageBuilder.a("", ""));
        if (connectivityManager != null) {
            try {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // No active network, or one that is not connected, yields 1 before any type is
                // checked.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    networkType = 1;
                } else {
                    int type = activeNetworkInfo.getType();
                    // Types 1, 6 and 9 are ConnectivityManager's Wi-Fi, WiMAX and Ethernet
                    // constants. Any type other than the mobile ones (0, 4, 5) gets 8, and only
                    // the mobile types reach the subtype switch.
                    if (type == 1) {
                        networkType = 2;
                    } else if (type == 6) {
                        networkType = 5;
                    } else if (type == 9) {
                        networkType = 7;
                    } else if (type != 0 && type != 4 && type != 5) {
                        networkType = 8;
                    } else {
                        // Subtypes are TelephonyManager network types; for example, 13 is LTE and
                        // 20 is NR. An unlisted subtype falls to default and yields 6.
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                networkType = 3;
                                break;
                            case 13:
                                networkType = 5;
                                break;
                            case 18:
                                networkType = 2;
                                break;
                            case 20:
                                // Below API 29, subtype 20 leaves the code at 0.
                                if (MediaUtil.SDK_INT >= 29) {
                                    networkType = 9;
                                }
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 4;
                                break;
                            default:
                                networkType = 6;
                                break;
                        }
                    }
                }
            } catch (SecurityException unused) {
                // Without access to the network state the type stays unknown.
            }
        }
        // Only code 5, which both WiMAX and LTE produce, takes this path.
        if (MediaUtil.SDK_INT >= 31 && networkType == 5) {
            TaskJob job = this.monitor;
            TelephonyManager telephonyManager;
            try {
                telephonyManager = (TelephonyManager) context.getSystemService(MessageBuilder.a("", ""));
            } catch (RuntimeException e) {
                TaskJob.notifyNetworkType(job, 5);
                return;
            }
            Objects.requireNonNull(telephonyManager);
            try {
                TelephonyDisplayCallback r = new TelephonyDisplayCallback(job);
                // The callback is unregistered straight after it is registered. This path returns
                // without calling notifyNetworkType itself, so any report comes from the
                // TelephonyDisplayCallback built with the job.
                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), r);
                telephonyManager.unregisterTelephonyCallback(r);
                return;
            } catch (RuntimeException e) {
                TaskJob.notifyNetworkType(job, 5);
                return;
            }
        }
        TaskJob.notifyNetworkType(this.monitor, networkType);
    }

}
