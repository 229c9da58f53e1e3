/*
 * Declares an empty class whose static nested Holder class is empty too.
 */
package app.core2;

public class InterceptorDefaults {
    public static class Holder {
    }
}
