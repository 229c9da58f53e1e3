/*
 * Lite protobuf-style message describing an ad request, filled in through the static setters or
 * the builder from newBuilder. Scalar and message fields record that they were set in
 * presenceBits, one bit per field. Repeated fields all start as one shared empty list, and the add
 * helpers replace it with a mutable copy before the first append. dispatchMethod answers the
 * runtime's numbered requests for the schema, new instances, builders, the default instance and
 * the initialization memo.
 */
package app.core2;

import app.text.StringCipher;
import java.util.List;
import java.util.Objects;

public final class AdRequestProto extends ProtoBase implements LiteMessage {
    /**
     * Single default instance, created and registered in the static block; newBuilder, clearLabel
     * and dispatchMethod read from it.
     */
    private static final AdRequestProto defaultInstance;
    private DeviceProto device_;
    private ConsentProto consent_;
    /**
     * Field-presence bitmask: 1 status, 4 packageName, 8 appVersion, 0x20 target, 0x40 label, 0x80
     * format, 0x100 settings, 0x200 config, 0x2000 timing.
     */
    private int presenceBits;
    private int status_;
    private int mode_;
    private TargetProto target_;
    private FormatProto format_;
    private boolean enabled_;
    private boolean testMode_;
    private boolean debug_;
    private TimingProto timing_;
    private ConfigMessage4 settings_;
    private ConfigMessage config_;
    private boolean limited_;
    private NetworkProto network_;
    /**
     * Starts at 2, a value dispatchMethod never writes; that method stores only 0 or 1 here.
     */
    private byte memoizedIsInitialized = 2;
    private String packageName_;
    private String appVersion_;
    private String locale_;
    private MutableListContract items_;
    private MutableListContract defaultItems_;
    private String label_;
    private MutableListContract extraItems_;
    private String token_;
    private BinaryValue clientId_;
    private String userAgent_;
    private MutableListContract linkedItems_;
    private MutableListContract trackedItems_;
    private MutableListContract baseItems_;
    private String traceId_;
    private MutableListContract sharedItems_;

    static {
        AdRequestProto adRequestProto = new AdRequestProto();
        defaultInstance = adRequestProto;
        ProtoMessage.registerDefaultInstance(AdRequestProto.class, adRequestProto);
    }

    public AdRequestProto() {
        // Every repeated field starts as this one shared list, so the add helpers below check
        // isMutable and swap in a copy instead of appending to it directly.
        MutableListContract emptyList = EmptyProtoList.EMPTY;
        this.packageName_ = "";
        this.appVersion_ = "";
        this.locale_ = "";
        this.items_ = emptyList;
        this.defaultItems_ = emptyList;
        this.label_ = "";
        this.extraItems_ = emptyList;
        this.token_ = "";
        this.clientId_ = BinaryValue.EMPTY;
        this.userAgent_ = "";
        this.linkedItems_ = emptyList;
        this.trackedItems_ = emptyList;
        this.baseItems_ = emptyList;
        this.traceId_ = "";
        this.sharedItems_ = emptyList;
    }

    public static void addAllLinkedItems(AdRequestProto adRequestProto, Iterable iterable) {
        MutableListContract mutableListContract = adRequestProto.linkedItems_;
        // Copy-on-write: a list that reports itself immutable is replaced by a mutable copy, and
        // the iterable's elements are appended to that copy.
        if (!mutableListContract.isMutable()) {
            adRequestProto.linkedItems_ = ProtoMessage.mutableCopy(mutableListContract);
        }
        MessageSupport.addAll(iterable, adRequestProto.linkedItems_);
    }

    public static void addAllTrackedItems(AdRequestProto adRequestProto, Iterable iterable) {
        MutableListContract mutableListContract = adRequestProto.trackedItems_;
        if (!mutableListContract.isMutable()) {
            adRequestProto.trackedItems_ = ProtoMessage.mutableCopy(mutableListContract);
        }
        MessageSupport.addAll(iterable, adRequestProto.trackedItems_);
    }

    public static void addItems(AdRequestProto adRequestProto, RequestProto requestProto) {
        MutableListContract mutableListContract = adRequestProto.items_;
        // Same copy-on-write step as the bulk helpers, followed by a single append of one
        // RequestProto.
        if (!mutableListContract.isMutable()) {
            adRequestProto.items_ = ProtoMessage.mutableCopy(mutableListContract);
        }
        adRequestProto.items_.add(requestProto);
    }

    public static void clearLabel(AdRequestProto adRequestProto) {
        // -65 is ~64 in two's complement, so this clears only the label bit, then restores the
        // default instance's label value.
        adRequestProto.presenceBits &= -65;
        adRequestProto.label_ = defaultInstance.label_;
    }

    public static void setAppVersion(AdRequestProto adRequestProto, String str) {
        Objects.requireNonNull(str);
        // The null check runs first, so a null string throws NullPointerException before the bit
        // or the field changes.
        adRequestProto.presenceBits |= 8;
        adRequestProto.appVersion_ = str;
    }

    public static void setLabel(AdRequestProto adRequestProto, String str) {
        // Unlike setPackageName and setAppVersion, there is no null check here; the value is
        // stored as given.
        adRequestProto.presenceBits |= 64;
        adRequestProto.label_ = str;
    }

    public static void setPackageName(AdRequestProto adRequestProto, String str) {
        Objects.requireNonNull(str);
        adRequestProto.presenceBits |= 4;
        adRequestProto.packageName_ = str;
    }

    public static void setSettings(AdRequestProto adRequestProto, ConfigMessage4 settings) {
        adRequestProto.settings_ = settings;
        adRequestProto.presenceBits |= 0x100;
    }

    public static void setConfig(AdRequestProto adRequestProto, ConfigMessage config) {
        adRequestProto.config_ = config;
        adRequestProto.presenceBits |= 0x200;
    }

    public static void setTarget(AdRequestProto adRequestProto, TargetProto targetProto) {
        adRequestProto.target_ = targetProto;
        adRequestProto.presenceBits |= 0x20;
    }

    public static void setFormat(AdRequestProto adRequestProto, FormatProto formatProto) {
        adRequestProto.format_ = formatProto;
        adRequestProto.presenceBits |= 0x80;
    }

    public static void setTiming(AdRequestProto adRequestProto, TimingProto timingProto) {
        adRequestProto.timing_ = timingProto;
        adRequestProto.presenceBits |= 0x2000;
    }

    public static void setStatus(AdRequestProto adRequestProto, int i) {
        // Stores the argument minus one, so setStatus(p, 3) stores 2; presence bit 1 is set
        // whatever the value.
        adRequestProto.status_ = i - 1;
        adRequestProto.presenceBits |= 1;
    }

    public static AdRequestProtoBuilder newBuilder() {
        // Casts the result of toBuilder on the registered default instance, so each builder starts
        // from that instance.
        return (AdRequestProtoBuilder) defaultInstance.toBuilder();
    }

    public static AdRequestProto getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        // Dispatch on i - 1: i=1 returns the memo byte, i=3 a MessageInfo schema, i=4 a new
        // message, i=5 a new builder, i=6 the default instance. Any other i stores 0 in the memo
        // when obj is null and 1 otherwise, then returns null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new AdRequestProtoBuilder(null);
                }
                return new AdRequestProto();
            }
            // Schema table handed to MessageInfo along with the info string; the class literals
            // and verifier instances are placed between the encoded string entries, and that order
            // is what MessageInfo receives.
            Object[] objects = {StringCipher.decode("", ""), StringCipher.decode("", ""),
                    StringCipher.decode("", ""), StringCipher.decode("", ""),
                    StringCipher.decode("", ""), RequestProto.class, StringCipher.decode("", ""),
                    StringCipher.decode("", ""), StringCipher.decode("", ""),
                    StringCipher.decode("", ""), StringCipher.decode("", ""),
                    StringCipher.decode("", ""), ItemKindVerifier.INSTANCE, StringCipher.decode("", ""), SourceKindVerifier.INSTANCE,
                    StringCipher.decode("", ""), StringCipher.decode("", ""),
                    StringCipher.decode("", ""), StringCipher.decode("", ""),
                    StringCipher.decode("", ""), AdSlotProto.class, StringCipher.decode("", ""),
                    StringCipher.decode("", ""), StringCipher.decode("", ""),
                    StringCipher.decode("", ""), StringCipher.decode("", ""),
                    StringCipher.decode("", ""), StringCipher.decode("", ""), ExtensionProto.class,
                    StringCipher.decode("", ""), StringCipher.decode("", ""),
                    StringCipher.decode("", ""), StringCipher.decode("", ""), SignalProto.class};
            String info = StringCipher.decode("", "");
            return new MessageInfo(defaultInstance, info, objects);
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }

    /**
     * Returns the field itself, not a copy; after addItems performs its copy-on-write, a list
     * obtained earlier no longer follows this message.
     */
    public final List getItemsList() {
        return this.items_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final String getPackageName() {
        return this.packageName_;
    }
}
