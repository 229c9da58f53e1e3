/*
 * Holds what a task runner needs to follow network state: the context, an event sink, a
 * dispatcher, and a TelephonyManager fetched as a system service under a decoded name. The
 * executor and debugger go to the base runner along with a null third argument. A static table
 * maps DetailedState values to coarser ResultRecord states.
 */
package app.core2;

import android.content.Context;
import android.net.NetworkInfo.DetailedState;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import app.strings.StringDecoder;

public final class NetworkStateTracker extends TaskRunnerBase {
    /**
     * Keyed by DetailedState ordinal, so lookups pass ordinal() as an int, and a state not in the
     * table gets null from SparseArray.get. It covers 13 states: one connected, five connecting,
     * one disconnecting, five disconnected and one suspended.
     */
    public static final SparseArray<ResultRecord> stateMap = new SparseArray<>();
    public final Context context;
    public final EventDispatcher dispatcher;
    public final PackageInfoTask eventSink;
    public int state;
    public final TelephonyManager telephonyManager;

    static {
        stateMap.put(DetailedState.CONNECTED.ordinal(), ResultRecord.CONNECTED);
        stateMap.put(DetailedState.AUTHENTICATING.ordinal(), ResultRecord.CONNECTING);
        stateMap.put(DetailedState.CONNECTING.ordinal(), ResultRecord.CONNECTING);
        stateMap.put(DetailedState.OBTAINING_IPADDR.ordinal(), ResultRecord.CONNECTING);
        stateMap.put(DetailedState.DISCONNECTING.ordinal(), ResultRecord.DISCONNECTING);
        stateMap.put(DetailedState.BLOCKED.ordinal(), ResultRecord.DISCONNECTED);
        stateMap.put(DetailedState.DISCONNECTED.ordinal(), ResultRecord.DISCONNECTED);
        stateMap.put(DetailedState.FAILED.ordinal(), ResultRecord.DISCONNECTED);
        stateMap.put(DetailedState.IDLE.ordinal(), ResultRecord.DISCONNECTED);
        stateMap.put(DetailedState.SCANNING.ordinal(), ResultRecord.DISCONNECTED);
        stateMap.put(DetailedState.SUSPENDED.ordinal(), ResultRecord.SUSPENDED);
        stateMap.put(DetailedState.CAPTIVE_PORTAL_CHECK.ordinal(), ResultRecord.CONNECTING);
        stateMap.put(DetailedState.VERIFYING_POOR_LINK.ordinal(), ResultRecord.CONNECTING);
    }

    public NetworkStateTracker(Context context, PackageInfoTask eventSink, EventDispatcher dispatcher, DatabaseExecutor taskExecutor, app.util.PlaybackSession debugger) {
        super(taskExecutor, debugger, null);
        this.context = context;
        this.eventSink = eventSink;
        this.dispatcher = dispatcher;
        // getSystemService returns Object, so the result is cast; this lookup happens once per
        // tracker.
        this.telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode("", ""));
    }
}
