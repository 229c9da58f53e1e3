/*
 * An empty class whose one shared instance is kept in INSTANCE.
 */
package app.core2;

public class DefaultRegistry {
    public static final DefaultRegistry INSTANCE = new DefaultRegistry();
}
