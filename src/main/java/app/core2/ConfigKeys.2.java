package app.core2;

import android.content.Context;
import android.text.TextUtils;

import app.remote2.AdSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ConfigKeys {
    public static final StringSetting stringSetting1;
    public static final IntPreference intSetting1;
    public static final IntPreference intSetting2;
    public static final IntPreference intSetting3;
    public static final IntPreference intSetting4;
    public static final IntPreference intSetting5;
    public static final IntPreference intSetting6;
    public static final IntPreference intSetting7;
    public static final BooleanFlag flag1;
    public static final BooleanFlag flag2;
    public static final BooleanFlag flag3;
    public static final BooleanFlag flag4;
    public static final IntPreference intSetting8;
    public static final BooleanFlag flag5;
    public static final IntPreference intSetting9;
    public static final IntPreference bufferSizeLimit;
    public static final IntPreference intSetting10;
    public static final LongPreference longSetting1;
    public static final LongPreference longSetting2;
    public static final IntPreference intSetting11;
    public static final StringSetting stringSetting2;
    public static final LongPreference longSetting3;
    public static final BooleanFlag flag6;
    public static final LongPreference longSetting4;
    public static final BooleanFlag flag7;
    public static final BooleanFlag flag8;
    public static final IntPreference intSetting12;
    public static final LongPreference longSetting5;
    public static final BooleanFlag flag9;
    public static final BooleanFlag flag10;
    public static final StringSetting stringSetting3;
    public static final IntPreference intSetting13;
    public static final StringSetting stringSetting4;
    public static final StringSetting stringSetting5;
    public static final StringSetting stringSetting6;
    public static final StringSetting stringSetting7;
    public static final BooleanFlag flag11;
    public static final BooleanFlag flag12;
    public static final IntPreference intSetting14;
    public static final IntPreference intSetting15;
    public static final IntPreference intSetting16;
    public static final StringSetting stringSetting8;
    public static final StringSetting stringSetting9;
    public static final BooleanFlag flag13;
    public static final BooleanFlag flag14;
    public static final BooleanFlag flag15;
    public static final BooleanFlag flag16;
    public static final StringSetting stringSetting10;
    public static final StringSetting stringSetting11;
    public static final BooleanFlag flag17;
    public static final StringSetting stringSetting12;
    public static final LongPreference longSetting6;
    public static final IntPreference intSetting17;
    public static final BooleanFlag flag18;
    public static final IntPreference intSetting18;
    public static final BooleanFlag flag19;
    public static final BooleanFlag flag20;
    public static final BooleanFlag flag21;
    public static final BooleanFlag flag22;
    public static final BooleanFlag flag23;
    public static final BooleanFlag flag24;
    public static final BooleanFlag flag25;
    public static final BooleanFlag flag26;
    public static final StringSetting stringSetting13;
    public static final BooleanFlag flag27;
    public static final BooleanFlag flag28;
    public static final BooleanFlag flag29;
    public static final StringSetting stringSetting14;
    public static final BooleanFlag flag30;
    public static final BooleanFlag flag31;
    public static final BooleanFlag flag32;
    public static final BooleanFlag flag33;
    public static final IntPreference intSetting19;
    public static final BooleanFlag flag34;
    public static final BooleanFlag flag35;
    public static final BooleanFlag flag36;
    public static final BooleanFlag flag37;
    public static final BooleanFlag flag38;
    public static final StringSetting stringSetting15;
    public static final BooleanFlag flag39;
    public static final BooleanFlag flag40;
    public static final BooleanFlag flag41;
    public static final LongPreference longSetting7;
    public static final LongPreference longSetting8;
    public static final BooleanFlag flag42;
    public static final LongPreference longSetting9;
    public static final BooleanFlag flag43;
    public static final LongPreference longSetting10;
    public static final BooleanFlag flag44;
    public static final BooleanFlag flag45;
    public static final BooleanFlag flag46;
    public static final StringSetting stringSetting16;
    public static final LongPreference longSetting11;
    public static final BooleanFlag flag47;
    public static final BooleanFlag flag48;
    public static final BooleanFlag flag49;
    public static final IntPreference intSetting20;
    public static final BooleanFlag flag50;
    public static final StringSetting stringSetting17;
    public static final StringSetting stringSetting18;
    public static final BooleanFlag flag51;
    public static final LongPreference longSetting12;
    public static final LongPreference longSetting13;
    public static final BooleanFlag flag52;
    public static final BooleanFlag flag53;
    public static final StringSetting stringSetting19;
    public static final LongPreference longSetting14;
    public static final StringSetting stringSetting20;
    public static final BooleanFlag flag54;
    public static final BooleanFlag flag55;
    public static final BooleanFlag flag56;
    public static final BooleanFlag flag57;
    public static final BooleanFlag flag58;
    public static final BooleanFlag flag59;
    public static final BooleanFlag flag60;
    public static final BooleanFlag flag61;
    public static final BooleanFlag flag62;
    public static final BooleanFlag flag63;
    public static final IntPreference intSetting21;
    public static final BooleanFlag flag64;
    public static final BooleanFlag flag65;
    public static final BooleanFlag flag66;
    public static final BooleanFlag flag67;
    public static final IntPreference intSetting22;
    public static final LongPreference longSetting15;
    public static final LongPreference longSetting16;
    public static final BooleanFlag flag68;
    public static final BooleanFlag flag69;
    public static final BooleanFlag flag70;
    public static final BooleanFlag flag71;
    public static final BooleanFlag flag72;
    public static final LongPreference longSetting17;
    public static final LongPreference longSetting18;
    public static final BooleanFlag flag73;
    public static final BooleanFlag flag74;
    public static final BooleanFlag flag75;
    public static final BooleanFlag flag76;
    public static final BooleanFlag flag77;
    public static final BooleanFlag flag78;
    public static final BooleanFlag flag79;
    public static final BooleanFlag flag80;
    public static final BooleanFlag flag81;
    public static final BooleanFlag flag82;
    public static final BooleanFlag flag83;
    public static final BooleanFlag flag84;
    public static final BooleanFlag flag85;
    public static final StringSetting stringSetting21;
    public static final StringSetting stringSetting22;
    public static final BooleanFlag flag86;
    public static final FlagValue defaultFlagValue;
    public static final BooleanFlag flag87;
    public static final LongPreference longSetting19;
    public static final BooleanFlag flag88;
    public static final BooleanFlag flag89;
    public static final BooleanFlag flag90;
    public static final BooleanFlag flag91;
    public static final BooleanFlag flag92;
    public static final BooleanFlag flag93;
    public static final BooleanFlag flag94;
    public static final BooleanFlag flag95;
    public static final BooleanFlag flag96;
    public static final BooleanFlag flag97;
    public static final LongPreference longSetting20;
    public static final BooleanFlag flag98;
    public static final BooleanFlag flag99;
    public static final BooleanFlag flag100;
    public static final BooleanFlag flag101;
    public static final BooleanFlag flag102;
    public static final BooleanFlag flag103;
    public static final BooleanFlag flag104;
    public static final BooleanFlag flag105;
    public static final BooleanFlag flag106;
    public static final BooleanFlag flag107;
    public static final BooleanFlag flag108;
    public static final BooleanFlag flag109;
    public static final BooleanFlag flag110;
    public static final BooleanFlag flag111;
    public static final StringSetting stringSetting23;
    public static final LongPreference longSetting21;
    public static final LongPreference longSetting22;
    public static final BooleanFlag flag112;
    public static final BooleanFlag flag113;
    public static final StringSetting stringSetting24;
    public static final BooleanFlag flag114;
    public static final BooleanFlag flag115;
    public static final BooleanFlag flag116;
    public static final BooleanFlag flag117;
    public static final BooleanFlag flag118;
    public static final BooleanFlag flag119;
    public static final BooleanFlag flag120;
    public static final BooleanFlag flag121;
    public static final BooleanFlag flag122;
    public static final BooleanFlag flag123;
    public static final BooleanFlag flag124;
    public static final BooleanFlag flag125;
    public static final BooleanFlag flag126;
    public static final BooleanFlag flag127;
    public static final BooleanFlag flag128;
    public static final IntPreference intSetting23;
    public static final IntPreference intSetting24;
    public static final StringSetting stringSetting25;
    public static final StringSetting stringSetting26;
    public static final StringSetting stringSetting27;
    public static final BooleanFlag flag129;
    public static final IntPreference intSetting25;

    // Registers every setting with its key and default value; some are registered without keeping a field.
    static {
        SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        // Reading this constant makes its class initialize first.
        FlagValue initialValue = FlagDefaults.INITIAL_VALUE;
        SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 10000);
        stringSetting1 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        intSetting1 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 8000);
        intSetting2 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 8000);
        intSetting3 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1048576);
        intSetting4 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), Integer.MAX_VALUE);
        intSetting5 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), Integer.MAX_VALUE);
        intSetting6 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 0);
        intSetting7 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), -1);
        Boolean on = Boolean.TRUE;
        flag1 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        Boolean off = Boolean.FALSE;
        flag2 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag3 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag4 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting8 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 500);
        flag5 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting9 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 5);
        bufferSizeLimit = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 8388608);
        intSetting10 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 8388608);
        longSetting1 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 300L);
        longSetting2 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 125L);
        intSetting11 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 10000);
        stringSetting2 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""), "");
        longSetting3 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 500L);
        flag6 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting4 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 1000L);
        flag7 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag8 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting12 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 4);
        longSetting5 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 50L);
        flag9 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag10 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting3 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""), "");
        intSetting13 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 16);
        stringSetting4 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting5 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting6 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting7 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag11 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag12 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting14 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 100);
        intSetting15 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 23);
        intSetting16 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 3);
        stringSetting8 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting9 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag13 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag14 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag15 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag16 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        stringSetting10 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting11 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag17 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting12 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        longSetting6 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), -1L);
        intSetting17 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 5);
        flag18 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting18 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 20290);
        flag19 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag20 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag21 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag22 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag23 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag24 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag25 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag26 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        String key = StringTable.StringDecoder.decode("", "");
        TimeUnit days = TimeUnit.DAYS;
        SettingStore.ofLong(key, days.toMillis(90L));
        stringSetting13 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag27 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag28 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag29 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting14 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag30 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag31 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag32 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag33 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting19 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 204890000);
        flag34 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag35 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag36 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag37 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag38 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting15 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag39 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag40 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag41 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting7 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 500L);
        longSetting8 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""),
                TimeUnit.MINUTES.toMillis(5L));
        flag42 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting9 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 2000L);
        flag43 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting10 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 5000L);
        flag44 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag45 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag46 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting16 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        longSetting11 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 0L);
        flag47 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag48 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag49 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting20 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 60);
        flag50 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting17 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""), "");
        stringSetting18 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""), "");
        flag51 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting12 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 200L);
        longSetting13 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 33L);
        flag52 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag53 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting19 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""), "");
        longSetting14 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 1000L);
        stringSetting20 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag54 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag55 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag56 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag57 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag58 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag59 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag60 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag61 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag62 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag63 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting21 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 204890000);
        flag64 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag65 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag66 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag67 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting22 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 15301000);
        longSetting15 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 30L);
        longSetting16 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 10L);
        flag68 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag69 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag70 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag71 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag72 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting17 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 614400L);
        longSetting18 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 102400L);
        flag73 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag74 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag75 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag76 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag77 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag78 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag79 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag80 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 0);
        flag81 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag82 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag83 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag84 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag85 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting21 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting22 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag86 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        defaultFlagValue = ProtocolConstants.DEFAULT_VALUE;
        flag87 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting19 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 2000L);
        flag88 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag89 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag90 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag91 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag92 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag93 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag94 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag95 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag96 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag97 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting20 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 2000L);
        flag98 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag99 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag100 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag101 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag102 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag103 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag104 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag105 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag106 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag107 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag108 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag109 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag110 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag111 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting23 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        longSetting21 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), days.toMillis(30L));
        longSetting22 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), days.toMillis(390L));
        flag112 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag113 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        stringSetting24 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""), "");
        flag114 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag115 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag116 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag117 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 0);
        flag118 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag119 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag120 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag121 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag122 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag123 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag124 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag125 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag126 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag127 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag128 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting23 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 0);
        intSetting24 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 400);
        StringTable.StringDecoder.decode("", "");
        SettingStore.flush();
        stringSetting25 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""), "");
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting26 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting27 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag129 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting25 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 10);
        stringSetting28 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag130 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag131 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag132 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag133 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag134 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag135 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag136 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag137 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag138 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag139 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag140 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag141 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting26 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 500);
        flag142 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        longSetting23 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 7200000L);
        longSetting24 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 2000L);
        SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 250);
        SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 10);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 5000L);
        flag143 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag144 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag145 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting25 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""),
                TimeUnit.SECONDS.toMillis(30L));
        flag146 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag147 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting26 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 5000L);
        longSetting27 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 5000L);
        flag148 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag149 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 5000L);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag150 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting29 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        intSetting27 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 100);
        flag151 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag152 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag153 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag154 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag155 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag156 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag157 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting30 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""), "");
        flag158 = (BooleanFlag) SettingStore.ofBoolean(2, StringTable.StringDecoder.decode("", ""), off);
        longSetting28 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 2000L);
        stringSetting31 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting32 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting33 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting34 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        intSetting28 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 5000);
        intSetting29 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1);
        flag159 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag160 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag161 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag162 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting30 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 0);
        flag163 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag164 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag165 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        stringSetting35 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""), "");
        stringSetting36 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""), "");
        intSetting31 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 8);
        flag166 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        intSetting32 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1000);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag167 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag168 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag169 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        intSetting33 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 999999999);
        intSetting34 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 202490999);
        flag170 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag171 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        stringSetting37 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag172 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag173 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag174 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag175 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag176 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        intSetting35 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 60);
        flag177 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag178 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag179 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag180 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting38 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        intSetting36 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1000);
        flag181 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag182 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag183 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag184 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag185 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag186 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag187 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag188 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag189 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag190 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag191 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag192 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting29 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 3600000L);
        intSetting37 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 27);
        intSetting38 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 26);
        intSetting39 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 27);
        intSetting40 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 26);
        flag193 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag194 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag195 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        stringSetting39 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""), "");
        flag196 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        intSetting41 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1048576);
        flag197 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag198 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting42 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 100);
        flag199 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag200 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag201 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag202 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag203 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag204 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag205 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag206 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting43 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 0);
        intSetting44 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 0);
        stringSetting40 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting41 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting42 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting43 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        intSetting45 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1);
        intSetting46 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1);
        intSetting47 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1200);
        intSetting48 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1200);
        stringSetting44 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting45 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting46 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting47 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        intSetting49 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 0);
        stringSetting48 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        intSetting50 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1);
        intSetting51 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 14400);
        flag207 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag208 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag209 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag210 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag211 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag212 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag213 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag214 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting49 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag215 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag216 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag217 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag218 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        intSetting52 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 200);
        longSetting30 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 3600000L);
        flag219 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag220 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag221 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag222 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag223 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag224 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag225 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting31 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 1000L);
        flag226 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag227 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag228 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag229 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag230 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting50 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag231 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting51 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting52 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag232 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        stringSetting53 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting54 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting55 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        stringSetting56 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag233 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag234 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag235 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag236 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        intSetting53 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1000);
        flag237 = (BooleanFlag) SettingStore.ofBoolean(2, StringTable.StringDecoder.decode("", ""), off);
        flag238 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag239 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag240 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting54 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 300);
        intSetting55 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 250);
        flag241 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag242 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag243 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag244 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag245 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag246 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        stringSetting57 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""), "");
        intSetting56 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 808);
        flag247 = (BooleanFlag) SettingStore.ofBoolean(2, StringTable.StringDecoder.decode("", ""), on);
        intSetting57 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 350);
        intSetting58 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 140);
        flag248 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag249 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag250 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag251 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag252 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting58 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag253 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag254 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting59 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 202006000);
        flag255 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag256 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting60 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 999999999);
        flag257 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting61 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1);
        flag258 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag259 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag260 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag261 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag262 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag263 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag264 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag265 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag266 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag267 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting62 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 60000);
        intSetting63 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 500);
        stringSetting59 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        intSetting64 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 300000);
        intSetting65 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1000);
        intSetting66 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 30000);
        stringSetting60 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag268 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting67 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 20);
        flag269 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag270 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag271 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        stringSetting61 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        intSetting68 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1000);
        intSetting69 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 2000);
        flag272 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        floatSetting1 = (FloatPreference) SettingStore.ofFloat(StringTable.StringDecoder.decode("", ""), 2.0F);
        intSetting70 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 500);
        intSetting71 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 3000);
        intSetting72 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 3);
        flag273 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        floatSetting2 = (FloatPreference) SettingStore.ofFloat(StringTable.StringDecoder.decode("", ""), 45.0F);
        intSetting73 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 3000);
        intSetting74 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 2);
        intSetting75 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 256);
        intSetting76 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 256);
        flag274 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag275 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag276 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag277 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag278 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag279 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag280 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag281 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag282 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag283 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag284 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag285 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting77 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 1000);
        flag286 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag287 = (BooleanFlag) SettingStore.ofBoolean(2, StringTable.StringDecoder.decode("", ""), off);
        flag288 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag289 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag290 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        stringSetting62 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag291 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        intSetting78 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 10);
        SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 5000);
        stringSetting63 = (StringSetting) SettingStore.ofString(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        flag292 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag293 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag294 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag295 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag296 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting79 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 90);
        flag297 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag298 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag299 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        intSetting80 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 3000);
        flag300 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag301 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag302 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag303 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag304 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag305 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag306 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag307 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag308 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag309 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag310 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag311 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag312 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag313 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag314 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag315 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag316 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag317 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag318 = (BooleanFlag) SettingStore.ofBoolean(2, StringTable.StringDecoder.decode("", ""), off);
        flag319 = (BooleanFlag) SettingStore.ofBoolean(2, StringTable.StringDecoder.decode("", ""), off);
        intSetting81 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 221080000);
        intSetting82 = (IntPreference) SettingStore.ofInt(StringTable.StringDecoder.decode("", ""), 221909000);
        flag320 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag321 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag322 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag323 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag324 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag325 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        flag326 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag327 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
        longSetting32 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 60000L);
        longSetting33 = (LongPreference) SettingStore.ofLong(StringTable.StringDecoder.decode("", ""), 60000L);
        flag328 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), on);
        flag329 = (BooleanFlag) SettingStore.ofBoolean(1, StringTable.StringDecoder.decode("", ""), off);
    }

    public static List<String> getPreferredList() {
        return AdSdk.settings.registry.collect();
    }

    /**
     * Returns the registered keys, followed by the non-empty value read for each registered
     * setting and by the default keys.
     */
    public static List<String> getAllList() {
        SettingRegistry registry = AdSdk.settings.registry;
        List<String> keys = registry.collect();
        for (SettingStore preference : (ArrayList<SettingStore>) registry.third) {
            String value = (String) AdSdk.settings.valueReader.read(preference);
            if (!TextUtils.isEmpty(value)) {
                keys.add(value);
            }
        }
        List<String> preKeys = new ArrayList<>();
        KeyValidator.addIfNotEmpty(preKeys, KeyConstants.DEFAULT_KEY);
        keys.addAll(preKeys);
        return keys;
    }

    public static void init(Context context) {
        ConfigLoader3.register(new ConfigListener(context));
    }
}
