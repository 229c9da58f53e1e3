/*
 * Drives a debugging screen for mediated ad networks. showDebugger stores optional extra data,
 * starts a background task through requestData, and launches MaxDebuggerActivity unless one is
 * already alive or a launch is pending. The task reports back through one of the two a callbacks:
 * the JSON-object one parses network items, ad units, an info object and three country codes into
 * the shared list adapter, and the code-and-message one passes all nulls. Lifecycle callbacks,
 * registered once per controller, hand the adapter to each new debugger activity and track it
 * through a static weak reference. With auto-refresh on, each parsed response schedules another
 * reload; otherwise a delayed dialog may offer one.
 */
package com.applovin.impl.mediation.debugger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.applovin.impl.mediation.debugger.task.c_2;
import com.applovin.impl.sdk.tasks.o_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.v_2;
import com.applovin.mediation.MaxDebuggerActivity;
import com.applovin.sdk.AppLovinSdkUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * Receives JSONObject results through the interface it implements; both a callbacks clear
 * loadInProgress so the next requestData can start a task.
 */
public class DebuggerController
        implements com.applovin.impl.sdk.network.b_2.c_2<JSONObject> {
    /** Why a debugger lookup failed. */
    public enum DebuggerResult {
        FAILED, NOT_FOUND
    }

    /**
     * Static, so it is shared by every controller. It is true from a launch in showDebugger until
     * a debugger activity is created, which blocks duplicate launches in between.
     */
    private static final AtomicBoolean debuggerShowing = new AtomicBoolean();
    /**
     * Held weakly so the static field does not keep a destroyed activity in memory;
     * onActivityDestroyed clears it.
     */
    private static WeakReference<MaxDebuggerActivity> debuggerActivityRef;
    private final Context appContext;
    private final n_2 sdk;
    private final v_2 logger;
    /**
     * Keyed by each item's m() value and filled by parseNetworkItems. Nothing here removes
     * entries, so items from earlier responses stay and a repeated key replaces the older item.
     */
    private final Map<String, com.applovin.impl.mediation.debugger.b.c.b_2> debuggerItems = CollectionUtils.map();
    private final a_2 adUnitAdapter;
    private final com.applovin.impl.mediation.debugger.ui.b.b_2 listAdapter;
    /**
     * Lets only one task run at a time.
     */
    private final AtomicBoolean loadInProgress = new AtomicBoolean();
    private boolean autoRefreshEnabled;
    /**
     * Seconds between automatic reloads; the default of 2 gives a 2000 ms delay.
     */
    private int refreshIntervalSeconds = 2;
    /**
     * Keeps registerActivityCallbacks to one run per controller.
     */
    private boolean listenerRegistered;
    /**
     * Replaced on every showDebugger call, and set to null by reloadDebugger.
     */
    private Map<String, List<?>> extraData;
    public DebuggerController(final n_2 sdk) {
        this.sdk = sdk;
        this.logger = sdk.J();
        this.appContext = n_2.x();
        // One adapter is shared by the debugger activity and the ad unit adapter.
        this.listAdapter = new com.applovin.impl.mediation.debugger.ui.b.b_2(appContext);
        this.adUnitAdapter = new a_2(sdk, listAdapter);
    }

    /**
     * These static accessors let the anonymous callback classes reach instance and static state.
     */
    public static boolean checkDebuggerAlive(DebuggerController controller) {
        return controller.isDebuggerActivityAlive();
    }

    public static com.applovin.impl.mediation.debugger.ui.b.b_2 getListAdapter(DebuggerController controller) {
        return controller.listAdapter;
    }

    public static n_2 getSdk(DebuggerController controller) {
        return controller.sdk;
    }

    public static WeakReference getDebuggerActivityRef() {
        return debuggerActivityRef;
    }

    public static AtomicBoolean getDebuggerShowingFlag() {
        return debuggerShowing;
    }

    /**
     * Returns its argument so a caller can assign and use the reference in one expression.
     */
    public static WeakReference setDebuggerActivityRef(WeakReference aDebuggerActivityRef) {
        debuggerActivityRef = aDebuggerActivityRef;
        return aDebuggerActivityRef;
    }

    /**
     * Takes effect at the next parsed response, which decides whether to schedule a reload.
     */
    public void setAutoRefresh(boolean autoRefresh, int refreshIntervalSeconds) {
        this.autoRefreshEnabled = autoRefresh;
        this.refreshIntervalSeconds = refreshIntervalSeconds;
    }

    public boolean isAutoRefreshEnabled() {
        return autoRefreshEnabled;
    }

    /**
     * Passing null drops any extra data given to an earlier showDebugger call, so getExtraData
     * returns null after an automatic or dialog-driven reload.
     */
    public void reloadDebugger() {
        showDebugger(null);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + listAdapter + StringDecoder.decode("", "");
    }

    private void registerActivityCallbacks() {
        final com.applovin.impl.sdk.utils.a_2 callbacks = new com.applovin.impl.sdk.utils.a_2() {
            @Override
            public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
                if (activity instanceof MaxDebuggerActivity) {
                    v_2.f(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    // The order matters: the reference is read only once the debugger is known
                    // alive, so a null reference is never dereferenced. An activity other than the
                    // tracked one gets the adapter and becomes the tracked one.
                    if (!checkDebuggerAlive(DebuggerController.this) || getDebuggerActivityRef().get() != activity) {
                        final MaxDebuggerActivity anActivity = (MaxDebuggerActivity) activity;
                        setDebuggerActivityRef(new WeakReference<>(anActivity));
                        anActivity.setListAdapter(getListAdapter(DebuggerController.this), getSdk(DebuggerController.this).v());
                    }

                    // Clearing the flag only once an activity exists keeps further launches
                    // blocked until then.
                    getDebuggerShowingFlag().set(false);
                }
            }

            @Override
            public void onActivityDestroyed(final Activity activity) {
                if (activity instanceof MaxDebuggerActivity) {
                    v_2.f(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                    // After this isDebuggerActivityAlive is false, so the next showDebugger may
                    // launch a new activity.
                    setDebuggerActivityRef(null);
                }
            }
        };
        // Registered with the object from sdk.v(), the same object passed to setListAdapter.
        sdk.v().a(callbacks);
    }

    /**
     * False when no reference was set, it was cleared on destroy, or the activity has been
     * collected.
     */
    private boolean isDebuggerActivityAlive() {
        final Reference activityRef = debuggerActivityRef;
        return activityRef != null && activityRef.get() != null;
    }

    public List<?> getExtraData(final String key) {
        // Returns null for a null or empty map, and also when the key is absent.
        return (extraData == null || extraData.isEmpty()) ? null : extraData.get(key);
    }

    public void requestData() {
        // compareAndSet flips false to true atomically, so concurrent callers start at most one
        // task; later calls are dropped until a callback resets the flag.
        if (loadInProgress.compareAndSet(false, true)) {
            final c_2 task = new c_2(this, sdk);
            // The task gets this controller as its callback target.
            sdk.K().a(task, o_2.a_2.j);
        }
    }

    @Override
    public void a(final int code, final String message, final JSONObject response) {
        if (v_2.a()) logger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);
        v_2.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        // Passing null for every list and value resets the adapter's content.
        listAdapter.a(null, null, null, null, null, null, null, sdk);

        // Reset only after the adapter is updated, so another request cannot begin mid-update.
        loadInProgress.set(false);
    }

    public void showDebugger(final Map<String, List<?>> extraData) {
        // Stored before the early return, so a call while the activity is open still replaces the
        // extra data.
        this.extraData = extraData;
        // Data is requested on every call, even when no activity is launched, so an open screen
        // gets fresh content.
        requestData();
        // The showing flag is claimed only when no activity is alive; a flag that is already true
        // means a launch is still pending.
        if (isDebuggerActivityAlive() || !debuggerShowing.compareAndSet(false, true)) {
            v_2.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            return;
        }

        if (!listenerRegistered) {
            registerActivityCallbacks();
            listenerRegistered = true;
        }

        final Intent intent = new Intent(appContext, MaxDebuggerActivity.class);
        // Required because the activity is started from an application Context rather than an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        v_2.f(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        appContext.startActivity(intent);
    }

    private com.applovin.impl.mediation.debugger.b.b.b_2 parseInfo(final JSONObject networkInfo) {
        // A missing key yields the given default.
        String rawVersion = JsonUtils.getString(networkInfo, StringDecoder.decode("", ""), "");
        return new com.applovin.impl.mediation.debugger.b.b.b_2(rawVersion);
    }

    /**
     * Keeps the ad units whose a() value appears in the SDK's initialization ad unit ids, in the
     * sorted input order; with no ids the result is empty. Example: ids [X, Y] and ad units X, Y,
     * Z give [X, Y].
     */
    private List<com.applovin.impl.mediation.debugger.b.a.a_2> filterByInitializationAdUnits(final List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnits, final n_2 sdk) {
        final List<String> initAdUnitIds = sdk.B().getInitializationAdUnitIds();
        if (initAdUnitIds == null || initAdUnitIds.isEmpty()) {
            return Collections.emptyList();
        }

        final List<com.applovin.impl.mediation.debugger.b.a.a_2> filteredAdUnits = new ArrayList<>(initAdUnitIds.size());
        for (com.applovin.impl.mediation.debugger.b.a.a_2 adUnit : adUnits) {
            if (initAdUnitIds.contains(adUnit.a())) {
                filteredAdUnits.add(adUnit);
            }
        }

        return filteredAdUnits;
    }

    @Override
    public void a(final JSONObject networkInfo, final int statusCode) {
        // Network items are parsed first because parseAdUnits builds each ad unit against the
        // debuggerItems map that this step fills.
        final List<com.applovin.impl.mediation.debugger.b.c.b_2> networkItems = parseNetworkItems(networkInfo, sdk);
        final List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnits = parseAdUnits(networkInfo, networkItems, sdk);
        final List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnitsForInit = filterByInitializationAdUnits(adUnits, sdk);
        final com.applovin.impl.mediation.debugger.b.b.b_2 versionInfo = parseInfo(networkInfo);

        // The first two codes come from a nested object, the third from the top level of the
        // response.
        JSONObject countryCodeObject = JsonUtils.getJSONObject(networkInfo, StringDecoder.decode("", ""), null);

        String countryCode = JsonUtils.getString(countryCodeObject, StringDecoder.decode("", ""), null);
        String ipCountryCode = JsonUtils.getString(countryCodeObject, StringDecoder.decode("", ""), null);
        String detectedCountryCode = JsonUtils.getString(networkInfo, StringDecoder.decode("", ""), null);

        listAdapter.a(networkItems, adUnits, adUnitsForInit, versionInfo, countryCode, ipCountryCode, detectedCountryCode, sdk);

        // Cleared before the follow-up work, so a scheduled reload's requestData can start a new
        // task.
        loadInProgress.set(false);

        if (versionInfo.g()) {
            adUnitAdapter.a();
        }

        // Auto-refresh and the warning check exclude each other. With refresh on, reloadDebugger
        // runs refreshIntervalSeconds later (2 becomes 2000 ms), and each reload's response
        // schedules the next, so the loop continues until auto-refresh is turned off.
        if (isAutoRefreshEnabled()) {
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadDebugger();
                }
            }, TimeUnit.SECONDS.toMillis(refreshIntervalSeconds));
        } else {
            showWarningIfNeeded(networkItems);
        }
    }

    private List<com.applovin.impl.mediation.debugger.b.c.b_2> parseNetworkItems(final JSONObject info, final n_2 sdk) {
        // A missing array yields an empty one, so the result is an empty list.
        final JSONArray networkObjects = JsonUtils.getJSONArray(info, StringDecoder.decode("", ""), new JSONArray());

        List<com.applovin.impl.mediation.debugger.b.c.b_2> networkItems = new ArrayList<>(networkObjects.length());
        for (int i = 0; i < networkObjects.length(); i++) {
            JSONObject networkObject = JsonUtils.getJSONObject(networkObjects, i, null);
            // Entries that are not objects are skipped.
            if (networkObject == null) continue;

            com.applovin.impl.mediation.debugger.b.c.b_2 debuggerItem = new com.applovin.impl.mediation.debugger.b.c.b_2(networkObject, sdk);
            networkItems.add(debuggerItem);
            this.debuggerItems.put(debuggerItem.m(), debuggerItem);
        }

        // Sorted by the items' natural ordering before they reach the adapter.
        Collections.sort(networkItems);

        return networkItems;
    }

    private List<com.applovin.impl.mediation.debugger.b.a.a_2> parseAdUnits(final JSONObject info, final List<com.applovin.impl.mediation.debugger.b.c.b_2> networkItems, final n_2 sdk) {
        final JSONArray serializedAdUnits = JsonUtils.getJSONArray(info, StringDecoder.decode("", ""), new JSONArray());

        List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnits = new ArrayList<>(serializedAdUnits.length());
        for (int i = 0; i < serializedAdUnits.length(); i++) {
            JSONObject serializedAdUnit = JsonUtils.getJSONObject(serializedAdUnits, i, null);
            if (serializedAdUnit == null) continue;

            // Each ad unit receives the whole debuggerItems map, including items left from earlier
            // responses.
            adUnits.add(new com.applovin.impl.mediation.debugger.b.a.a_2(serializedAdUnit, debuggerItems, sdk));
        }

        Collections.sort(adUnits);

        return adUnits;
    }

    private void showWarningIfNeeded(final List<com.applovin.impl.mediation.debugger.b.c.b_2> networkItems) {
        boolean hasInvalidMediatedNetworks = false;
        final Iterator<com.applovin.impl.mediation.debugger.b.c.b_2> iterator = networkItems.iterator();
        while (iterator.hasNext()) {
            final com.applovin.impl.mediation.debugger.b.c.b_2 networkItem = iterator.next();
            // A network counts only when e() is true and a() equals constant c; the loop stops at
            // the first match.
            final boolean invalidSdkVersion = networkItem.e();
            final boolean invalidSdkKey = networkItem.a() == com.applovin.impl.mediation.debugger.b.c.b_2.a_2.c;
            if (invalidSdkVersion && invalidSdkKey) {
                hasInvalidMediatedNetworks = true;
                break;
            }
        }

        // The dialog is shown after a short delay, only while an activity is in the foreground
        if (hasInvalidMediatedNetworks) {
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // The current activity is read when the delay ends, not when the task is
                    // scheduled.
                    final Activity activity = getSdk(DebuggerController.this).w();
                    if (activity != null && !activity.isFinishing()) {
                        new AlertDialog.Builder(activity)
                                .setTitle(StringDecoder.decode("", ""))
                                .setMessage(StringDecoder.decode("", ""))
                                .setPositiveButton(StringDecoder.decode("", ""), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The positive button reloads the debugger, which also
                                        // requests data again.
                                        reloadDebugger();
                                    }
                                })
                                .setNegativeButton(StringDecoder.decode("", ""), null)
                                .create()
                                .show();
                    } else {
                        // Reached when no activity is available or the current one is finishing,
                        // so no dialog is shown.
                        v_2.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                }
            }, TimeUnit.SECONDS.toMillis(2));
        }
    }
}
