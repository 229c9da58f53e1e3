/*
 * Implements several unrelated interfaces on one class and exposes shared instances plus static
 * arrays of Android attribute ids. The main logic is createKey: it accepts one expected key type
 * name, parses the serialized key, and requires version 0. It then maps the requested output
 * prefix to a key variant and builds a keyset entry from the key bytes, tag size and id
 * requirement. The other methods are small: a metrics lookup, a listener callback, a no-op reset
 * and fixed amount and type values.
 */
package crypto.keymanager;

import com.applovin.sdk.R;

import app.core2.AdSizeSpec;
import app.core2.KeyConverter;
import app.core2.KeyFormat;
import app.core2.AesKeyBuilder;
import app.core2.ImmutableBytes;
import app.core2.CodecHolder;
import app.core2.ExtensionRegistry;
import app.core2.InvalidProtocolException;
import app.core2.KeyDataSupplier;
import app.core2.KeyProto;
import app.core2.KeysetBuilder;
import app.core2.Logger4;
import app.core2.MessageCodec;
import app.core2.ObjectFactory3;
import app.core2.PrefixType;
import app.core2.ResourceInfo;
import app.core2.SerializedKeyFormat;
import app.core2.OutputPrefixType;

import ad.overlay.OverlayListener2;

import app.events.Notifier;

import app.expr.MetricsHolderA;

import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;

import app.ads2.SeekMap;

import java.security.GeneralSecurityException;

public final class ProtoKeyManager implements KeyConverter, SeekMap,
        ResourceInfo, Notifier, ValueSupplier2 {
    public static final int[] colorAttrs = {16843173, 16843551, 16844359, R.attr.alpha, com.ixratec.skyclean.R.attr.lStar};
    public static final int[] fontProviderAttrs = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, com.applovin.mediation.R.attr.fontProviderSystemFontFamily};
    public static final int[] fontAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] emptyAttrs = {};
    public static final int[] frameworkAttrs = {16843173, 16844052};
    /**
     * Several separate instances exist, but they behave identically because the class keeps no
     * instance state.
     */
    public static final ProtoKeyManager INSTANCE = new ProtoKeyManager();
    public static final ObjectFactory3 defaultRegistry = new ObjectFactory3();
    public static final ProtoKeyManager cardViewInstance = new ProtoKeyManager();
    public static final ProtoKeyManager keyTypeInstance = new ProtoKeyManager();
    public static final ProtoKeyManager primitiveInstance = new ProtoKeyManager();
    public static final int[] cardViewAttrs = {16843071, 16843072, com.ixratec.skyclean.R.attr.cardBackgroundColor, com.ixratec.skyclean.R.attr.cardCornerRadius, com.ixratec.skyclean.R.attr.cardElevation, com.ixratec.skyclean.R.attr.cardMaxElevation, com.ixratec.skyclean.R.attr.cardPreventCornerOverlap, com.ixratec.skyclean.R.attr.cardUseCompatPadding, com.ixratec.skyclean.R.attr.contentPadding, com.ixratec.skyclean.R.attr.contentPaddingBottom, com.ixratec.skyclean.R.attr.contentPaddingLeft, com.ixratec.skyclean.R.attr.contentPaddingRight, com.ixratec.skyclean.R.attr.contentPaddingTop};

    @Override
    public Object get2() {
        DeferredValue deferred = ConfigRegistry.shortTimeoutMs;
        // Reads the round-trip figure from the shared metrics holder's current instance on each
        // call.
        return MetricsHolderA.INSTANCE.get().getRoundTrip();
    }

    @Override
    public Logger4 createKey(KeyFormat keyRequestBase) throws GeneralSecurityException {
        MessageCodec factory = CodecHolder.messageCodec;
        // Only one key type name is accepted. Any other request throws IllegalArgumentException
        // here, before the try, so it reaches the caller unwrapped.
        if (!(((SerializedKeyFormat) keyRequestBase).name
                .equals(StringTable.StringDecoder.decode("", "")))) {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }
        try {
            // From here on, parse failures and IllegalArgumentException are both rethrown as
            // GeneralSecurityException by the catch below.
            KeyProto keyProto = KeyProto.parseFrom(((SerializedKeyFormat) keyRequestBase).serialized, ExtensionRegistry.EMPTY);
            // Only version 0 keys are built; any other version falls through to the
            // GeneralSecurityException after this block.
            if (keyProto.getVersion() == 0) {
                AesKeyBuilder aesKeyBuilder = new AesKeyBuilder();
                // Key size comes from the stored key bytes' actual length, e.g. 32 bytes gives a
                // size of 32; tag size comes from the parsed parameters.
                aesKeyBuilder.setKeySize(keyProto.getKeyValue().size());
                aesKeyBuilder.setTagSize(keyProto.getParams().getTagSize());
                PrefixType outputPrefix = ((SerializedKeyFormat) keyRequestBase).outputPrefixType;
                PrefixType unspecified = PrefixType.DEFAULT;
                int iOrdinal = outputPrefix.ordinal();
                // Maps the request's output prefix onto the key variant.
                OutputPrefixType variant;
                // Ordinals 1 to 4 map to TINK, LEGACY, RAW and CRUNCHY. Ordinal 0 and any other
                // value fail, with the prefix's protocol number rather than its ordinal appended
                // to the message.
                if (iOrdinal != 1) {
                    if (iOrdinal == 2) {
                        variant = OutputPrefixType.LEGACY;
                    } else if (iOrdinal == 3) {
                        variant = OutputPrefixType.RAW;
                    } else if (iOrdinal == 4) {
                        variant = OutputPrefixType.CRUNCHY;
                    } else {
                        int number = outputPrefix.getNumber();
                        throw new GeneralSecurityException(StringTable.StringDecoder.decode("", "") + number);
                    }
                } else {
                    variant = OutputPrefixType.TINK;
                }
                aesKeyBuilder.variant = variant;
                AdSizeSpec adSizeSpecBuild = aesKeyBuilder.build();
                KeysetBuilder keysetBuilder = new KeysetBuilder();
                keysetBuilder.parameters = adSizeSpecBuild;
                ImmutableBytes byteStringWrap = ImmutableBytes.wrap(keyProto.getKeyValue().toByteArray());
                keysetBuilder.keyData = new KeyDataSupplier(byteStringWrap, 9);
                // The id requirement is taken from the request unchanged, so the built key carries
                // whatever id rule the caller asked for.
                keysetBuilder.idRequirement = ((SerializedKeyFormat) keyRequestBase).idRequirement;
                return keysetBuilder.build();
            }
            throw new GeneralSecurityException(StringTable.StringDecoder.decode("", ""));
        } catch (InvalidProtocolException | IllegalArgumentException unused) {
            throw new GeneralSecurityException(StringTable.StringDecoder.decode("", ""));
        }
    }

    @Override
    public void dispatch(Object obj) {
        ((OverlayListener2) obj).onFinished();
    }

    @Override
    public void reset() {
    }

    @Override
    public int getAmount() {
        // Constant for every instance and call.
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }
}
