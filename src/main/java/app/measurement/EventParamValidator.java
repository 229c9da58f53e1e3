/*
 * Validates and normalizes analytics event names, parameter keys and values held in Android
 * Bundles, reporting each problem as a numeric error code that putLongIfUnset and recordParamError
 * store inside the bundle being cleaned. sanitizeParams and validateBundleParams walk keys in
 * sorted order, check each key with the name, prefix and length validators, then pass values
 * through validateParamValue, which recurses into nested bundles. normalizeValue and
 * sanitizeBundle coerce surviving values to Long, Double, String or Bundle[] so putTypedValue can
 * store them. Alongside this it builds identifiers (nextSequenceId after onPrepare seeds the
 * counter, generateRandomId from a lazily created SecureRandom), answers package, permission,
 * component and signing queries, wraps results for AppEventListener callbacks, and turns URIs or
 * conditional properties into Bundles. Several methods call checkOnWorkerThread before doing any
 * work.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

import javax.security.auth.x500.X500Principal;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

import app.base.Preconditions;
import app.common.AvailabilityChecker;
import app.expr.AppEventListener;
import app.instant.PackageHelper;
import app.instant.PackageManagerHolder;
import strings.StringDecoder;

/**
 * Extends TrackedTask and overrides onPrepare, which seeds the sequence counter, and shouldSkip,
 * which returns true; the SecureRandom and the APK version are created lazily on first use.
 */
public final class EventParamValidator extends TrackedTask {
    public static final String[] reservedNames = {StringDecoder.decode("", "")};
    /**
     * Prefixes that isNotReservedPrefix rejects for every kind of name, before any list of exact
     * names is consulted.
     */
    public static final String[] reservedPrefixes = {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };
    /**
     * Added to the random result each time nextSequenceId runs before the counter is seeded, so
     * two such calls drawing the same seed still return different values; it is only changed while
     * holding the sequence lock.
     */
    public int sequenceOffset;
    /**
     * Created on first use by getSecureRandom and null until then.
     */
    public SecureRandom secureRandom;
    /**
     * Zero means the counter is unseeded, and nextSequenceId then falls back to a one-off random
     * value instead of counting.
     */
    public final AtomicLong sequence = new AtomicLong(0L);
    /**
     * Cache for getApkVersion; null until first computed.
     */
    public Integer apkVersion = null;

    public EventParamValidator(MeasurementManager measurementManager) {
        super(measurementManager);
    }

    /**
     * Converts a millisecond timestamp plus an offset given in minutes into a whole-day index
     * since the epoch: the offset is scaled by 60,000 to milliseconds before the sum is divided by
     * 86,400,000. Example: timestampMs 86,000,000 with offsetMinutes 10 gives (600,000 +
     * 86,000,000) / 86,400,000 = 1, while offset 0 gives 0. Java long division truncates toward
     * zero, so negative sums round toward day 0 rather than down.
     */
    public final long minutesToDays(long timestampMs, long offsetMinutes) {
        return (offsetMinutes * 60_000L + timestampMs) / 86_400_000L;
    }

    /**
     * Returns the next id from the shared counter once onPrepare has seeded it; before that it
     * returns a fresh pseudo-random long on every call.
     */
    public final long nextSequenceId() {
        // Zero is the unseeded state, either because onPrepare has not run or because it could not
        // draw a nonzero value; the counter itself is left untouched in this branch.
        if (sequence.get() == 0L) {
            synchronized (sequence) {
                long seed1 = System.nanoTime();
                long seed = seed1 ^ System.currentTimeMillis();
                // The seed mixes nanoTime with the wall clock, and adding the pre-incremented
                // sequenceOffset makes consecutive calls differ even if the seed repeats.
                return new Random(seed).nextLong() + ++sequenceOffset;
            }
        }
        synchronized (sequence) {
            // A counter at -1 is moved to 1 first, so getAndIncrement never returns -1 or leaves 0
            // behind; without this, a counter that reached -1 would become 0 and later calls would
            // drop into the unseeded branch.
            sequence.compareAndSet(-1L, 1L);
            return sequence.getAndIncrement();
        }
    }

    /**
     * Builds an identifier from 128 secure random bits: the bytes are read as a non-negative
     * BigInteger (signum 1) and formatted with a decoded pattern under Locale.US, so the digits do
     * not depend on the device locale.
     */
    public final String generateRandomId() {
        byte[] bytes = new byte[16];
        getSecureRandom().nextBytes(bytes);
        String formatString = StringDecoder.decode("", "");
        Locale locale = Locale.US;
        String formatted = String.format(locale, formatString, new Object[]{new BigInteger(1, bytes)});

        return formatted;
    }

    /**
     * Lazily creates the SecureRandom used by generateRandomId; checkOnWorkerThread is called on
     * every access, not only on creation.
     */
    @EnsuresNonNull("this.secureRandom")
    public final SecureRandom getSecureRandom() {
        checkOnWorkerThread();
        if (secureRandom == null) {
            secureRandom = new SecureRandom();
        }
        return secureRandom;
    }

    /**
     * True only for a non-empty name starting with a decoded prefix; null and empty names return
     * false instead of failing. validateParamValue and normalizeUserParam use it to raise a string
     * limit from 100 to 256.
     */
    public static boolean isPublicParamNameReserved(String paramName) {
        return !TextUtils.isEmpty(paramName) && paramName.startsWith(StringDecoder.decode("", ""));
    }

    /**
     * A name counts as public when it does not start with an underscore, or when it equals one
     * decoded name that is accepted despite its underscore. Example: value is public and _x is
     * not, unless it is that exact name. The non-empty precondition comes first because charAt(0)
     * needs a character.
     */
    public static boolean isPublicParamName(String paramName) {
        Preconditions.checkNotEmpty(paramName);
        if (paramName.charAt(0) != '_' || paramName.equals(StringDecoder.decode("", ""))) {
            return true;
        }
        return false;
    }


    /**
     * Reads up to the last eight bytes as an unsigned big-endian long; earlier bytes are ignored,
     * so a 10-byte array yields the same result as its final eight. Example: {0x01, 0x02} gives 2
     * + (1 << 8) = 258. The array must be non-null and non-empty.
     */
    public static long bytesToLong(byte[] data) {
        Preconditions.checkNotNull(data);
        Preconditions.checkState(data.length > 0);
        long result = 0;
        int shift = 0;

        // Big-endian sum of at most the last eight bytes
        for (int i = data.length - 1; i >= 0 && i >= data.length - 8; shift += 8) {
            // Masking with 255 stops sign extension, so a byte of -1 adds 255 rather than setting
            // every higher bit.
            long unsigned = (long) data[i] & 255L;
            long b = unsigned << shift;
            result += b;
            --i;
        }

        return result;
    }

    /**
     * Turns a raw list of ConditionalPropertyParcel objects into one Bundle each, in list order; a
     * null list gives an empty list, and an element of any other type fails with
     * ClassCastException at the loop cast.
     */
    public static ArrayList conditionalPropertiesToBundles(List list) {
        if (list == null) {
            return new ArrayList<>(0);
        }
        ArrayList bundles = new ArrayList<>(list.size());
        for (ConditionalPropertyParcel property : (List<ConditionalPropertyParcel>) list) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("", ""), property.name);
            bundle.putString(StringDecoder.decode("", ""), property.origin);
            bundle.putLong(StringDecoder.decode("", ""), property.creationTimestamp);
            bundle.putString(StringDecoder.decode("", ""), property.triggerEvent.name);
            // The trigger event value must be present; it is handed together with the bundle to
            // androidx.lifecycle.s0_2.e.
            Object value = property.triggerEvent.getValue();
            Preconditions.checkNotNull(value);
            androidx.lifecycle.s0_2.e(bundle, value);
            bundle.putBoolean(StringDecoder.decode("", ""), property.active);
            // Optional string fields are written only when non-null, so readers must treat a
            // missing key as unset.
            String triggerName = property.triggerEventName;
            if (triggerName != null) {
                bundle.putString(StringDecoder.decode("", ""), triggerName);
            }
            // Each of the three optional RequestRecord fields, timedOutEvent, expiredEvent and
            // timedOutEventPayload, contributes its name and, when its detail is set, the params
            // Bundle from getBundle; the long fields triggerTimeout, triggerEvent.timestamp and
            // timeToLive are always written.
            RequestRecord timeoutEvent = property.timedOutEvent;
            if (timeoutEvent != null) {
                bundle.putString(StringDecoder.decode("", ""), timeoutEvent.name);
                EventParams2 params = timeoutEvent.detail;
                if (params != null) {
                    bundle.putBundle(StringDecoder.decode("", ""), params.getBundle());
                }
            }
            bundle.putLong(StringDecoder.decode("", ""), property.triggerTimeout);
            RequestRecord triggerEvent = property.expiredEvent;
            if (triggerEvent != null) {
                bundle.putString(StringDecoder.decode("", ""), triggerEvent.name);
                EventParams2 params = triggerEvent.detail;
                if (params != null) {
                    bundle.putBundle(StringDecoder.decode("", ""), params.getBundle());
                }
            }
            bundle.putLong(StringDecoder.decode("", ""), property.triggerEvent.timestamp);
            bundle.putLong(StringDecoder.decode("", ""), property.timeToLive);
            RequestRecord expiredEvent = property.timedOutEventPayload;
            if (expiredEvent != null) {
                bundle.putString(StringDecoder.decode("", ""), expiredEvent.name);
                EventParams2 params = expiredEvent.detail;
                if (params != null) {
                    bundle.putBundle(StringDecoder.decode("", ""), params.getBundle());
                }
            }
            bundles.add(bundle);
        }
        return bundles;
    }

    /**
     * Adds from1 to a long read from the bundle and stores the result. A missing key reads as 0
     * through Bundle.getLong, so from1 is stored as is; a nonzero earlier value is logged as an
     * error and summed, for example 5 already present plus 3 gives 8.
     */
    public final void addToLongField(Bundle to, long from1) {
        long oldDelta = to.getLong(StringDecoder.decode("", ""));
        long delta;

        if (oldDelta != 0L) {
            manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), oldDelta);
            delta = from1 + oldDelta;
        } else {
            delta = from1;
        }

        to.putLong(StringDecoder.decode("", ""), delta);
    }

    /**
     * Each of these send methods wraps one value in a new Bundle under a decoded key and delivers
     * it through listener.onEvent; a RemoteException from the listener is logged and swallowed, so
     * the caller never learns whether delivery failed.
     */
    public final void sendIntResult(AppEventListener listener, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode("", ""), value);

        try {
            listener.onEvent(bundle);
        } catch (RemoteException e) {
            manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
        }
    }

    /**
     * Same delivery path as sendIntResult, for a long value.
     */
    public final void sendLongResult(AppEventListener listener, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode("", ""), value);

        try {
            listener.onEvent(bundle);
        } catch (RemoteException e) {
            manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
        }
    }

    /**
     * Same delivery path, for a boolean value.
     */
    public final void sendBooleanResult(AppEventListener listener, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode("", ""), value);

        try {
            listener.onEvent(bundle);
        } catch (RemoteException e) {
            manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
        }
    }

    /**
     * Same delivery path, for a byte array.
     */
    public final void sendByteArrayResult(AppEventListener listener, byte[] value) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(StringDecoder.decode("", ""), value);

        try {
            listener.onEvent(bundle);
        } catch (RemoteException e) {
            manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
        }
    }

    /**
     * Same delivery path, for a string.
     */
    public final void sendStringResult(AppEventListener listener, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("", ""), value);

        try {
            listener.onEvent(bundle);
        } catch (RemoteException e) {
            manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
        }
    }

    /**
     * Delivers a caller-built bundle unchanged, with the same RemoteException handling.
     */
    public final void sendBundleResult(AppEventListener listener, Bundle bundle) {
        try {
            listener.onEvent(bundle);
        } catch (RemoteException e) {
            manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
        }
    }

    /**
     * Same delivery path, for a list stored with putParcelableArrayList.
     */
    public final void sendParcelableList(AppEventListener listener, ArrayList list) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(StringDecoder.decode("", ""), list);

        try {
            listener.onEvent(bundle);
        } catch (RemoteException e) {
            manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
        }
    }

    /**
     * Reports error code i to eventListener under the event name str. Because the bundle is new,
     * putLongIfUnset always stores i. An extra str2 to str3 pair is added only when both are
     * non-empty, and i2 is attached only for codes 2, 6 and 7, which validateEventName,
     * validateOriginName and validateUserPropertyValue return for a bad name, origin or value.
     */
    public final void sendErrorToCallback(EventListener eventListener, String str, int i, String str2, String str3, int i2) {
        Bundle bundle = new Bundle();
        putLongIfUnset(bundle, i);

        if (!(TextUtils.isEmpty(str2) || TextUtils.isEmpty(str3))) {
            bundle.putString(str2, str3);

        }

        if (i == 6 || i == 7 || i == 2) {
            bundle.putLong(StringDecoder.decode("", ""), (long) i2);
        }

        StringDecoder.decode("", "");
        eventListener.onEvent(str, bundle);

    }

    /**
     * Checks whether a receiver class, named by a decoded string, is declared in this app's
     * package with its ActivityInfo enabled flag set; a missing PackageManager or an unknown
     * component gives false rather than an exception.
     */
    public static boolean isReceiverEnabled(Context context) {
        Preconditions.checkNotNull(context);

        try {
            PackageManager packageManager = context.getPackageManager();

            if (packageManager == null) {
                return false;
            } else {
                ComponentName componentName = new ComponentName(context, StringDecoder.decode("", ""));
                ActivityInfo info = packageManager.getReceiverInfo(componentName, 0);

                return info != null && info.enabled;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Linear search comparing by equals; a null str matches only a null element, and the array
     * itself must not be null.
     */
    public static boolean arrayContains(String str, String[] strArr) {
        Preconditions.checkNotNull(strArr);

        for (String s : strArr) {    // Iterate over each element in `strArr`
            if (str == s || (str != null && str.equals(s))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores value under key using the put method that matches its runtime type; only Long,
     * String, Double and Bundle[] are handled, which are the types normalizeValue produces. Any
     * other type, including Integer or a single Bundle, is only logged and not stored, and a null
     * destination makes the call do nothing.
     */
    public final void putTypedValue(Bundle destination, String key, Object value) {
        if (destination != null) {
            if (value instanceof Long) {
                destination.putLong(key, (Long) value);
            } else if (value instanceof String) {
                destination.putString(key, String.valueOf(value));
            } else if (value instanceof Double) {
                destination.putDouble(key, (Double) value);
            } else if (value instanceof Bundle[]) {
                destination.putParcelableArray(key, (Bundle[]) value);
            } else if (key != null) {
                String valueType = null;

                if (value != null) {
                    valueType = value.getClass().getSimpleName();
                }

                manager.getLogger().warnLogger.log(StringDecoder.decode("", ""), manager.uploader.formatMemberName(key), valueType);
            }

        }
    }

    /**
     * Copies a ResourceInfo's key, path and length into targetBundle. When the bundle already
     * holds the first decoded key and shouldOverwrite is false, nothing changes. A null key or
     * path removes the matching entry instead of storing null. Passing a null userAttribute with
     * shouldOverwrite true clears all three entries.
     */
    public static void addUserPropertyToBundle(ResourceInfo userAttribute, Bundle targetBundle, boolean shouldOverwrite) {
        if (targetBundle != null && userAttribute != null) {
            if (!targetBundle.containsKey(StringDecoder.decode("", "")) || shouldOverwrite) {
                if (userAttribute.key != null) {
                    targetBundle.putString(StringDecoder.decode("", ""), userAttribute.key);
                } else {
                    targetBundle.remove(StringDecoder.decode("", ""));
                }

                if (userAttribute.path != null) {
                    targetBundle.putString(StringDecoder.decode("", ""), userAttribute.path);
                } else {
                    targetBundle.remove(StringDecoder.decode("", ""));
                }

                targetBundle.putLong(StringDecoder.decode("", ""), userAttribute.length);
                return;
            }
            shouldOverwrite = false;
        }
        if (targetBundle != null && userAttribute == null && shouldOverwrite) {
            targetBundle.remove(StringDecoder.decode("", ""));
            targetBundle.remove(StringDecoder.decode("", ""));
            targetBundle.remove(StringDecoder.decode("", ""));
        }
    }

    /**
     * Stores code under a decoded key only when the current long there is 0, which Bundle.getLong
     * also returns for a missing key, so the first recorded error wins. Example: codes 3 then 14
     * leave 3, returning true then false. recordParamError relies on this return value to attach
     * details only for the first error.
     */
    public static final boolean putLongIfUnset(Bundle putLongIfUnset, int code) {
        if (putLongIfUnset.getLong(StringDecoder.decode("", "")) == 0) {
            putLongIfUnset.putLong(StringDecoder.decode("", ""), code);
            return true;
        }
        return false;
    }

    /**
     * Returns a validated copy of bundle, or null when bundle is null. Keys are checked in sorted
     * order, failing keys and values are removed from the copy, and the first failure's code is
     * stored in the copy through recordParamError. src is the event name: it selects custom-event
     * handling and is reported for code 21.
     */
    public final Bundle sanitizeParams(String str, String src, Bundle bundle, List<String> mandatoryParamKeys, boolean isInternal) {
        int v;
        Bundle bundlel = null;
        // When src is listed in ConfigStrings.EXTRA_KEYS, validateParamValue is told to accept
        // nested bundle values for this event.
        boolean isCustomEvt = arrayContains(src, ConfigStrings.EXTRA_KEYS);
        if (bundle != null) {
            bundlel = new Bundle(bundle);
            // The cap on public parameters per event comes from getUploadBatchSize.
            int maxParamsPerEvent = manager.measurementHelper.getUploadBatchSize();

            int paramCount = 0;
            // A sorted copy of the key set gives a fixed order, so the same keys are dropped when
            // the cap is reached, and removing from bundlel inside the loop is allowed because the
            // loop walks a separate set.
            for (String key : new TreeSet<>(bundle.keySet())) {
                v = 0;
                // Keys listed in mandatoryParamKeys skip every key check. Non-internal callers
                // also get the stricter validateUserPropertyKey test, which rejects a leading
                // underscore, before validateParamKey runs.
                if (mandatoryParamKeys == null || !mandatoryParamKeys.contains(key)) {
                    if (!isInternal) {
                        v = validateUserPropertyKey(key);
                    }
                    if (v == 0) {
                        v = validateParamKey(key);
                    }
                }
                if (v != 0) {
                    // Only for code 3, a malformed name, is the key passed as the origin, so its
                    // length is recorded next to the error.
                    recordParamError(bundlel, v, key, v == 3 ? key : null);
                    bundlel.remove(key);
                    continue;
                }
                // The value is read from the original bundle; validateParamValue may write a
                // shortened array into bundlel under the same key.
                Object paramValue = bundle.get(key);
                v = validateParamValue(str, src, key, paramValue, bundlel, mandatoryParamKeys, isInternal, isCustomEvt);
                // Code 17 means an array was cut to 200 items but kept; it is recorded with
                // Boolean.FALSE, so no length is stored, and the key stays in the copy.
                if (v == 17) {
                    recordParamError(bundlel, 17, key, Boolean.FALSE);
                } else if (!(v == 0 || StringDecoder.decode("", "").equals(key))) {
                    // For code 21, a nested value on an event that does not accept one, the event
                    // name is reported instead of the key.
                    recordParamError(bundlel, v, v == 21 ? src : key, bundle.get(key));
                    bundlel.remove(key);
                    continue;
                }
                // Only public names count toward the cap; each one past maxParamsPerEvent is
                // logged, code 5 is recorded if no error is there yet, and the key is removed.
                // Example: with a cap of 2 and public keys a, b and c, only c is removed.
                if (isPublicParamName(key)) {
                    paramCount++;
                    if (paramCount > maxParamsPerEvent) {
                        StringBuilder message = new StringBuilder();
                        androidx.fragment.app.g0_2.b("", "", message, maxParamsPerEvent, "", "");
                        manager.getLogger().errorLoggerFiltered.log(message.toString(), manager.uploader.formatClassName(src), manager.uploader.formatBundle(bundle));
                        putLongIfUnset(bundlel, 5);
                        bundlel.remove(key);
                    }
                }
            }
        }
        return bundlel;
    }

    /**
     * Asks whether the calling process or this app holds permissionName; 0 from
     * checkCallingOrSelfPermission is PackageManager.PERMISSION_GRANTED. A denial is logged
     * through the throttled logger and returns false.
     */
    public final boolean checkPermission(String permissionName) {
        checkOnWorkerThread();
        PackageHelper holder = PackageManagerHolder.from(manager.context);
        if (holder.context.checkCallingOrSelfPermission(permissionName) == 0) {
            return true;
        } else {
            manager.getLogger().errorLoggerThrottled.log(StringDecoder.decode("", ""), permissionName);
            return false;
        }
    }

    @Override
    public final boolean shouldSkip() {
        return true;
    }

    /**
     * Picks one of two decoded service class names by platform level, API 24 and above versus
     * older, then defers to isServiceEnabled.
     */
    public static boolean isAnalyticsServiceEnabled(Context context) {
        Preconditions.checkNotNull(context);
        if (Build.VERSION.SDK_INT >= 24) {
            return isServiceEnabled(context, StringDecoder.decode("", ""));
        }
        return isServiceEnabled(context, StringDecoder.decode("", ""));
    }

    /**
     * Compares packageName with a value read through MeasurementConfig.getSystemProperty; a null
     * or empty name returns false before the property is read.
     */
    public final boolean isSelfPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        MeasurementConfig config = manager.measurementHelper;

        String signatureSHA256 = config.getSystemProperty(StringDecoder.decode("", ""));

        return signatureSHA256.equals(packageName);
    }

    /**
     * Returns true only when the first signing certificate of packageName has exactly the X.500
     * subject built from a decoded name; later signatures are ignored. Missing package info, no
     * signatures, an unknown package or an unparsable certificate all give false, the last two
     * also being logged.
     */
    public final boolean isPackageSignedBy(Context context, String packageName) {
        X500Principal expectedPrincipal = new X500Principal(StringDecoder.decode("", ""));
        try {
            PackageHelper holder = PackageManagerHolder.from(context);
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures.
            PackageInfo packageInfo = holder.getPackageInfo(packageName, 64);
            if (packageInfo != null) {
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length > 0) {
                    Signature signature = signatures[0];
                    CertificateFactory certFactory = CertificateFactory.getInstance(StringDecoder.decode("", ""));
                    ByteArrayInputStream stream = new ByteArrayInputStream(signature.toByteArray());
                    // The raw signature bytes are parsed by a CertificateFactory for a decoded
                    // certificate type, and the result is cast to X509Certificate.
                    X509Certificate x509Certificate = (X509Certificate) certFactory.generateCertificate(stream);
                    X500Principal subjectPrincipal = x509Certificate.getSubjectX500Principal();
                    return subjectPrincipal.equals(expectedPrincipal);
                }
            }
        } catch (CertificateException e) {
            manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
        } catch (PackageManager.NameNotFoundException e) {
            manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
        }
        return false;
    }

    /**
     * Seeds the shared counter with a secure random long, retrying once because 0 is the value
     * nextSequenceId treats as unseeded.
     */
    @Override
    public final void onPrepare() {
        checkOnWorkerThread();
        SecureRandom secureRandom = new SecureRandom();
        long nonZeroLong = secureRandom.nextLong();
        if (nonZeroLong == 0) {
            nonZeroLong = secureRandom.nextLong();
            if (nonZeroLong == 0) {
                // If both draws are 0 the error is only logged and 0 is still stored, leaving
                // nextSequenceId on its random fallback.
                manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
            }
        }

        // Atomically set the value
        sequence.set(nonZeroLong);
    }

    /**
     * Resolves the service component in this app's package and reports its enabled flag; no
     * PackageManager or an unknown component gives false.
     */
    public static boolean isServiceEnabled(Context context, String service) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            } else {
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, service), 0);
                return (serviceInfo != null) && serviceInfo.enabled;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }


    /**
     * Decides whether a pair of identifiers changed. When first and second are both set, they
     * alone decide. When both are empty, third and fourth are compared if both are set, otherwise
     * the result is whether fourth is set. When exactly one is set, the result is false only if
     * third is set and equals fourth, or, when first is the set one, if fourth is empty. Example:
     * first a, second empty, third x, fourth x gives false; first empty, second b, third empty
     * gives true.
     */
    public final boolean isDifferentValue(String first, String second, String third, String fourth) {
        boolean firstIsNullOrEmpty = TextUtils.isEmpty(first);
        boolean secondIsNullOrEmpty = TextUtils.isEmpty(second);
        int result = 0;
        if (!(firstIsNullOrEmpty || secondIsNullOrEmpty)) {
            Preconditions.checkNotNull(first);
            if (!first.equals(second)) {
                // first and second are set and different
                result = 1;
            }
        } else if (firstIsNullOrEmpty && secondIsNullOrEmpty) {
            // Neither first nor second is set: compare third with fourth
            if (!TextUtils.isEmpty(third) && !TextUtils.isEmpty(fourth)) {
                result = !third.equals(fourth) ? 1 : 0;
            } else {
                // With third or fourth empty, only a non-empty fourth counts as a change; for
                // example third x with fourth empty gives false.
                result = !TextUtils.isEmpty(fourth) ? 1 : 0;
            }
        } else {
            if (!firstIsNullOrEmpty) {
                if (TextUtils.isEmpty(fourth)) {
                    result = 0;
                } else if (TextUtils.isEmpty(third) || !third.equals(fourth)) {
                    result = 1;
                }
            } else {
                if (TextUtils.isEmpty(third) || !third.equals(fourth)) {
                    result = 1;
                }
            }
        }
        return result != 0;
    }


    /**
     * Checks an event name in three steps and returns the code of the first failure: 2 for a
     * malformed name, 13 for a reserved prefix or listed name, 2 again when longer than 40 code
     * points, and 0 when valid. Names in StringTables.keysPrimary are rejected unless
     * StringTables.keySingle also lists them.
     */
    public final int validateEventName(String name) {
        if (!this.isValidParamName(StringDecoder.decode("", ""), name)) {
            return 2;
        }
        if (!this.isNotReservedPrefix(StringDecoder.decode("", ""), StringTables.keysPrimary, StringTables.keySingle, name)) {
            return 13;
        }

        int maxLength = 40;

        if (!this.isValidLength(StringDecoder.decode("", ""), maxLength, name)) {
            return 2;
        }
        return 0;
    }

    /**
     * Same sequence for a parameter key, with codes 3, 14 and 3; no exact-name lists are passed,
     * so only the shared reserved prefixes can cause 14.
     */
    public final int validateParamKey(String name) {
        if (!this.isValidParamName(StringDecoder.decode("", ""), name)) {
            return 3;
        }
        if (!this.isNotReservedPrefix(StringDecoder.decode("", ""), null, null, name)) {
            return 14;
        }

        int maxLength = 40;
        if (!this.isValidLength(StringDecoder.decode("", ""), maxLength, name)) {
            return 3;
        }
        return 0;
    }

    /**
     * Limits string to maxLength Unicode code points. Over the limit, isTruncated true keeps the
     * first maxLength code points and appends a decoded suffix, so the result can be longer than
     * maxLength; isTruncated false returns null. Example: a six-letter string with limit 4 becomes
     * its first four letters plus the suffix, or null.
     */
    public final String truncateString(String string, int maxLength, boolean isTruncated) {
        if (string == null) {
            return null;
        }
        if (string.codePointCount(0, string.length()) > maxLength) {
            if (isTruncated) {
                // offsetByCodePoints keeps a surrogate pair whole, so a character outside the
                // Basic Multilingual Plane is never split.
                String string2 = string.substring(0, string.offsetByCodePoints(0, maxLength));
                StringBuilder sb = new StringBuilder();
                sb.append(string2).append(StringDecoder.decode("", ""));
                return sb.toString();
            }
            return null;
        }
        return string;
    }

    /**
     * Returns 7 when value is too long for the limit getMaxLengthForType gives for name, else 0.
     * The decoded paramName chosen here only labels the warning, not the limit; numbers and null
     * always pass, and non-text values such as bundles fail.
     */
    public final int validateUserPropertyValue(String name, Object value)
    {
        String paramName = StringDecoder.decode("",
                "");
        if (paramName.equals(name)) {
            paramName = StringDecoder.decode("", "");
        } else {
            paramName = StringDecoder.decode("", "");
        }

        boolean isValid = isValidParamValueLength(paramName, name, getMaxLengthForType(name), value);
        return !isValid ? 7 : 0;
    }
    /**
     * Maps a type name to a code point limit: three decoded names get 2048, 256 and 100, and every
     * other name, including null, gets 36.
     */
    public final int getMaxLengthForType(String type) {
        int result;

        if (StringDecoder.decode("", "").equals(type)) {
            result = 2048;
        } else if (StringDecoder.decode("", "").equals(type)) {
            result = 256;
        } else if (StringDecoder.decode("", "").equals(type)) {
            result = 100;
        } else {
            result = 36;
        }

        return result;
    }

    /**
     * Coerces a parameter to the stored types: Long and Double pass through, Integer, Byte and
     * Short widen to Long, Boolean becomes 1 or 0, Float widens to Double, and text goes through
     * truncateString. Anything else, including a single Bundle, a primitive array, or a bundle
     * array when allowBundles is false, yields null, which callers treat as a value to drop.
     */
    public final Object normalizeValue(int maxLength, Object param, boolean truncate, boolean allowBundles) {
        if (param == null) {
            return null;
        }
        if (param instanceof Long || param instanceof Double) {
            return param;
        } else if (param instanceof Integer) {
            // Convert Integer to Long
            return (long) (Integer) param;
        } else if (param instanceof Byte) {
            // Convert Byte to Long
            return (long) (Byte) param;
        } else if (param instanceof Short) {
            // Convert Short to Long
            return (long) (Short) param;
        } else if (param instanceof Boolean) {
            // Convert Boolean to Long
            return true == (Boolean) param ? 1L : 0L;
        } else if (param instanceof Float) {
            // Convert Float to Double
            return ((Float) param).doubleValue();
        } else if (param instanceof String || param instanceof Character || param instanceof CharSequence) {
            // For String, Character, or CharSequence, return the truncated string
            return truncateString(String.valueOf(param), maxLength, truncate);
        } else if (allowBundles && (param instanceof Bundle[] || param instanceof Parcelable[])) {   // Bundle arrays are only kept when allowed
            // Elements that are not Bundles are skipped, and each Bundle is cleaned by
            // sanitizeBundle, which comes back here through normalizeUserParam with allowBundles
            // true, so nested arrays are handled recursively.
            ArrayList arrayList = new ArrayList();              // Initialize an empty list to store sanitized bundles
            for (Parcelable parcelable : (Parcelable[]) param) {
                if (parcelable instanceof Bundle) {
                    Bundle bundle = sanitizeBundle((Bundle) parcelable);
                    // Bundles left empty after cleaning are dropped, so the returned array can be
                    // shorter than the input or empty.
                    if (!bundle.isEmpty()) {
                        arrayList.add(bundle);
                    }
                }
            }
            // Convert the ArrayList to an array of `Bundle[]` and return
            return arrayList.toArray(new Bundle[arrayList.size()]);
        }
        return null;
    }

    /**
     * Returns a new Bundle holding each entry of bundle after normalizeUserParam; entries that
     * normalize to null are logged and left out. A null bundle gives an empty Bundle, and the
     * input's own entries are not replaced.
     */
    public final Bundle sanitizeBundle(Bundle bundle) {
        Bundle clone = new Bundle();

        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object object = normalizeUserParam(key, bundle.get(key));

                if (object == null) {
                    manager.getLogger().warnLogger.log(StringDecoder.decode("",
                            ""), manager.uploader.formatMemberName(key));
                } else {
                    putTypedValue(clone, key, object);
                }
            }
        }
        return clone;
    }

    /**
     * For one decoded key, strings are cut to 256 code points with a suffix. Every other key keeps
     * strings up to 256 code points when isPublicParamNameReserved holds and 100 otherwise,
     * without truncation, so a longer string becomes null and sanitizeBundle drops it.
     */
    public final Object normalizeUserParam(String key, Object param) {
        String paramName = StringDecoder.decode("",
                "");
        if (paramName.equals(key)) {
            return normalizeValue(256, param, true, true);
        }

        // Determine the maximum length based on the key
        int maxLength;
        if (isPublicParamNameReserved(key)) {
            maxLength = 256;
        } else {
            maxLength = 100;
        }

        return normalizeValue(maxLength, param, false, true);
    }

    /**
     * Bundle arrays are never kept here; both branches use the limit from getMaxLengthForType and
     * differ only in whether an over-long string is truncated or becomes null.
     */
    public final Object normalizeEventParam(String key, Object param) {
        String paramName = StringDecoder.decode("",
                "");
        if (paramName.equals(key)) {
            return normalizeValue(getMaxLengthForType(key), param, true, false);
        }

        return normalizeValue(getMaxLengthForType(key), param, false, false);
    }

    /**
     * Length is measured in code points, so a surrogate pair counts once. Example: 41 letters fail
     * a limit of 40 and the field name, limit and value are logged; a null value fails and logs
     * only fieldName.
     */
    public final boolean isValidLength(String fieldName, int maxValidLength, String value) {
        if (value == null) {
            manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), fieldName);
            return false;
        }
        if (value.codePointCount(0, value.length()) > maxValidLength) {
            manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), fieldName, maxValidLength, value);
            return false;
        }
        return true;
    }

    /**
     * Accepts a name that starts with a letter or underscore and continues with letters, digits or
     * underscores, using Character's Unicode classes, so non-ASCII letters pass. Example: ab1_ and
     * _a pass, 1ab and a-b fail. Null and empty names fail with their own log line.
     */
    public final boolean isValidParamName(String paramTypeOrKind, String paramName) {
        // Check if paramName is null
        if (paramName == null) {
            manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), paramTypeOrKind);
            return false;
        }
        // Check if paramName is empty
        if (paramName.length() == 0) {
            manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), paramTypeOrKind);
            return false;
        }

        // Get the first char in the string
        int firstChar = paramName.codePointAt(0);

        // Check to make sure it is a alphabet character
        if (!Character.isLetter(firstChar)) {
            // Check if it is anything else besides '_'
            if (firstChar != 95) {
                manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), paramTypeOrKind, paramName);
                return false;
            }
        }

        // Check the rest of the characters of the string
        int paramNameLength = paramName.length();
        // The step uses the width of the code point just read, so a surrogate pair advances by
        // two; on each later pass the variable holds the current code point, not the first.
        for (int charIndex = Character.charCount(firstChar); charIndex < paramNameLength; charIndex += Character.charCount(firstChar)) {
            firstChar = paramName.codePointAt(charIndex);
            if (firstChar == 95) {
                continue;
            }
            if (Character.isLetterOrDigit(firstChar)) {
                continue;
            }

            manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), paramTypeOrKind, paramName);
            return false;
        }
        return true;
    }

    /**
     * Rejects null and any value starting with one of reservedPrefixes. A value exactly equal to
     * an entry of exceptionsToAllow is also rejected, unless prefixesToExclude lists it too; both
     * arrays are matched by whole string, not by prefix.
     */
    public final boolean isNotReservedPrefix(
            String fieldName, String[] exceptionsToAllow, String[] prefixesToExclude, String value
    ) {
        if (value == null) { // Return false if value is null
            manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), fieldName);
            return false;
        }

        for (String prefix : reservedPrefixes) {
            if (value.startsWith(prefix)) {
                manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), fieldName, value);
                return false;
            }
        }

        if (exceptionsToAllow != null && arrayContains(value, exceptionsToAllow)) {
            if (prefixesToExclude == null || !arrayContains(value, prefixesToExclude)) {
                manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), fieldName, value);
                return false;
            }
        }

        return true;
    }

    /**
     * Stricter than isValidParamName: the first code point must be a letter, so a leading
     * underscore fails, while later characters follow the same letter, digit or underscore rule.
     */
    public final boolean isValidUserPropertyName(String type, String name) {
        if (name == null) {
            manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), type);
            return false;
        }
        int length = name.length();
        if (length == 0) {
            manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), type);
            return false;
        }
        int cp = name.codePointAt(0);
        if (!Character.isLetter(cp)) {
            manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), type, name);
            return false;
        }
        int nameLength = name.length();
        for (int charIndex = Character.charCount(cp); charIndex < nameLength; charIndex += Character.charCount(cp)) {
            cp = name.codePointAt(charIndex);
            if (cp == 95) {
                continue;
            }
            if (Character.isLetterOrDigit(cp)) {
                continue;
            }
            manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""), type, name);
            return false;
        }
        return true;
    }

    /**
     * When appInstanceId is set it alone decides, by matching a decoded pattern, and appId is
     * ignored. Otherwise appId must be non-empty and match another decoded pattern. Failures about
     * appInstanceId or a missing appId are logged only when manager.isConsentGranted is true,
     * while an appId that fails its pattern is logged without that check.
     */
    public final boolean isValidAppIdentity(String appInstanceId, String appId) {
        if (!TextUtils.isEmpty(appInstanceId)) {
            Preconditions.checkNotNull(appInstanceId);
            if (!appInstanceId.matches(StringDecoder.decode("", ""))) {
                if (manager.isConsentGranted()) {
                    manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""),
                            Logger2.wrapKey(appInstanceId));
                }
                return false;
            }
        } else {
            if (TextUtils.isEmpty(appId)) {
                if (manager.isConsentGranted()) {
                    manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""));
                }
                return false;
            }
            Preconditions.checkNotNull(appId);
            if (!appId.matches(StringDecoder.decode("", ""))) {
                manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""),
                        Logger2.wrapKey(appId));
                return false;
            }
        }
        return true;
    }

    /**
     * Key check used for non-internal parameters, and for nested keys when subValues is false: 3
     * for a malformed name, 14 for a reserved prefix, 3 for more than 40 code points.
     */
    public final int validateUserPropertyKey(String value) {
        if (!isValidUserPropertyName(StringDecoder.decode("", ""), value)) {
            return 3;
        }
        if (!isNotReservedPrefix(StringDecoder.decode("", ""), null, null, value)) {
            return 14;
        }

        if (!isValidLength(StringDecoder.decode("", ""), 40, value)) {
            return 3;
        }
        return 0;
    }
    /**
     * Validates one parameter value and returns 0 or an error code; a nonzero code other than 17
     * tells the caller to drop the value. Nested values are allowed only when isPublicOrigin is
     * true and paramName is in ConfigStrings.SINGLE_KEY; their Bundle contents are then checked by
     * validateBundleParams, which edits them in place. bundle receives a shortened copy when an
     * array exceeds 200 items.
     */
    public final int validateParamValue(String param, String locationType, String paramName, Object value, Bundle bundle, List<String> allowConditionalValue, boolean isPublicEvt, boolean isPublicOrigin) {
        checkOnWorkerThread();
        int errorCode = 0;

        if (isNestedValue(value)) {
            // 21 means this event does not accept nested values; 20 means this key may not hold
            // one.
            if (!isPublicOrigin) {
                return 21;
            }
            if (!arrayContains(paramName, ConfigStrings.SINGLE_KEY)) {
                return 20;
            }
            AnalyticsServiceClient service = manager.getConsentManager();
            service.checkOnWorkerThread();
            service.checkStarted();

            // 25 is returned only when checkMeasurementEnabled is true and the version from
            // getApkVersion, reached through the consent manager's utils, is below 200900.
            if (service.checkMeasurementEnabled()) {
                if (!(service.manager.getUtils().getApkVersion() >= 200900)) {
                    return 25;
                }
            }

            // A single Bundle has no size limit here
            int arraySize = 0;
            if (value instanceof Parcelable[]) {
                arraySize = ((Parcelable[]) value).length;
            } else if (value instanceof ArrayList) {
                arraySize = ((ArrayList<?>) value).size();
            }

            // Arrays over 200 items are logged, replaced in bundle by their first 200, and
            // reported as 17, which the caller records but keeps; the checks below still run on
            // the original full-length value.
            if (arraySize > 200) {
                manager.getLogger().warnLogger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""), paramName, arraySize);
                if (value instanceof Parcelable[]) {
                    Parcelable[] parcelableArray = (Parcelable[]) value;
                    if (parcelableArray.length > 200) {
                        bundle.putParcelableArray(paramName, Arrays.copyOf(parcelableArray, 200));
                    }
                } else if (value instanceof ArrayList) {
                    ArrayList<?> arrayListValue = (ArrayList<?>) value;
                    if (arrayListValue.size() > 200) {
                        bundle.putParcelableArrayList(paramName, new ArrayList(arrayListValue.subList(0, 200)));
                    }
                }
                errorCode = 17;
            }
        }

        // A reserved prefix on either the event name or the key raises the string limit from 100
        // to 256; two plain names give 100.
        int maxLength = (isPublicParamNameReserved(locationType) || isPublicParamNameReserved(paramName)) ? 256 : 100;

        // This test passes for null, numbers and short strings, so those return here with 0 or 17;
        // nested values always fail it and continue below.
        if (isValidParamValueLength(StringDecoder.decode("", ""), paramName, maxLength, value)) {
            return errorCode;
        }
        // Only an event that accepts nesting reaches the bundle checks. A Parcelable array or
        // ArrayList holding anything other than Bundles gives 4, and every other type or over-long
        // string also ends with 4.
        if (isPublicOrigin) {
            if (value instanceof Bundle) {
                validateBundleParams(param, locationType, paramName, (Bundle) value, allowConditionalValue, isPublicEvt);
                return errorCode;
            }
            if (value instanceof Parcelable[]) {
                for (Parcelable parcelable : (Parcelable[]) value) {
                    if (!(parcelable instanceof Bundle)) {
                        manager.getLogger().warnLogger.log(StringDecoder.decode("", ""), parcelable.getClass(), paramName);
                        return 4;
                    }
                    validateBundleParams(param, locationType, paramName, (Bundle) parcelable, allowConditionalValue, isPublicEvt);
                }
                return errorCode;
            }
            if (value instanceof ArrayList) {
                ArrayList list = (ArrayList) value;
                int listSize = list.size();
                for (int i = 0; i < listSize; i++) {
                    Object item = list.get(i);
                    if (!(item instanceof Bundle)) {
                        LogHelper logHelper = manager.getLogger().warnLogger;
                        // A null element is logged with a decoded placeholder instead of its
                        // class.
                        Object itemType = item != null ? item.getClass() : StringDecoder.decode("", "");
                        logHelper.logWithTwoArgs(StringDecoder.decode("", ""), itemType, paramName);
                        return 4;
                    }
                    validateBundleParams(param, locationType, paramName, (Bundle) item, allowConditionalValue, isPublicEvt);
                }
                return errorCode;
            }
            return 4;
        }
        return 4;
    }

    /**
     * Serializes a Parcelable with writeToParcel and Parcel.marshall; null input gives null. The
     * parcel is recycled in finally so it returns to the pool even if writing throws.
     */
    public final byte[] parcelToBytes(Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }

        Parcel obtainedParcel = Parcel.obtain();

        try {
            parcelable.writeToParcel(obtainedParcel, 0);
            return obtainedParcel.marshall();
        } finally {
            obtainedParcel.recycle();
        }
    }

    /**
     * Answers whether value is of a plain type that fits: null and boxed numbers or Boolean always
     * pass, text passes up to maxLength code points, and every other type fails. paramName and
     * paramValue are used only in the warning, which reports the UTF-16 length rather than the
     * code point count.
     */
    public final boolean isValidParamValueLength(String paramName, String paramValue, int maxLength, Object value) {
        if (value == null) return true;
        if (value instanceof Long
                || value instanceof Float
                || value instanceof Integer
                || value instanceof Byte
                || value instanceof Short
                || value instanceof Boolean
                || value instanceof Double) {

            return true;
        } else if (value instanceof String || value instanceof Character || value instanceof CharSequence) {
            String stringValue = String.valueOf(value);
            if (stringValue.codePointCount(0, stringValue.length()) > maxLength) {
                manager.getLogger().warnLogger.log(StringDecoder.decode("", ""), paramName, paramValue, stringValue.length());
                return false;
            }
            return true;
        } else {
            return false;

        }
    }

    /**
     * The types validateParamValue treats as nested and validateBundleParams rejects with code 22.
     */
    public final boolean isNestedValue(Object value) {
        return value instanceof Parcelable[] || value instanceof ArrayList || value instanceof Bundle;
    }

    /**
     * Asks for a decoded digest algorithm up to twice and returns null when both attempts fail, so
     * callers must handle a null result.
     */
    public static MessageDigest getDigest() {
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("", ""));
                if (digest != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }

        return null;
    }

    /**
     * Checks an origin name with codes 6, 15 and 6; names exactly listed in
     * EncodedStrings.firstStrings are rejected as reserved, and the length limit is 24 code
     * points.
     */
    public final int validateOriginName(String name) {
        if (!this.isValidParamName(StringDecoder.decode("", ""), name)) {
            return 6;
        }
        if (!this.isNotReservedPrefix(StringDecoder.decode("", ""), EncodedStrings.firstStrings, null, name)) {
            return 15;
        }
        int maxLength = 24;

        if (!this.isValidLength(StringDecoder.decode("", ""), maxLength, name)) {
            return 6;
        }
        return 0;
    }

    /**
     * Reads the installed version code once and caches it divided by 1000 with integer division;
     * for example 201234567 becomes 201234. Later calls return the cached value without reading
     * the package again.
     */
    @EnsuresNonNull("this.apkVersion")
    public final int getApkVersion() {
        if (apkVersion == null) {
            apkVersion = AvailabilityChecker.INSTANCE.getInstalledVersionCode(manager.context) / 1000;
        }

        return apkVersion;
    }

    /**
     * Cleans one nested Bundle in place: keys are checked in sorted order as in sanitizeParams,
     * values that are themselves nested get 22, other values go through validateParamValue with
     * nesting disabled, and failing entries are removed with their error recorded inside this
     * nested bundle. A null bundle is ignored.
     */
    public final void validateBundleParams(
            String eventName, String src, String paramName, Bundle bundle, List<String> allowed, boolean subValues
    ) {
        // Nothing to validate without a bundle
        if (bundle == null) {
            return;
        }

        int i = 0;

        // Iterate through the bundle keys (in a TreeSet for sorted order)
        for (String key : new TreeSet<>(bundle.keySet())) {
            int errorCode = 0;

            // If there is no allowed parameters or the key is not in the allowed parameters
            if (allowed == null || !allowed.contains(key)) {
                // subValues false adds the validateUserPropertyKey check, matching the isInternal
                // flag of sanitizeParams.
                if (!subValues) {
                    errorCode = validateUserPropertyKey(key);
                }

                if (errorCode == 0) {
                    errorCode = validateParamKey(key);
                }
            }

            // If an error is found in the key
            if (errorCode != 0) {
                recordParamError(bundle, errorCode, key, errorCode == 3 ? key : null);
                bundle.remove(key);
                continue;
            }

            // Validate the value of the parameter; nesting is not allowed here
            boolean nestedValue = isNestedValue(bundle.get(key));
            // Nesting stops at one level: a Bundle, array or list inside a nested Bundle is logged
            // with the event, parameter and key names.
            if (nestedValue) {
                manager.getLogger().warnLogger.log(
                        StringDecoder.decode("", ""),
                        src, paramName, key
                );
                errorCode = 22;
            } else {
                // isPublicOrigin is false here, so any value failing the length test returns 4
                // instead of recursing further.
                errorCode = validateParamValue(eventName, src, key, bundle.get(key), bundle, allowed, subValues, false);
            }

            // If an error is found in the value
            if (errorCode != 0 && !StringDecoder.decode("", "").equals(key)) {
                // One decoded key is exempt from removal, as in sanitizeParams.
                Object errorValue = bundle.get(key);
                recordParamError(bundle, errorCode, key, errorValue);
                bundle.remove(key);
                continue;
            }

            // Public parameter names outside the allowed list are dropped
            if (isPublicParamName(key) && !arrayContains(key, StringTables.keysTertiary) && ++i > 0) {
                manager.getLogger().errorLoggerFiltered.log(StringDecoder.decode("", ""),
                        manager.uploader.formatClassName(src), manager.uploader.formatBundle(bundle));
                // Code 23 is recorded in the nested bundle itself, and only if no earlier error
                // code is there.
                putLongIfUnset(bundle, 23);
                bundle.remove(key);
            }
        }
    }

    /**
     * Trims an event's params in place to at most maxParams public names, visiting keys in sorted
     * order; underscore names do not count. Each public key past the limit is logged and removed,
     * and code 5 is recorded once. Example: maxParams 1 with public keys b and a keeps a and
     * removes b.
     */
    public final void truncateEventParams(EventParcel eventParcel, int maxParams) {
        int i = 0;

        for (String key : new TreeSet<>(eventParcel.params.keySet())) {
            if (isPublicParamName(key)) {
                int index = i + 1;
                i = index;
                if (index > maxParams) {
                    StringBuilder sb = new StringBuilder();
                    androidx.fragment.app.g0_2.b("", "", sb, maxParams, "", "");
                    manager.getLogger().errorLoggerFiltered.log(sb.toString(), manager.uploader.formatClassName(eventParcel.name), manager.uploader.formatBundle(eventParcel.params));
                    putLongIfUnset(eventParcel.params, 5);
                    eventParcel.params.remove(key);
                }
            }
        }

    }

    /**
     * Records the first error for a bundle: status is stored through putLongIfUnset, and only if
     * that succeeds are the name, cut to 40 code points with a suffix, and the length of a text
     * origin added. Later errors leave the bundle unchanged.
     */
    public final void recordParamError(Bundle reference, int status, String name, Object origin) {
        int i = putLongIfUnset(reference, status) ? 1 : 0;
        if (i != 0) {
            int length = 40;
            reference.putString(StringDecoder.decode("", ""), truncateString(name, length, true));
            if (origin != null && (origin instanceof String || origin instanceof CharSequence)) {
                // Only the length of a text value is recorded
                long valueLength = origin.toString().length();
                // The length is the UTF-16 char count; non-text origins such as Boolean.FALSE
                // store no length.
                reference.putLong(StringDecoder.decode("", ""), valueLength);
            }
        }

    }

    /**
     * Adds each entry of extras whose key destination lacks, through putTypedValue on
     * manager.getUtils(), so existing values win and unsupported types are logged instead of
     * stored. A null extras does nothing, and destination must be non-null.
     */
    public final void copyMissingParams(Bundle destination, Bundle extras) {
        if (extras == null) {
            return;
        }
        Iterator<String> it = extras.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (!destination.containsKey(next)) {
                manager.getUtils().putTypedValue(destination, next, extras.get(next));
            }
        }
    }

    /**
     * Builds a RequestRecord for eventName. An empty name returns null, but a name that fails
     * validateEventName is logged and raises IllegalArgumentException. The params are copied,
     * origin is stored under a decoded key, and the copy is cleaned by sanitizeParams as an
     * internal call with that key listed as mandatory, so the origin entry skips key checks. With
     * sanitize true, sanitizeBundle then coerces the values to storable types.
     */
    public final RequestRecord createEventRecord(String source, String eventName, Bundle params, String origin, long timestamp, boolean sanitize) {
        if (TextUtils.isEmpty(eventName)) {
            return null;
        }
        if (validateEventName(eventName) != 0) {
            manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), manager.uploader.formatClassName(eventName));
            throw new IllegalArgumentException();
        }
        Bundle copy = params != null ? new Bundle(params) : new Bundle();
        copy.putString(StringDecoder.decode("", ""), origin);
        Bundle sanitized = sanitizeParams(source, eventName, copy, Collections.singletonList(StringDecoder.decode("", "")), true);
        if (sanitize) {
            sanitized = sanitizeBundle(sanitized);
        }
        // sanitizeParams returns null only for a null bundle, and copy is never null here.
        Preconditions.checkNotNull(sanitized);
        return new RequestRecord(eventName, new EventParams2(sanitized), origin, timestamp);
    }

    /**
     * Extracts known query parameters from uri into a Bundle of strings, each stored only when
     * non-empty. An opaque URI yields no values and so returns null at the emptiness check, as
     * does one where none of the first seven parameters is present, even if later ones are. A null
     * uri also gives null.
     */
    public final Bundle bundleFromUri(Uri uri) {
        if (uri != null) {
            String obj;
            String obj2;
            String obj3;
            String obj4;
            String obj5;
            String obj6;
            String obj7;
            try {
                if (uri.isHierarchical()) {
                    obj = uri.getQueryParameter(StringDecoder.decode("", ""));
                    obj2 = uri.getQueryParameter(StringDecoder.decode("", ""));
                    obj3 = uri.getQueryParameter(StringDecoder.decode("", ""));
                    obj4 = uri.getQueryParameter(StringDecoder.decode("", ""));
                    obj5 = uri.getQueryParameter(StringDecoder.decode("", ""));
                    obj6 = uri.getQueryParameter(StringDecoder.decode("", ""));
                    obj7 = uri.getQueryParameter(StringDecoder.decode("", ""));
                } else {
                    obj = null;
                    obj2 = null;
                    obj3 = null;
                    obj4 = null;
                    obj5 = null;
                    obj6 = null;
                    obj7 = null;
                }
            } catch (UnsupportedOperationException e) {
                manager.getLogger().errorLogger.log(StringDecoder.decode("",
                        ""), e);
                return null;
            }
            if (TextUtils.isEmpty(obj) && TextUtils.isEmpty(obj2) && TextUtils.isEmpty(obj3) && TextUtils.isEmpty(obj4)
                    && TextUtils.isEmpty(obj5) && TextUtils.isEmpty(obj6) && TextUtils.isEmpty(obj7)) {
                return null;
            }
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(obj)) {
                bundle.putString(StringDecoder.decode("", ""), obj);
            }
            if (!TextUtils.isEmpty(obj2)) {
                bundle.putString(StringDecoder.decode("", ""), obj2);
            }
            if (!TextUtils.isEmpty(obj3)) {
                bundle.putString(StringDecoder.decode("", ""), obj3);
            }
            if (!TextUtils.isEmpty(obj4)) {
                bundle.putString(StringDecoder.decode("", ""), obj4);
            }
            // These lookups sit outside the try; they run only for a hierarchical URI, since an
            // opaque one has already returned null.
            String extra = uri.getQueryParameter(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(extra)) {
                bundle.putString(StringDecoder.decode("", ""), extra);
            }
            extra = uri.getQueryParameter(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(extra)) {
                bundle.putString(StringDecoder.decode("", ""), extra);
            }
            extra = uri.getQueryParameter(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(extra)) {
                bundle.putString(StringDecoder.decode("", ""), extra);
            }
            extra = uri.getQueryParameter(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(extra)) {
                bundle.putString(StringDecoder.decode("", ""), extra);
            }
            extra = uri.getQueryParameter(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(extra)) {
                bundle.putString(StringDecoder.decode("", ""), extra);
            }
            if (!TextUtils.isEmpty(obj5)) {
                bundle.putString(StringDecoder.decode("", ""), obj5);
            }
            if (!TextUtils.isEmpty(obj6)) {
                bundle.putString(StringDecoder.decode("", ""), obj6);
            }
            extra = uri.getQueryParameter(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(extra)) {
                bundle.putString(StringDecoder.decode("", ""), extra);
            }
            extra = uri.getQueryParameter(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(extra)) {
                bundle.putString(StringDecoder.decode("", ""), extra);
            }
            extra = uri.getQueryParameter(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(extra)) {
                bundle.putString(StringDecoder.decode("", ""), extra);
            }
            if (!TextUtils.isEmpty(obj7)) {
                bundle.putString(StringDecoder.decode("", ""), obj7);
            }
            return bundle;
        }
        return null;
    }
}
