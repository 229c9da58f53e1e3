/*
 * A protocol-buffer-style message holding a nested ConfigData, a BinaryValue payload and an int
 * status, with one shared default instance registered with ProtoBase at class load. ProtoBase
 * calls dynamicMethod with numbered requests to get schema info, new instances, builders or the
 * default. The static setters change the instance passed to them in place. Calling them on the
 * shared default would therefore change what every getDefaultInstance and getInstance caller sees.
 */
package app.core2;

import java.util.Objects;

import app.strings.StringDecoder;

public final class ConfigMessage7 extends ProtoBase implements DescriptorSource {
    /**
     * Must be assigned before the static block registers it. Static initializers run in source
     * order, and this one comes first.
     */
    private static final ConfigMessage7 defaultInstance = new ConfigMessage7();
    // Field names are resolved reflectively by the message schema.
    private ConfigData zze;
    /**
     * Starts as BinaryValue.EMPTY rather than null, so getPayload returns EMPTY until setPayload
     * is called.
     */
    private BinaryValue zzf = BinaryValue.EMPTY;
    private int zzd;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Subtracting one maps request codes 1 to 6 onto cases 0 to 5. Any other code, including 0
        // and negative values, falls to default and returns null.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Each call builds a new MessageInfo that pairs the shared default instance with
                // three decoded entries. The entries are decoded again on every call.
                Object[] objects = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
                ConfigMessage7 defaultInstance = ConfigMessage7.defaultInstance;
                return new MessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new ConfigMessage7();
            }
            case 4: {
                return new ConfigBuilder(null);
            }
            case 5: {
                return ConfigMessage7.defaultInstance;
            }
            default: {
                return null;
            }
        }
    }

    public static ConfigMessage7 getDefaultInstance() {
        return ConfigMessage7.defaultInstance;
    }

    public static ConfigMessage7 getInstance() {
        return ConfigMessage7.defaultInstance;
    }

    public static ConfigMessage7 parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return ((ConfigMessage7) ProtoBase.parseFrom(ConfigMessage7.defaultInstance, data, extensionRegistry));
    }

    /**
     * Sets the status field straight to 0. There is no separate has-value flag, so getStatus
     * cannot tell a cleared status from one never set.
     */
    public static void clearStatus(ConfigMessage7 builder) {
        builder.zzd = 0;
    }

    public static void setConfig(ConfigMessage7 builder, ConfigData value) {
        // Throws NullPointerException before the assignment, so this setter can never make zze
        // null. Only a message that was never given a config has a null zze.
        Objects.requireNonNull(value);
        builder.zze = value;
    }

    public static void setPayload(ConfigMessage7 builder, BinaryValue value) {
        builder.zzf = value;
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) ConfigMessage7.defaultInstance.createBuilder();
    }

    static {
        ProtoBase.registerDefaultInstance(ConfigMessage7.class, ConfigMessage7.defaultInstance);
    }

    public final ConfigData getConfig() {
        // A null zze means no config was set. getConfig then returns ConfigData.getInstance()
        // instead, so callers never receive null.
        return this.zze == null ? ConfigData.getInstance() : this.zze;
    }

    public final BinaryValue getPayload() {
        return this.zzf;
    }

    public final int getStatus() {
        return this.zzd;
    }
}
