/*
 * Models a set of consent decisions as an EnumMap from ConsentType to a tri-state Boolean, where
 * null means no decision. Instances are built from a Bundle, from a compact character string or
 * from a map. intersect combines two sets so that both must allow, and union keeps this instance's
 * decisions and fills gaps from the other. toCodeString and fromString encode the first two
 * ConsentType.ORDERED entries as '1', '0' or '-', and equals compares through toCode, so a missing
 * key and a null value count as the same.
 */
package app.measurement;

import android.os.Bundle;

import java.util.EnumMap;

import app.strings.StringDecoder;

public final class ConsentSettings {
    /**
     * Both decisions are unset; fromBundle returns this shared instance when the Bundle is null.
     */
    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);
    /**
     * EnumMap keeps its keys in ConsentType declaration order, and hashCode iterates the values in
     * that order.
     */
    public final EnumMap entries = new EnumMap(ConsentType.class);

    /**
     * Copies the given map's mappings into this instance's own EnumMap, so later changes to the
     * argument do not affect this instance.
     */
    public ConsentSettings(EnumMap publicEnumMap) {
        this.entries.putAll(publicEnumMap);
    }

    /**
     * Sets only AD_STORAGE and ANALYTICS_STORAGE; every other type stays absent, which every
     * lookup in this class reads as null.
     */
    public ConsentSettings(Boolean d, Boolean d2) {
        this.entries.put(ConsentType.AD_STORAGE, d);
        this.entries.put(ConsentType.ANALYTICS_STORAGE, d2);
    }

    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return DEFAULT;
        }
        // Every type gets an explicit entry, which is null when the bundle lacks its key or holds
        // an unrecognised string.
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            enumMap.put(consentType, ConsentSettings.parseValue(bundle.getString(consentType.key)));
        }
        return new ConsentSettings(enumMap);
    }

    public static ConsentSettings fromString(String string) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        if (string != null) {
            int n = 0;
            // only the first two types are encoded, starting at the third character
            while (n < 2) {
                // Character n + 2 encodes ORDERED[n]: index 2 for the first type and index 3 for
                // the second.
                ConsentType consentType = ConsentType.ORDERED[n];
                int n2 = n + 2;
                // Input that is too short leaves that type out of the map instead of failing. For
                // example, a 3-character string sets only the first type.
                if (n2 < string.length()) {
                    char c2 = string.charAt(n2);
                    Boolean bl = null;
                    // Any character other than '0' or '1', including '-', yields null, so an
                    // unknown symbol reads as no decision.
                    if (c2 != '-') {
                        if (c2 == '0') {
                            bl = Boolean.FALSE;
                        } else if (c2 == '1') {
                            bl = Boolean.TRUE;
                        }
                    }
                    enumMap.put(consentType, bl);
                }
                ++n;
            }
        }
        return new ConsentSettings(enumMap);
    }

    /**
     * Maps exactly two recognised strings to TRUE and FALSE; null and any other string give null,
     * with case-sensitive matching and no trimming.
     */
    public static Boolean parseValue(String string) {
        if (string == null) {
            return null;
        }
        if (string.equals(StringDecoder.decode("", ""))) {
            return Boolean.TRUE;
        }
        if (string.equals(StringDecoder.decode("", ""))) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Gives unset, true and false the distinct codes 0, 1 and 2, so equals and hashCode treat set
     * and unset values uniformly.
     */
    public static final int toCode(Boolean bl) {
        if (bl == null) {
            return 0;
        }
        if (bl.booleanValue()) {
            return 1;
        }
        return 2;
    }

    public final ConsentSettings intersect(ConsentSettings other) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean bl = (Boolean)this.entries.get(consentType);
            Boolean bl2 = (Boolean)other.entries.get(consentType);
            // If one side is null, the other side's value is used; two set values are combined
            // with AND. For example, TRUE with FALSE gives FALSE, null with TRUE gives TRUE, and
            // null with null stays null.
            Boolean bl3 = bl == null ? bl2 : (bl2 == null ? bl : Boolean.valueOf((boolean)(bl != false && bl2 != false)));
            enumMap.put(consentType, bl3);
        }
        return new ConsentSettings(enumMap);
    }

    public final ConsentSettings union(ConsentSettings other) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean bl = (Boolean)this.entries.get(consentType);
            // This instance's decision wins whenever it is set, even FALSE against the other's
            // TRUE; only a null value is filled from other.
            if (bl == null) {
                bl = (Boolean)other.entries.get(consentType);
            }
            enumMap.put(consentType, bl);
        }
        return new ConsentSettings(enumMap);
    }

    public final String toCodeString() {
        // Output is the decoded prefix followed by exactly two characters, one for each of the
        // first two ORDERED types. For example, first type TRUE and second unset appends "1-".
        // fromString reads its two characters from index 2 onward.
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode("", ""));
        ConsentType[] arrconsentType = ConsentType.ORDERED;
        int n2 = 0;
        while (n2 < 2) {
            char c2;
            ConsentType consentType = arrconsentType[n2];
            Boolean bl = (Boolean)this.entries.get(consentType);
            if (bl == null) {
                c2 = '-';
            } else {
                c2 = bl.booleanValue() ? '1' : '0';
            }
            stringBuilder.append(c2);
            ++n2;
        }
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings other = (ConsentSettings)object;
        // Compares every ConsentType through toCode, so an absent key equals an explicit null, and
        // types beyond the first two ORDERED entries also count.
        for (ConsentType consentType : ConsentType.values()) {
            if (ConsentSettings.toCode((Boolean)this.entries.get(consentType)) == ConsentSettings.toCode((Boolean)other.entries.get(consentType))) continue;
            return false;
        }
        return true;
    }

    /**
     * An unset decision counts as granted; only an explicit FALSE returns false.
     */
    public final boolean isEnabled(ConsentType consentType) {
        Boolean bl = (Boolean)this.entries.get(consentType);
        if (bl == null) {
            return true;
        }
        return bl;
    }

    /**
     * Returns true when any listed type is FALSE here but not FALSE in other (TRUE or unset). For
     * example, this FALSE with other TRUE gives true, and an empty argument list gives false.
     */
    public final boolean isDowngraded(ConsentSettings other, ConsentType ... arrconsentType) {
        for (ConsentType consentType : arrconsentType) {
            Boolean bl = (Boolean)this.entries.get(consentType);
            Boolean bl2 = (Boolean)other.entries.get(consentType);
            if (bl != Boolean.FALSE || bl2 == Boolean.FALSE) continue;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 17 and folds in each stored value's code with multiplier 31, in the enum order
        // of the stored keys.
        int n = 17;
        for (Object value : this.entries.values()) {
            n = n * 31 + ConsentSettings.toCode((Boolean)value);
        }
        return n;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode("", ""));
        ConsentType[] arrconsentType = ConsentType.values();
        int n = arrconsentType.length;
        int n2 = 0;
        while (n2 < n) {
            ConsentType consentType = arrconsentType[n2];
            // The separator goes before every entry except the first, so none trails the last
            // entry.
            if (n2 != 0) {
                stringBuilder.append(StringDecoder.decode("", ""));
            }
            stringBuilder.append(consentType.name());
            stringBuilder.append(StringDecoder.decode("", ""));
            // Null, true and false each append a different decoded marker after the type name.
            Boolean bl2 = (Boolean)this.entries.get(consentType);
            if (bl2 == null) {
                stringBuilder.append(StringDecoder.decode("", ""));
            } else if (true == bl2.booleanValue()) {
                stringBuilder.append(StringDecoder.decode("", ""));
            } else {
                stringBuilder.append(StringDecoder.decode("", ""));
            }
            ++n2;
        }
        return stringBuilder.toString();
    }

}
