/*
 * Provider whose get returns a new AdEventDispatcher2 on every call.
 */
package app.core2;

public final class StatsFactory implements Provider3 {
    @Override
    public final Object get() {
        return new AdEventDispatcher2();
    }
}
