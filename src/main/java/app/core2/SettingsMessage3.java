/*
 * Defines a settings message whose default instance is registered when the class loads and whose
 * dispatch method serves builders, instances and schema data by operation code.
 */
package app.core2;

import stringtable.StringDecoder;

public final class SettingsMessage3 extends ProtoBase implements DescriptorSource
{
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the schema strings below.
    private int zzd;
    private ProtoStatus2 zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private long zzj;
    private int zze;
    
    public SettingsMessage3() {
        // 1000 is the initial value of zze for every new instance, including the default one.
        this.zze = 1000;
    }
    
    @Override
    public final Object dispatch(final int n, final Object o) {
        // The code is shifted down by one: 1 returns the byte 1, 3 returns schema info, 4 returns
        // a new message, 5 returns a new AdRequestBuilder, 6 returns the default instance, and
        // other codes return null.
        switch (n - 1) {
            case 4: {
                return new AdRequestBuilder();
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                // Field order in this array must line up with the schema string passed alongside
                // it.
                final Object[] objects = { StringDecoder.decode("", ""), StringDecoder.decode("", ""), NonZeroCodeValidator.INSTANCE,
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") };
                return new MessageInfo(SettingsMessage3.DEFAULT_INSTANCE, StringDecoder.decode("", ""), objects);
            }
            case 3: {
                return new SettingsMessage3();
            }
            case 5: {
                return SettingsMessage3.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
    
    public static SettingsMessage3 defaultInstance() {
        return SettingsMessage3.DEFAULT_INSTANCE;
    }
    
    static {
        // The default instance is created and registered together, so defaultInstance never
        // returns null after class loading.
        registerDefault(SettingsMessage3.class, DEFAULT_INSTANCE = new SettingsMessage3());
    }
}
