package app.measurement;

import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

/**
 * The measurement core's advertising-id cache: per app, the advertising id Play services gives and whether the user
 * limits ad tracking, read once; ("", false) when Play services can't tell.
 */
public final class EventCache extends TrackedHelper {
    public final HashMap<String, Pair<String, Boolean>> ids = new HashMap<>();

    public EventCache(EventProcessor host) {
        super(host);
    }

    @Override
    public final void onInitialize() {
    }

    /** The app's advertising id and limit-ad-tracking flag, or ("", false) while ad storage is denied. */
    public final Pair<String, Boolean> lookupName(String appId, ConsentSettings consent) {
        if (!consent.isEnabled(ConsentType.AD_STORAGE)) {
            return new Pair<>("", false);
        }
        return read(appId);
    }

    /** A digest of the app's advertising id, or null when it is not asked for or there is none. */
    public final String buildName(String appId, boolean enabled) {
        String id = enabled ? read(appId).first : "";
        MessageDigest digest = EventParamValidator.getDigest();
        if (id.isEmpty() || digest == null) {
            return null;
        }
        return String.format(Locale.US, "%032x", new BigInteger(1, digest.digest(id.getBytes())));
    }

    private Pair<String, Boolean> read(String appId) {
        Pair<String, Boolean> known = this.ids.get(appId);
        if (known != null) {
            return known;
        }
        Pair<String, Boolean> result;
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(getContext());
            String id = info.getId();
            result = new Pair<>(id == null ? "" : id, info.isLimitAdTrackingEnabled());
        } catch (Exception e) {
            result = new Pair<>("", false);
        }
        this.ids.put(appId, result);
        return result;
    }
}
