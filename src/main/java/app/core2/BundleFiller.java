/*
 * Fills a Bundle, passed as Object, with entries chosen by flags read from AdSdk.instance.flags,
 * the client version in info and the result code in the optional parcel. Keys and values come from
 * MessageBuilder.build.
 */
package app.core2;

import android.os.Bundle;

import app.remote2.AdSdk;
import app.remote2.IntResultParcel;
import app.strings.MessageBuilder;

public final class BundleFiller implements BundleWriter {

    public final IntResultParcel config;
    public final AdConfig info;
    public final boolean enabled;

    public BundleFiller(IntResultParcel config, AdConfig info, boolean enabled) {
        this.config = config;
        this.info = info;
        this.enabled = enabled;
    }

    @Override
    public final void write(Object obj) {
        // A ClassCastException is thrown if obj is not a Bundle.
        Bundle bundle = (Bundle) obj;

        IntPreference minVersionKey = ConstantTable.minVersion;
        AdSdk sdk = AdSdk.instance;
        int minVersion = (int) sdk.flags.get(minVersionKey);
        // The entry is added only when the client version is at least the flag's minimum, e.g.
        // version 5 against a minimum of 5 qualifies.
        if (info.clientVersion >= minVersion) {
            bundle.putString(MessageBuilder.build("",""), MessageBuilder.build("",""));
        }

        if ((boolean) sdk.flags.get(ConstantTable.sendEnabled)) {
            bundle.putBoolean(MessageBuilder.build("",""), enabled);
        }

        // A null parcel adds no result entry, and result codes other than 1 or 2 also add nothing.
        if (config != null) {
            int resultCode = config.resultCode;
            if (resultCode == 1) {
                bundle.putString(MessageBuilder.build("",""), MessageBuilder.build("",""));
            } else if (resultCode == 2) {
                bundle.putString(MessageBuilder.build("",""), MessageBuilder.build("",""));
            }
        }
    }
}
