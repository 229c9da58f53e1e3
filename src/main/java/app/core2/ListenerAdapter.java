/*
 * Adapts an EventSet to CompletionListener, calling addPrimary on it once per completion.
 */
package app.core2;

import ad.overlay.CompletionListener;

public final class ListenerAdapter implements CompletionListener {
    public final EventSet listener;

    public ListenerAdapter(EventSet listener) {
        this.listener = listener;
    }

    @Override
    public final void onCompleted() {
        this.listener.addPrimary();
    }
}
