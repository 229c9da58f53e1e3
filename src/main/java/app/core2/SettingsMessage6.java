/*
 * Holds a message with a string field, several ints and a ProtoFlags detail, plus a default
 * instance registered with ProtoBase at class load. The constructor starts zzj, zzk and zzl at
 * 1000. setName and setDetail each write a field and mark its bit in zzd. dispatchMethod answers a
 * numbered request, and its MessageInfo entries include three NonZeroCodeValidator checks;
 * builders come from AdInfoRequest.
 */
package app.core2;

import app.text.StringTable;

import java.util.Objects;

public final class SettingsMessage6 extends ProtoBase implements DescriptorSource {

    private static final SettingsMessage6 DEFAULT_INSTANCE;

    static {
        SettingsMessage6 instance = new SettingsMessage6();
        DEFAULT_INSTANCE = instance;
        ProtoBase.register(SettingsMessage6.class, instance);
    }

    /**
     * Presence bits: setName sets 1 and setDetail sets 8, so after both calls zzd is 9.
     */
    private int zzd;
    private String zze;
    private ProtoFlags zzh;
    private int zzj;
    private int zzk;
    private int zzl;
    private int zzg;
    private int zzi;
    private mq zzf;

    /**
     * The default instance is built by this same constructor, so it reports 1000 for zzj, zzk and
     * zzl, not 0.
     */
    public SettingsMessage6() {
        this.zze = "";
        this.zzj = 1000;
        this.zzk = 1000;
        this.zzl = 1000;
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, Object arg) {

        // Request 1 gives byte 1, request 2 breaks out to return null, requests 3 to 6 reach cases
        // 2 to 5, and anything else returns null.
        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 1:
                break;

            case 2: {

                // Twelve entries: nine decoded strings and three NonZeroCodeValidator instances,
                // each validator placed directly after a string.
                Object[] objectInfo = new Object[]{
                        StringTable.decode(
                                "",
                                ""
                        ),
                        StringTable.decode(
                                "",
                                ""
                        ),
                        StringTable.decode(
                                "",
                                ""
                        ),
                        StringTable.decode(
                                "",
                                ""
                        ),
                        StringTable.decode(
                                "",
                                ""
                        ),
                        StringTable.decode(
                                "",
                                ""
                        ),
                        StringTable.decode(
                                "",
                                ""
                        ),
                        NonZeroCodeValidator.INSTANCE,
                        StringTable.decode(
                                "",
                                ""
                        ),
                        NonZeroCodeValidator.INSTANCE,
                        StringTable.decode(
                                "",
                                ""
                        ),
                        NonZeroCodeValidator.INSTANCE
                };

                SettingsMessage6 defaultInstance = SettingsMessage6.DEFAULT_INSTANCE;

                String info = StringTable.decode(
                        "",
                        ""
                );

                return new MessageInfo(defaultInstance, info, objectInfo);
            }

            case 3:
                return new SettingsMessage6();

            case 4:
                return new AdInfoRequest(null);

            case 5:
                return SettingsMessage6.DEFAULT_INSTANCE;

            default:
                return null;
        }

        return null;
    }

    public static void setName(SettingsMessage6 message, String value) {
        // The compound OR keeps bits already set by other setters.
        message.zzd |= 1;
        message.zze = value;
    }

    public static void setDetail(SettingsMessage6 message, ProtoFlags value) {
        // A null value throws before anything is written, so no bit is set on failure; setName has
        // no such check.
        Objects.requireNonNull(value);
        message.zzh = value;
        message.zzd |= 8;
    }

    public static SettingsMessage6 getDefaultInstance() {
        return SettingsMessage6.DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static SettingsMessage6 getDefaultInstanceRef() {
        return SettingsMessage6.DEFAULT_INSTANCE;
    }
}
