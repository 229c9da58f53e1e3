/*
 * Holds a single shared HandlerGroup, created when the class initializes.
 */
package app.core2;

public class HandlerRegistry {
    public static final HandlerGroup DEFAULT = new HandlerGroup();
}
