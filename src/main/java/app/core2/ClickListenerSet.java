/*
 * Forwards ad click callbacks to its registered listener set as a shared ClickEvent.INSTANCE.
 */
package app.core2;

import java.util.Set;

import app.remote2.AdClickListener;

public final class ClickListenerSet extends ListenerRegistry3 implements AdClickListener
{
    public ClickListenerSet(final Set set) {
        super(set);
    }
    
    @Override
    public final void onAdClicked() {
        this.dispatchEvent(ClickEvent.INSTANCE);
    }
}
