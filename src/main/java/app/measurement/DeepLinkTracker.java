package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.strings.StringDecoder;

/**
 * Stores deep-link data and reports whether the stored data has expired.
 */
public final class DeepLinkTracker {
    public final MeasurementManager measurement;

    public DeepLinkTracker(final MeasurementManager measurement) {
        this.measurement = measurement;
    }

    /**
     * Formats the path and extras into a URI string and stores it with the
     * current time, only when consent is not granted.
     */
    public final void recordReferrer(final String path, final Bundle extras) {
        measurement.getTaskExecutor().checkOnWorkerThread();

        if (measurement.isConsentGranted()) {
            return;
        }

        String formatted = null;
        if (!extras.isEmpty()) {
            String resolvedPath = path.isEmpty() ? StringDecoder.lookup("", "") : path;
            Uri.Builder uri = new Uri.Builder();
            uri.path(resolvedPath);
            for (String key : extras.keySet()) {
                uri.appendQueryParameter(key, extras.getString(key));
            }
            formatted = uri.build().toString();
        }

        if (!TextUtils.isEmpty(formatted)) {
            measurement.getSettingsHelper().lastReport.setValue(formatted);

            LongPreference lastSession = measurement.getSettingsHelper().lastSession;
            lastSession.setValue(System.currentTimeMillis());
        }
    }

    /**
     * Whether a stored referrer's timestamp fell outside the configured
     * expiry window. False if nothing was ever stored.
     */
    public final boolean hasReferrerExpired() {
        if (!hasStoredReferrer()) {
            return false;
        }
        long age = System.currentTimeMillis()
                - measurement.getSettingsHelper().lastSession.getValue();
        return age > measurement.measurementHelper.getLongFlag(
                null, ConfigRegistry.referrerExpiryMs);
    }

    public final boolean hasStoredReferrer() {
        return measurement.getSettingsHelper().lastSession.getValue() > 0L;
    }
}
