/*
 * Produces a device identifier string that stays the same across launches when it can. getDeviceId
 * caches the string in deviceIdString and, until that is set, builds a DeviceId whose constructor
 * fills the shared static uuid. The constructor first reuses a value already stored in
 * TimelineLogs, otherwise derives a name-based UUID from a secure-settings value, or falls back to
 * a random one, and then writes the result back to TimelineLogs. All instances share that one
 * static uuid.
 */
package com.ralnevan.insight.device;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.ralnevan.insight.runtime.TimelineLogs;

import java.util.UUID;

import stringtable.StringDecoder;

/**
 * Provides a device identifier backed by a cached {@link UUID}.
 */

public class DeviceId {

    /**
     * Volatile so that the unsynchronized first check in the constructor sees a fully published
     * UUID written by another thread.
     */
    private static volatile UUID uuid;
    /**
     * The empty string means "not computed yet", so getDeviceId retries on later calls until a
     * UUID is obtained.
     */
    private static String deviceIdString = "";

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private DeviceId(Context cxt) {
        // Double-checked locking on the class: the outer test skips the lock once uuid exists, and
        // the inner test stops two racing threads from both generating one.
        if (uuid == null) {
            synchronized (DeviceId.class) {
                if (uuid == null) {
                    String id = TimelineLogs.getInstance().getDeviceId(null);

                    if (id != null) {
                        // A stored value that is not in UUID form makes fromString throw, and that
                        // exception leaves the constructor.
                        uuid = UUID.fromString(id);
                    } else {
                        String androidId = null;
                        try {
                            ContentResolver resolver = cxt.getContentResolver();
                            // Any failure here is swallowed and leaves androidId null, which leads
                            // to the random fallback below.
                            androidId = Settings.Secure.getString(resolver,
                                    StringDecoder.decode("", "")
                            );
                        } catch (Throwable e) {
                        }

                        try {
                            if (androidId != null) {
                                // nameUUIDFromBytes is deterministic, so the same settings value
                                // yields the same UUID on every run.
                                uuid = UUID.nameUUIDFromBytes(androidId.getBytes(
                                        StringDecoder.decode("", "")
                                ));
                            } else {
                                uuid = UUID.randomUUID();
                            }
                        } catch (Throwable ignored) {

                        }

                        try {
                            // Persisting the value lets the next process pick it up at the
                            // TimelineLogs lookup instead of generating a new one.
                            TimelineLogs.getInstance().setDeviceId(uuid.toString());
                        } catch (Throwable ignored) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the device ID.
     */
    public synchronized static String getDeviceId(Context context) {
        // Because this method is synchronized, concurrent callers can neither see a half-set
        // string nor build the id twice.
        if (TextUtils.isEmpty(deviceIdString)) {
            DeviceId deviceId = new DeviceId(context);
            UUID id = deviceId.getUuid();
            if (id != null) {
                deviceIdString = id.toString();
            }
        }
        return deviceIdString;
    }


    /**
     * Returns The UUID object
     *
     * @return uuid
     */
    public UUID getUuid() {
        // Returns the shared static value, not per-instance state.
        return uuid;
    }
}
