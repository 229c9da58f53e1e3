/*
 * Adapts MediatedAdLoadListener's constructor to the ads package's listener type, which is passed
 * up unchanged for the base class to keep.
 */
package com.applovin.impl.mediation.d;

import com.applovin.impl.mediation.adapterinfo.MediatedAdLoadListener;

/**
 * {@link MediatedAdLoadListener} under its short name.
 */
public abstract class a_2 extends MediatedAdLoadListener {

    public a_2(final com.applovin.impl.mediation.ads.a_2.a_3 listener) {
        super(listener);
    }
}
