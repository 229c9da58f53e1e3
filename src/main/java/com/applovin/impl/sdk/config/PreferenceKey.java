/*
 * Pairs a preference name with the Java class its stored value is expected to have, so Preferences
 * can pick the matching typed SharedPreferences getter and cast the result. Instances are
 * immutable once built. A fixed set of static constants is created when the class loads, each with
 * its name produced by StringTable.StringDecoder.decode. Preferences.getValue and getDefaultValue
 * read getKey and getValueType together, and the setters use only getKey, since writes choose
 * their put method from the runtime type of the value.
 */
package com.applovin.impl.sdk.config;

import androidx.lifecycle.StringBuilderUtils;

import java.util.HashSet;

public class PreferenceKey<T>
{

    /**
     * The name and the class token are stored as given, with no null check, so a null name would
     * only fail later when a SharedPreferences call uses it.
     */
    public PreferenceKey(String s, Class<T> class1)
    {
        key = s;
        valueType = class1;
    }

    public String getKey()
    {
        return key;
    }

    /**
     * Preferences.getValue compares this token against Boolean, Float, Integer, Long, Double and
     * String, and tests whether it is a Set type, then passes the read value through its cast
     * method.
     */
    public Class<T> getValueType()
    {
        return valueType;
    }

    /**
     * The text is assembled in four parts: a decoded prefix, then the key with a quote character
     * via StringBuilderUtils.appendAll, then the Class object's own toString, then a closing
     * brace.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(StringTable.StringDecoder.decode("", ""));
        StringBuilderUtils.appendAll(builder, key, '\'', "", "");
        return builder.append(valueType)
                .append('}').toString();
    }

    public static final PreferenceKey<String> stringSettingD = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<Boolean> booleanSettingE = new PreferenceKey<Boolean>(StringTable.StringDecoder.decode("", ""), Boolean.class);

    public static final PreferenceKey<String> stringSettingF = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    /**
     * For a Long key, getValue also accepts an Integer default and widens it before reading.
     */
    public static final PreferenceKey<Long> longSettingG = new PreferenceKey<Long>(StringTable.StringDecoder.decode("", ""), Long.class);

    public static final PreferenceKey<String> stringSettingH = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<String> stringSettingI = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<String> stringSettingJ = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<String> stringSettingK = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<String> stringSettingL = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<String> stringSettingM = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<Boolean> booleanSettingN = new PreferenceKey<Boolean>(StringTable.StringDecoder.decode("", ""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanSettingO = new PreferenceKey<Boolean>(StringTable.StringDecoder.decode("", ""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanSettingP = new PreferenceKey<Boolean>(StringTable.StringDecoder.decode("", ""), Boolean.class);

    public static final PreferenceKey<String> stringSettingQ = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    /**
     * Object.class matches none of the typed branches in Preferences.getValue, so a read through
     * this key returns the caller's default unchanged, even when the name is present in the file.
     */
    public static final PreferenceKey<?> objectSettingR = new PreferenceKey<Object>(StringTable.StringDecoder.decode("", ""), Object.class);

    /**
     * HashSet-typed keys are read with getStringSet, because getValue tests
     * Set.class.isAssignableFrom on the token rather than checking for equality.
     */
    public static final PreferenceKey<HashSet> setSettingS = new PreferenceKey<HashSet>(StringTable.StringDecoder.decode("", ""), HashSet.class);

    public static final PreferenceKey<String> stringSettingT = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<HashSet> setSettingU = new PreferenceKey<HashSet>(StringTable.StringDecoder.decode("", ""), HashSet.class);

    public static final PreferenceKey<String> stringSettingV = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<String> stringSettingW = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<HashSet> setSettingX = new PreferenceKey<HashSet>(StringTable.StringDecoder.decode("", ""), HashSet.class);

    /**
     * For an Integer key, getValue also accepts a Long default and narrows it with intValue.
     */
    public static final PreferenceKey<Integer> integerSettingY = new PreferenceKey<Integer>(StringTable.StringDecoder.decode("", ""), Integer.class);

    public static final PreferenceKey<Boolean> booleanSettingZ = new PreferenceKey<Boolean>(StringTable.StringDecoder.decode("", ""), Boolean.class);

    public static final PreferenceKey<String> stringSettingA = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<String> stringSettingB = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<String> stringSettingC = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<String> stringSettingD2 = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<String> stringSettingE2 = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<Boolean> booleanSettingF = new PreferenceKey<Boolean>(StringTable.StringDecoder.decode("", ""), Boolean.class);

    public static final PreferenceKey<String> stringSettingG2 = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<String> stringSettingH2 = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    public static final PreferenceKey<String> stringSettingI2 = new PreferenceKey<String>(StringTable.StringDecoder.decode("", ""), String.class);

    /**
     * Like longSettingG, values for this key are read with getLong. Because the name comes from
     * the decoder, nothing here stops two constants from sharing one name.
     */
    public static final PreferenceKey<Long> longSettingJ = new PreferenceKey<Long>(StringTable.StringDecoder.decode("", ""), Long.class);

    /**
     * This name is used verbatim as the SharedPreferences entry name in both reads and writes.
     */
    private final String key;
    private final Class<T> valueType;
}
