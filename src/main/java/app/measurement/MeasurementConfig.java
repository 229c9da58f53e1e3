/*
 * Reads measurement settings from two sources: per-key string overrides fetched through a
 * ConfigResolver, and boolean entries in the app's manifest metadata. Typed getters ask the
 * resolver for a key and the DeferredValue's name, parse the text, and pass the parsed value or
 * null to DeferredValue.resolve, so the default comes from the DeferredValue. Clamped getters then
 * bound that result. Manifest flags go through getMetaData and getMetaBoolean, and the enabled
 * flag is cached after its first read.
 */
package app.measurement;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

import app.base.Preconditions;
import app.instant.PackageManagerHolder;
import app.remote.DataLogger;
import app.strings.StringDecoder;

public final class MeasurementConfig extends AnalyticsComponent {
    public Boolean cachedEnabled;
    public Boolean cachedValue;
    /**
     * Source of per-key overrides; it is public and non-final, so another resolver can be swapped
     * in after construction.
     */
    public ConfigResolver resolver = DataLogger.DEFAULT;

    public MeasurementConfig(MeasurementManager measurementManager) {
        super(measurementManager);
    }

    public static final long getSessionTimeout() {
        return ((Long) ConfigRegistry.hourlyIntervalMs.resolve(null)).longValue();
    }

    public static final long getMinimumInterval() {
        return ((Long) ConfigRegistry.fourWeekExpiryMs.resolve(null)).longValue();
    }

    /**
     * Bounded to [500, 2000]: a resolved 3000 becomes 2000, a resolved 100 becomes 500, and a
     * value in range passes through.
     */
    public final int getMaxEventCount(String key) {
        return getClampedIntFlag(key, ConfigRegistry.fiveHundredLimit, 500, 2000);
    }

    /**
     * Bounded to [25, 100]; for example, 0 becomes 25 and 250 becomes 100.
     */
    public final int getEventBatchLimit(String key) {
        return getClampedIntFlag(key, ConfigRegistry.fallbackTwentyFiveLimit, 25, 100);
    }

    /**
     * Returns 25 only when the APK version is below 201500 and the consent manager's
     * playServicesAvailable flag is null or true. A false flag, or a version of 201500 or more,
     * gives 100.
     */
    public final int getUploadBatchSize() {
        EventParamValidator validator = this.context.getUtils();
        Boolean consentState = validator.manager.getConsentManager().playServicesAvailable;
        if (validator.getApkVersion() < 201500) {
            if (consentState == null || consentState.booleanValue()) {
                return 25;
            }
            return 100;
        }
        return 100;
    }

    /**
     * A null key, an empty resolver answer and unparsable text all give resolve(null); only text
     * such as "42" reaches resolve(42). The DeferredValue must yield an Integer, or the cast
     * throws ClassCastException.
     */
    public final int getIntFlag(String key, DeferredValue deferredValue) {
        if (key == null) {
            return ((Integer) deferredValue.resolve(null)).intValue();
        }
        String resolve = this.resolver.resolve(key, deferredValue.name);
        if (TextUtils.isEmpty(resolve)) {
            return ((Integer) deferredValue.resolve(null)).intValue();
        }
        try {
            return ((Integer) deferredValue.resolve(Integer.valueOf(Integer.parseInt(resolve)))).intValue();
        } catch (NumberFormatException unused) {
            return ((Integer) deferredValue.resolve(null)).intValue();
        }
    }

    /**
     * The min bound is applied after the max bound, so if min exceeds max the result is always
     * min.
     */
    public final int getClampedIntFlag(String key, DeferredValue deferredValue, int min, int max) {
        return Math.max(Math.min(getIntFlag(key, deferredValue), max), min);
    }

    /**
     * Same fallback rules as getIntFlag, but parsed with Long.parseLong; the DeferredValue must
     * yield a Long.
     */
    public final long getLongFlag(String key, DeferredValue deferredValue) {
        if (key == null) {
            return ((Long) deferredValue.resolve(null)).longValue();
        }
        String resolve = this.resolver.resolve(key, deferredValue.name);
        if (TextUtils.isEmpty(resolve)) {
            return ((Long) deferredValue.resolve(null)).longValue();
        }
        try {
            return ((Long) deferredValue.resolve(Long.valueOf(Long.parseLong(resolve)))).longValue();
        } catch (NumberFormatException unused) {
            return ((Long) deferredValue.resolve(null)).longValue();
        }
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in.
     * Every failure path logs and returns null, and metaData is also null when the manifest
     * declares none, so callers must accept a null bundle.
     */
    public final Bundle getMetaData() {
        try {
            if (this.context.context.getPackageManager() == null) {
                this.context.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
                return null;
            }
            ApplicationInfo applicationInfo = PackageManagerHolder.forContext(this.context.context).getApplicationInfo(this.context.context.getPackageName(), 128);
            if (applicationInfo == null) {
                this.context.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
                return null;
            }
            return applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            this.context.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), e);
            return null;
        }
    }

    /**
     * Three outcomes: null when no metadata bundle is available (logged), null when the key is
     * absent (not logged), otherwise the entry read as a boolean.
     */
    public final Boolean getMetaBoolean(String key) {
        Preconditions.checkNotEmpty(key);
        BaseBundle metaData = getMetaData();
        if (metaData == null) {
            this.context.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
            return null;
        } else if (metaData.containsKey(key)) {
            return Boolean.valueOf(metaData.getBoolean(key));
        } else {
            return null;
        }
    }

    /**
     * The first call reads the manifest flag and caches it, storing false when the entry is
     * absent; later calls skip the lookup. The result is also true whenever the manager's
     * dataCollection field is false.
     */
    public final boolean isMeasurementEnabled() {
        if (this.cachedEnabled == null) {
            Boolean metaBoolean = getMetaBoolean(StringDecoder.decode("", ""));
            this.cachedEnabled = metaBoolean;
            if (metaBoolean == null) {
                this.cachedEnabled = Boolean.FALSE;
            }
        }
        return this.cachedEnabled.booleanValue() || !this.context.dataCollection;
    }

    /**
     * An absent entry and a false entry both give false; only an explicit true returns true.
     */
    public final boolean isConfigured() {
        this.context.getClass();
        Boolean metaBoolean = getMetaBoolean(StringDecoder.decode("", ""));
        return metaBoolean != null && metaBoolean.booleanValue();
    }

    /**
     * Defaults to true: only an explicit false in the manifest disables it.
     */
    public final boolean isDefaultEnabled() {
        Boolean metaBoolean = getMetaBoolean(StringDecoder.decode("", ""));
        return metaBoolean == null || metaBoolean.booleanValue();
    }

    /**
     * Uses the same default-true rule as isDefaultEnabled, for a different manifest key.
     */
    public final boolean isCollectionEnabled() {
        Boolean metaBoolean = getMetaBoolean(StringDecoder.decode("", ""));
        return metaBoolean == null || metaBoolean.booleanValue();
    }

    public final void requireContext() {
        this.context.getClass();
    }

    /**
     * The constant is the receiver of equals, so a null resolver answer yields false instead of
     * throwing.
     */
    public final boolean isDebugEnabled(String key) {
        return StringDecoder.decode("", "").equals(this.resolver.resolve(key, StringDecoder.decode("", "")));
    }

    /**
     * Uses the same null-tolerant comparison as isDebugEnabled, against its own flag name.
     */
    public final boolean isAppFlagEnabled(String key) {
        return StringDecoder.decode("", "").equals(this.resolver.resolve(key, StringDecoder.decode("", "")));
    }

    public final boolean isDryRunEnabled(String key) {
        return StringDecoder.decode("", "").equals(this.resolver.resolve(key, StringDecoder.decode("", "")));
    }

    /**
     * Unlike the numeric getters, there is no parse failure here: any non-empty answer other than
     * the matching constant becomes false before resolve.
     */
    public final boolean getBooleanFlag(String key, DeferredValue deferredValue) {
        if (key == null) {
            return ((Boolean) deferredValue.resolve(null)).booleanValue();
        }
        String resolve = this.resolver.resolve(key, deferredValue.name);
        if (TextUtils.isEmpty(resolve)) {
            return ((Boolean) deferredValue.resolve(null)).booleanValue();
        }
        return ((Boolean) deferredValue.resolve(Boolean.valueOf(StringDecoder.decode("", "").equals(resolve)))).booleanValue();
    }

    /**
     * Same fallback rules as getIntFlag, but parsed with Double.parseDouble; text like "abc" gives
     * resolve(null).
     */
    public final double getDoubleFlag(String key, DeferredValue deferredValue) {
        if (key == null) {
            return ((Double) deferredValue.resolve(null)).doubleValue();
        }
        String resolve = this.resolver.resolve(key, deferredValue.name);
        if (TextUtils.isEmpty(resolve)) {
            return ((Double) deferredValue.resolve(null)).doubleValue();
        }
        try {
            return ((Double) deferredValue.resolve(Double.valueOf(Double.parseDouble(resolve)))).doubleValue();
        } catch (NumberFormatException unused) {
            return ((Double) deferredValue.resolve(null)).doubleValue();
        }
    }

    /**
     * Each of the four reflection failures is logged and yields an empty string instead of an
     * exception.
     */
    public final String getSystemProperty(String key) {
        try {
            // Reflective call of a static (String, String) lookup method
            Class<?> propertiesClass = Class.forName(StringDecoder.decode("", ""));
            Class[] parameterTypes = {String.class, String.class};
            String value = (String) propertiesClass.getMethod(StringDecoder.decode("", ""), parameterTypes).invoke(null, key, "");
            Preconditions.checkNotNull(value);
            return value;
        } catch (ClassNotFoundException e) {
            this.context.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), e);
            return "";
        } catch (NoSuchMethodException e) {
            this.context.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), e);
            return "";
        } catch (IllegalAccessException e) {
            this.context.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), e);
            return "";
        } catch (InvocationTargetException e) {
            this.context.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), e);
            return "";
        }
    }
}
