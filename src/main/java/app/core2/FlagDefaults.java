/*
 * Declares twenty-two string FlagValue constants through FlagValue.ofString, each passing its own
 * field name as the key and an empty string as the starting value. The class only holds these
 * constants and has no methods.
 */
package app.core2;

/**
 * String flags of the ad SDK whose non-empty values are listed with the settings (see ListingCollector),
 * each keyed by its own name and empty until a value is set.
 */
public final class FlagDefaults {
    /**
     * Built the same way as the listed flags; only its name sets it apart in this class.
     */
    public static final FlagValue INITIAL_VALUE = FlagValue.ofString("INITIAL_VALUE", "");
    /**
     * The series runs from LISTED_FLAG_1 to LISTED_FLAG_21 with matching keys; a new flag needs
     * its own constant whose key repeats its field name.
     */
    public static final FlagValue LISTED_FLAG_1 = FlagValue.ofString("LISTED_FLAG_1", "");
    public static final FlagValue LISTED_FLAG_2 = FlagValue.ofString("LISTED_FLAG_2", "");
    public static final FlagValue LISTED_FLAG_3 = FlagValue.ofString("LISTED_FLAG_3", "");
    public static final FlagValue LISTED_FLAG_4 = FlagValue.ofString("LISTED_FLAG_4", "");
    public static final FlagValue LISTED_FLAG_5 = FlagValue.ofString("LISTED_FLAG_5", "");
    public static final FlagValue LISTED_FLAG_6 = FlagValue.ofString("LISTED_FLAG_6", "");
    public static final FlagValue LISTED_FLAG_7 = FlagValue.ofString("LISTED_FLAG_7", "");
    public static final FlagValue LISTED_FLAG_8 = FlagValue.ofString("LISTED_FLAG_8", "");
    public static final FlagValue LISTED_FLAG_9 = FlagValue.ofString("LISTED_FLAG_9", "");
    public static final FlagValue LISTED_FLAG_10 = FlagValue.ofString("LISTED_FLAG_10", "");
    public static final FlagValue LISTED_FLAG_11 = FlagValue.ofString("LISTED_FLAG_11", "");
    public static final FlagValue LISTED_FLAG_12 = FlagValue.ofString("LISTED_FLAG_12", "");
    public static final FlagValue LISTED_FLAG_13 = FlagValue.ofString("LISTED_FLAG_13", "");
    public static final FlagValue LISTED_FLAG_14 = FlagValue.ofString("LISTED_FLAG_14", "");
    public static final FlagValue LISTED_FLAG_15 = FlagValue.ofString("LISTED_FLAG_15", "");
    public static final FlagValue LISTED_FLAG_16 = FlagValue.ofString("LISTED_FLAG_16", "");
    public static final FlagValue LISTED_FLAG_17 = FlagValue.ofString("LISTED_FLAG_17", "");
    public static final FlagValue LISTED_FLAG_18 = FlagValue.ofString("LISTED_FLAG_18", "");
    public static final FlagValue LISTED_FLAG_19 = FlagValue.ofString("LISTED_FLAG_19", "");
    public static final FlagValue LISTED_FLAG_20 = FlagValue.ofString("LISTED_FLAG_20", "");
    /**
     * Each field is static final, so its FlagValue is created once when the class initializes.
     */
    public static final FlagValue LISTED_FLAG_21 = FlagValue.ofString("LISTED_FLAG_21", "");

    /**
     * Private constructor: the class only holds constants and can't be instantiated from outside.
     */
    private FlagDefaults() {
    }
}
