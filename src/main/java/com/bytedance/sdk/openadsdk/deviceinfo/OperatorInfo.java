/*
 * Keeps the device's carrier name, mobile country code (MCC) and mobile network code (MNC) in
 * static fields that a background task fills from TelephonyManager. Each getter first asks
 * SimRefreshTask to schedule a reload, at most once per ten minutes. It then returns whatever is
 * stored at that moment, so an early call can return null before any reload has run. getMcc
 * prefers the MCC from the app's resource Configuration, and returns null once the last reload
 * found no usable SIM.
 */
package com.bytedance.sdk.openadsdk.deviceinfo;

import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import stringtable.StringDecoder;

public class OperatorInfo {

    /**
     * These three fields are only overwritten with non-empty values, so a later failed or empty
     * read keeps the previous carrier data.
     */
    private static String operatorName;
    private static String mcc;
    private static String mnc;
    /**
     * Starts true so getMcc works before any reload. Each reload resets it to true, then clears it
     * for an absent or unknown SIM state.
     */
    private static volatile boolean simAvailable = true;

    public static String getOperatorName() {
        SimRefreshTask.scheduleRefresh();
        return operatorName;
    }

    public static String getMcc() {
        String result;
        try {
            SimRefreshTask.scheduleRefresh();
            // When the last reload found no SIM, only a log line is written and null is returned,
            // without consulting Configuration.
            if (!simAvailable) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("", ""));
                sb.append(simAvailable ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                Logger2.error(StringDecoder.decode("", ""), sb.toString());
                return null;
            }
            Configuration configuration = AdSdkManager2.getContext().getResources().getConfiguration();
            int configMcc = configuration.mcc;
            // Configuration.mcc is 0 when the system has no value. A value such as 310 is returned
            // as "310", while 0 falls back to the TelephonyManager-derived field.
            if (configMcc != 0) {
                result = String.valueOf(configMcc);
            } else {
                result = mcc;
            }
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode("", ""));
            message.append(configuration.mcc);
            message.append(StringDecoder.decode("", ""));
            message.append(mcc);
            Logger2.error(StringDecoder.decode("", ""), message.toString());
            return result;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static String getMnc() {
        SimRefreshTask.scheduleRefresh();
        return mnc;
    }

    public static class SimRefreshTask extends NamedRunnable {

        public SimRefreshTask(String str, int i) {
            super(str, i);
        }
        /**
         * True only while run() executes; scheduleRefresh skips scheduling while it is set.
         */
        public static AtomicBoolean refreshRunning = new AtomicBoolean(false);
        /**
         * Starts at 0, so the first scheduleRefresh always passes the throttle.
         */
        private static AtomicLong lastRefreshTime = new AtomicLong(0L);

        public static void scheduleRefresh() {
            if (!refreshRunning.get()) {
                long now = System.currentTimeMillis();
                // 600000 ms is ten minutes. The timestamp is recorded before submission, so the
                // next attempt waits the full interval even if this refresh fails.
                if (now - lastRefreshTime.get() < 600000L) {
                    return;
                }
                lastRefreshTime.set(now);
                ThreadHelper.submitTask(new SimRefreshTask(StringDecoder.decode("", ""), 5));
            }
        }

        @Override
        public void run() {
            refreshRunning.set(true);
            refresh();
            refreshRunning.set(false);
        }
    }

    private static void loadSimInfo() {
        if (AdSdkManager2.getContext() == null) {
            return;
        }
        simAvailable = true;
        TelephonyManager telephonyManager;
        String mccValue = null;
        String simOperatorName = null;
        try {
            telephonyManager = (TelephonyManager) AdSdkManager2.getContext().getSystemService(StringDecoder.decode("", ""));
            try {
                int simState = telephonyManager.getSimState();
                // In TelephonyManager, 1 is SIM_STATE_ABSENT and 0 is SIM_STATE_UNKNOWN; any other
                // state leaves simAvailable true.
                if (simState != 1) {
                    if (simState == 0) {
                        simAvailable = false;
                    }
                } else {
                    simAvailable = false;
                }
                Logger2.error(StringDecoder.decode("", ""), simAvailable ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            } catch (Throwable th) {
                th.printStackTrace();
            }
            try {
                simOperatorName = telephonyManager.getSimOperatorName();
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
            // If obtaining the TelephonyManager throws, the method returns and every stored field
            // stays unchanged.
            return;
        }
        String networkOperator = null;
        try {
            try {
                networkOperator = telephonyManager.getNetworkOperator();
            } catch (Throwable ignored) {
            }
            // An operator string is MCC followed by MNC, e.g. "310260". One shorter than 5
            // characters is treated as unusable and the SIM operator is tried instead.
            if (networkOperator == null || networkOperator.length() < 5) {
                try {
                    networkOperator = telephonyManager.getSimOperator();
                } catch (Throwable ignored) {
                }
            }
            String mncValue;
            // With "310260", mccValue becomes "310" and mncValue "260". A longer MNC is taken
            // whole from index 3 onward.
            if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() > 4) {
                mccValue = networkOperator.substring(0, 3);
                mncValue = networkOperator.substring(3);
            } else {
                mncValue = null;
            }
            if (!TextUtils.isEmpty(simOperatorName)) {
                operatorName = simOperatorName;
            }
            if (!TextUtils.isEmpty(mccValue)) {
                mcc = mccValue;
            }
            if (!TextUtils.isEmpty(mncValue)) {
                mnc = mncValue;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Runs the reload synchronously on the calling thread, unlike scheduleRefresh.
     */
    public static void refresh() {
        loadSimInfo();
    }
}
