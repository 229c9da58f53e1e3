// Stand-in for the AppLovin MAX class com.applovin.creative.MaxCreativeDebuggerActivity (the creative debugger's
// screen), which the first commit does not hold: lists the ads shown lately.
package com.applovin.creative;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.applovin.impl.a.a.b.a.b_2;

public class MaxCreativeDebuggerActivity extends Activity {

    private b_2 listAdapter;
    private ListView listView;

    /** Hands the screen the list of ads to show. */
    public void a(final b_2 listAdapter, final com.applovin.impl.sdk.a_2 activityTracker) {
        this.listAdapter = listAdapter;
        if (listView != null) {
            listView.setAdapter(listAdapter);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.applovin.sdk.R.layout.mediation_debugger_list_view);
        listView = (ListView) findViewById(com.applovin.sdk.R.id.listView);
        if (listAdapter != null) {
            listView.setAdapter(listAdapter);
        }
    }
}
