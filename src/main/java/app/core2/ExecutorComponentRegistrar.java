/*
 * A shared single instance whose a method ignores its container and returns the static c field of
 * ha.r_2. It also has a helper that reads a boolean preference.
 */
package app.core2;

import android.content.SharedPreferences;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorComponentRegistrar implements ga.f_2 {
    public static final ExecutorComponentRegistrar instance = new ExecutorComponentRegistrar();

    @Override
    public Object a(ga.c_2 container) {
        ga.t_2<ScheduledExecutorService> scheduledExecutor = ExecutorsRegistrar.a;
        return ha.r_2.c;
    }

    /**
     * defaultValue is unboxed for getBoolean, so it must not be null; it is returned when the key
     * is absent.
     */
    public static Boolean readBooleanPreference(Boolean defaultValue, SharedPreferences sharedPreferences, String key) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }
}
