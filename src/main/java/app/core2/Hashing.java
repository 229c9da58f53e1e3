/*
 * Declares an outer class whose only member is an empty nested class.
 */
package app.core2;

public class Hashing {
    public static class HashHelper {
    }
}
