/*
 * Declares the SDK's built-in settings as static SettingKey constants, each pairing a key name
 * with a typed default that SettingsManager.get returns until a value is set, loaded from
 * preferences or received in JSON. SettingsManager's constructor loads this class before it reads
 * preferences, so every constant here exists by then. The class of each default decides how a
 * value is read back: loadFromPreferences asks the SDK for that class, and updateFromJson picks
 * getBoolean, getInt, getLong or getString to match it. A default of any other type makes parsing
 * throw, which updateFromJson catches and logs.
 */
package com.applovin.impl.sdk.config;

import com.applovin.exoplayer2.callbacks.f1_2;
import com.applovin.impl.sdk.utils.Utils;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Extends SettingKey<T> so it can reach SettingKey's constructor; the constants themselves are
 * plain SettingKey instances from SettingKey.create or f1_2.a, not Defaults objects.
 */
public class Defaults<T> extends SettingKey<T> {
    /**
     * Key names for these early constants come from StringDecoder.decode when the class
     * initializes; names written as literal strings start only at POSTBACK_MACROS.
     */
    public static final SettingKey<String> defaultEmptyString = SettingKey.create(strings.StringDecoder.decode("", ""), "");
    /**
     * Built with f1_2.a from a TimeUnit and an amount, here SECONDS and 5; the declared Long type
     * means incoming JSON for this key is read with getLong.
     */
    public static final SettingKey<Long> fiveSecondsDuration = f1_2.a(TimeUnit.SECONDS, 5, strings.StringDecoder.decode("", ""));
    public static final SettingKey<String> stringSettingC = SettingKey.create(strings.StringDecoder.decode("", ""), strings.StringDecoder.decode("", ""));
    public static final SettingKey<String> stringSettingD = SettingKey.create(strings.StringDecoder.decode("", ""), strings.StringDecoder.decode("", ""));
    public static final SettingKey<Long> twoSecondsDuration = f1_2.a(TimeUnit.SECONDS, 2, strings.StringDecoder.decode("", ""));
    /**
     * Each constant is its own key even where the unit and amount repeat, as with the two
     * 5-second, three 30-second and two 4-hour constants, so setting one leaves the others at
     * their own values.
     */
    public static final SettingKey<Long> fiveSecondsDurationAlt = f1_2.a(TimeUnit.SECONDS, 5, strings.StringDecoder.decode("", ""));
    public static final SettingKey<Long> sevenSecondsDuration = f1_2.a(TimeUnit.SECONDS, 7, strings.StringDecoder.decode("", ""));
    public static final SettingKey<Boolean> enabledByDefaultH = SettingKey.create(strings.StringDecoder.decode("", ""), true);
    public static final SettingKey<String> stringSettingI = SettingKey.create(strings.StringDecoder.decode("", ""), strings.StringDecoder.decode("", ""));
    public static final SettingKey<Long> thirtySecondsDuration = f1_2.a(TimeUnit.SECONDS, 30, strings.StringDecoder.decode("", ""));
    public static final SettingKey<Long> tenSecondsDuration = f1_2.a(TimeUnit.SECONDS, 10, strings.StringDecoder.decode("", ""));
    public static final SettingKey<Long> thirtySecondsDurationAlt = f1_2.a(TimeUnit.SECONDS, 30, strings.StringDecoder.decode("", ""));
    public static final SettingKey<Long> thirtySecondsDurationAltTwo = f1_2.a(TimeUnit.SECONDS, 30, strings.StringDecoder.decode("", ""));
    public static final SettingKey<String> stringSettingN = SettingKey.create(strings.StringDecoder.decode("", ""), strings.StringDecoder.decode("", ""));
    /**
     * The L suffix keeps this default a Long, so loadFromPreferences requests a Long for it and
     * updateFromJson reads it with getLong.
     */
    public static final SettingKey<Long> zeroLongValue = SettingKey.create(strings.StringDecoder.decode("", ""), 0L);
    public static final SettingKey<Boolean> enabledByDefaultP = SettingKey.create(strings.StringDecoder.decode("", ""), true);
    public static final SettingKey<Boolean> enabledByDefaultQ = SettingKey.create(strings.StringDecoder.decode("", ""), true);
    public static final SettingKey<Boolean> disabledByDefaultR = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    public static final SettingKey<Boolean> disabledByDefaultS = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    public static final SettingKey<Boolean> disabledByDefaultT = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    public static final SettingKey<Long> sixHundredSecondsValue = SettingKey.create(strings.StringDecoder.decode("", ""), 600L);
    public static final SettingKey<Boolean> disabledByDefaultV = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    public static final SettingKey<Long> fiveHundredValue = SettingKey.create(strings.StringDecoder.decode("", ""), 500L);
    public static final SettingKey<Long> fiveHundredTwoValue = SettingKey.create(strings.StringDecoder.decode("", ""), 502L);
    public static final SettingKey<Boolean> enabledByDefaultY = SettingKey.create(strings.StringDecoder.decode("", ""), true);
    public static final SettingKey<Boolean> enabledByDefaultZ = SettingKey.create(strings.StringDecoder.decode("", ""), true);
    public static final SettingKey<Boolean> disabledByDefaultA = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    public static final SettingKey<Boolean> disabledByDefaultB = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    public static final SettingKey<Long> fourHoursDuration = f1_2.a(TimeUnit.HOURS, 4, strings.StringDecoder.decode("", ""));
    public static final SettingKey<Long> fourHoursDurationAlt = f1_2.a(TimeUnit.HOURS, 4, strings.StringDecoder.decode("", ""));
    public static final SettingKey<Boolean> enabledByDefaultE = SettingKey.create(strings.StringDecoder.decode("", ""), true);
    public static final SettingKey<Boolean> disabledByDefaultF = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    /**
     * Both of these Long keys default to -1, which get returns for each while nothing is stored
     * under it.
     */
    public static final SettingKey<Long> minusOneLongValue = SettingKey.create(strings.StringDecoder.decode("", ""), -1L);
    public static final SettingKey<Long> minusOneLongValueAlt = SettingKey.create(strings.StringDecoder.decode("", ""), -1L);
    public static final SettingKey<Boolean> disabledByDefaultI = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    public static final SettingKey<Long> oneSecondDuration = f1_2.a(TimeUnit.SECONDS, 1, strings.StringDecoder.decode("", ""));
    public static final SettingKey<Boolean> disabledByDefaultK = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    /**
     * Integer defaults such as this one and requestTimeoutMillis are read from JSON with getInt,
     * unlike the Long ones above.
     */
    public static final SettingKey<Integer> twoIntValue = SettingKey.create(strings.StringDecoder.decode("", ""), 2);
    public static final SettingKey<String> emptyStringM = SettingKey.create(strings.StringDecoder.decode("", ""), "");
    public static final SettingKey<String> emptyStringN = SettingKey.create(strings.StringDecoder.decode("", ""), "");
    public static final SettingKey<Integer> minusOneIntValue = SettingKey.create(strings.StringDecoder.decode("", ""), -1);
    public static final SettingKey<String> stringSettingP = SettingKey.create(strings.StringDecoder.decode("", ""), strings.StringDecoder.decode("", ""));
    public static final SettingKey<Boolean> disabledByDefaultQ = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    public static final SettingKey<Boolean> enabledByDefaultR = SettingKey.create(strings.StringDecoder.decode("", ""), true);
    public static final SettingKey<Boolean> enabledByDefaultS = SettingKey.create(strings.StringDecoder.decode("", ""), true);
    public static final SettingKey<Boolean> enabledByDefaultT = SettingKey.create(strings.StringDecoder.decode("", ""), true);
    public static final SettingKey<Boolean> enabledByDefaultU = SettingKey.create(strings.StringDecoder.decode("", ""), true);
    public static final SettingKey<Boolean> disabledByDefaultV2 = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    public static final SettingKey<Boolean> disabledByDefaultW = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    /**
     * The default is whatever Utils.isMemberOfPackageNameList returns for this ten-entry list,
     * computed once during class initialization; because the field is static final, that default
     * stays fixed for the life of the process.
     */
    public static final SettingKey<Boolean> verboseFormatsEnabledX = SettingKey.create(strings.StringDecoder.decode("", ""), Utils.isMemberOfPackageNameList(Arrays.asList(
            strings.StringDecoder.decode("", ""),
            strings.StringDecoder.decode("", ""),
            strings.StringDecoder.decode("", ""),
            strings.StringDecoder.decode("", ""),
            strings.StringDecoder.decode("", ""),
            strings.StringDecoder.decode("", ""),
            strings.StringDecoder.decode("", ""),
            strings.StringDecoder.decode("", ""),
            strings.StringDecoder.decode("", ""),
            strings.StringDecoder.decode("", ""))));
    public static final SettingKey<Boolean> disabledByDefaultY = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    public static final SettingKey<Boolean> disabledByDefaultZ = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    public static final SettingKey<Boolean> enabledByDefaultAa = SettingKey.create(strings.StringDecoder.decode("", ""), true);
    public static final SettingKey<Long> twoSecondsDurationAlt = f1_2.a(TimeUnit.SECONDS, 2, strings.StringDecoder.decode("", ""));
    public static final SettingKey<Boolean> disabledByDefaultAc = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    public static final SettingKey<Boolean> disabledByDefaultAd = SettingKey.create(strings.StringDecoder.decode("", ""), false);
    /**
     * The default "{}" is a String, so updateFromJson reads this key with getString and get
     * returns that text unparsed.
     */
    public static final SettingKey<String> POSTBACK_MACROS = SettingKey.create("postback_macros", "{}");
    public static final SettingKey<Boolean> POSTBACK_PERSISTENT = SettingKey.create("postback_persistent", false);
    /**
     * TimeUnit.SECONDS.toMillis(10) gives the long 10000, cast to int for this Integer default;
     * the 30 and 2 seconds below give 30000 and 2000 the same way.
     */
    public static final SettingKey<Integer> requestTimeoutMillis = SettingKey.create("debugger_request_timeout_millis", (int) TimeUnit.SECONDS.toMillis(10));
    public static final SettingKey<String> primaryUrlSetting = SettingKey.create("debugger_url", "");
    public static final SettingKey<String> fallbackUrlSetting = SettingKey.create("debugger_backup_url", "");
    /**
     * With literal names, findKey matches these keys directly against the keys of an incoming JSON
     * object.
     */
    public static final SettingKey<Boolean> RESET_PROCESSING_ON_FAILURE = SettingKey.create("reset_processing_on_failure", true);
    /**
     * The mediation request defaults turn retries and the parallel loader off; the timeout and
     * retry delay are whole milliseconds that fit in an int.
     */
    public static final SettingKey<Boolean> AD_REQUEST_RETRYABLE = SettingKey.create("mediation_ad_request_retryable", false);
    public static final SettingKey<Integer> AD_REQUEST_TIMEOUT_MS = SettingKey.create("mediation_ad_request_timeout_ms", (int) TimeUnit.SECONDS.toMillis(30));
    public static final SettingKey<Integer> AD_REQUEST_RETRY_DELAY_MS = SettingKey.create("mediation_ad_request_retry_delay_ms", (int) TimeUnit.SECONDS.toMillis(2));
    public static final SettingKey<String> AD_REQUEST_FALLBACK_URL = SettingKey.create("mediation_ad_request_fallback_url", "");
    public static final SettingKey<Boolean> USE_PARALLEL_LOADER = SettingKey.create("mediation_use_parallel_loader", false);
    /** The queue mediation ad requests retry on. */
    public static final com.applovin.impl.sdk.tasks.TaskQueue.AdFormatType AD_REQUEST_PRIORITY = com.applovin.impl.sdk.tasks.TaskQueue.AdFormatType.MAIN;

    /**
     * Protected and passes null for both key and default, so a Defaults instance would carry
     * neither.
     */
    protected Defaults() {
        super(null, null);
    }
}
