// Stand-in for the AppLovin creative debugger's list under the obfuscated name com.applovin.impl.a.a.b.a.b_2, which the
// first commit does not hold: the ads shown lately, newest first, one row each.
package com.applovin.impl.a.a.b.a;

import android.content.Context;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.mediation.debugger.ui.d.e_2;
import com.applovin.impl.sdk.n_2;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class b_2 extends d_2 {

    private final List<c_2> rows = new ArrayList<>();
    private final List<com.applovin.impl.a.a.a.a_2> entries = new ArrayList<>();
    private n_2 sdk;

    public b_2(final Context context) {
        super(context);
    }

    /** Takes the ads shown lately into the list. */
    public void a(final List<com.applovin.impl.a.a.a.a_2> entries, final n_2 sdk) {
        this.sdk = sdk;
        this.entries.clear();
        this.entries.addAll(entries);
        rows.clear();
        for (final com.applovin.impl.a.a.a.a_2 entry : entries) {
            rows.add(c_2.a(c_2.b_2.d).a(String.valueOf(entry.c()))
                    .b(DateFormat.getDateTimeInstance().format(new Date(entry.d()))).a(true).a());
        }
        notifyDataSetChanged();
    }

    @Override
    public int e() {
        return 1;
    }

    @Override
    public int a(final int section) {
        return rows.size();
    }

    @Override
    public c_2 b(final int section) {
        return new e_2("RECENT ADS");
    }

    @Override
    public List<c_2> c(final int section) {
        return rows;
    }
}
