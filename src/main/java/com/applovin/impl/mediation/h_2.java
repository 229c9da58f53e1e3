package com.applovin.impl.mediation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The listeners waiting for a mediated ad to be ready: a(listener) adds one, b(listener) removes it.
 */
public class h_2 {

    /** Told of a mediated ad that is ready. */
    public interface a_2 {
        void a(com.applovin.impl.mediation.a.a_2 mediatedAd);
    }

    private final Set<a_2> listeners = Collections.synchronizedSet(new HashSet<a_2>());

    public void a(final a_2 listener) {
        listeners.add(listener);
    }

    public void b(final a_2 listener) {
        listeners.remove(listener);
    }
}
