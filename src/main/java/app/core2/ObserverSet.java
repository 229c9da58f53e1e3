/*
 * Registers listeners with their executors and sends each new session to them as a StateEvent3
 * with code 3.
 */
package app.core2;

import java.util.Set;

public final class ObserverSet extends ListenerRegistry3 implements ResultCallback3
{
    public ObserverSet(final Set set) {
        super(set);
    }
    
    public final void add(final ListenerRegistration registration) {
        // Registration objects like those from SetFactory.create are unpacked into listener and
        // executor.
        this.register(registration.listener, registration.executor);
    }

    @Override
    public final void onSession(final ComponentHolder componentHolder) {
        this.dispatchEvent(new StateEvent3(componentHolder, 3));
    }
}
