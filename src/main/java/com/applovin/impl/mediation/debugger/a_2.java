package com.applovin.impl.mediation.debugger;

import com.applovin.impl.mediation.debugger.ui.b.b_2;
import com.applovin.impl.sdk.n_2;

/**
 * The debugger's ad units part of its list: a() redraws the list once the debugger's data has come.
 */
public class a_2 {

    private final n_2 sdk;
    private final b_2 listAdapter;

    public a_2(final n_2 sdk, final b_2 listAdapter) {
        this.sdk = sdk;
        this.listAdapter = listAdapter;
    }

    public void a() {
        listAdapter.notifyDataSetChanged();
    }
}
