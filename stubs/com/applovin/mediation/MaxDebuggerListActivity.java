// Base of the stand-ins for the AppLovin MAX debugger's detail screens (com.applovin.mediation.MaxDebugger*Activity),
// which the first commit does not hold: a screen that lists the rows it was handed, one line each.
package com.applovin.mediation;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.a_2;
import com.applovin.impl.sdk.n_2;

import java.util.ArrayList;
import java.util.List;

abstract class MaxDebuggerListActivity extends a_2 {

    private final List<Object> rows = new ArrayList<>();
    private n_2 sdk;
    private ArrayAdapter<Object> adapter;

    void show(final List<?> rows, final n_2 sdk) {
        this.rows.clear();
        this.rows.addAll(rows);
        this.sdk = sdk;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public n_2 getSdk() {
        return sdk;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.applovin.sdk.R.layout.mediation_debugger_list_view);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(com.applovin.sdk.R.id.listView)).setAdapter(adapter);
    }
}
