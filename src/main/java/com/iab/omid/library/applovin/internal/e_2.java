/*
 * Immutable record of an obstruction's view, purpose and reason. Its getters also give the
 * purpose's enum constant name and the name of the view's runtime class.
 */
package com.iab.omid.library.applovin.internal;

import android.view.View;

import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

/**
 * A friendly obstruction of an ad session: its view, purpose and reason.
 */
public class e_2 {

    private final View view;
    private final FriendlyObstructionPurpose purpose;
    private final String detailedReason;

    public e_2(final View view, final FriendlyObstructionPurpose purpose, final String detailedReason) {
        this.view = view;
        this.purpose = purpose;
        this.detailedReason = detailedReason;
    }

    public String a() {
        return detailedReason;
    }

    public String b() {
        // Throws NullPointerException when the constructor was given a null purpose.
        return purpose.name();
    }

    public View c() {
        return view;
    }

    public String d() {
        // Names the view's concrete class, such as android.widget.Button for a Button, not the
        // declared View type.
        return view.getClass().getName();
    }
}
