package app.core2;

import java.lang.ref.WeakReference;

/** A weak reference to the view an ad session measures, so the session never keeps it alive. */
public class AdViewRef extends WeakReference<Object> {
    public AdViewRef(Object view) {
        super(view);
    }
}
