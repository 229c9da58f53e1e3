/*
 * Declares only an empty nested Holder class and no other members.
 */
package app.core2;

public class ExperimentDefaults {
    public static class Holder {
    }
}
