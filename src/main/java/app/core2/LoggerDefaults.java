/*
 * An empty class whose only member is an empty static nested Holder class.
 */
package app.core2;

public class LoggerDefaults {
    public static class Holder {
    }
}
