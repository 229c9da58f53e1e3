// Stands in for Firebase Remote Config's fetch metadata (ConfigMetadataClient, minified to
// com.google.firebase.remoteconfig.internal.b), not in the project: the outcome and time of the last fetch, kept in
// the app's preferences under the keys h and i. Remote config is a service that is absent here.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class b_2 {

    /** The key of the last fetch's status: -1 success, 1 failure, 2 throttled. */
    public static final String h = "last_fetch_status";
    /** The key of the last successful fetch's time, in milliseconds since the epoch. */
    public static final String i = "last_fetch_time_in_millis";

    public final SharedPreferences a;
    /** Held while the preferences are written. */
    public final Object b = new Object();

    public b_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
