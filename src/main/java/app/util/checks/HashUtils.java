package app.util.checks;

import guards.Guard;
import strings.StringDecoder;

public final class HashUtils {
    /** Checks the value with the message decoded from the two strings and returns it. */
    public static boolean verifyEquals(String str1, String str2, Boolean result) {
        Guard.check(result, StringDecoder.decode(str1, str2));
        return result.booleanValue();
    }

    /** Adds the string's hash to the given value and multiplies the sum by the factor. */
    public static int combineHash(String str, int hash, int prime) {
        return (str.hashCode() + hash) * prime;
    }
}
