/*
 * Shows the debugger's main list, driven by a b_2 adapter passed in through setListAdapter.
 * setListAdapter registers an observer, and onStart attaches the adapter to the ListView and shows
 * a spinner while adapter.a() is false. When the adapter reports a change, the observer hides the
 * spinner and may show the adapter's alert. A tap on a row either opens an alert built from the
 * row or a decoded text, or opens another debugger screen set up with the adapter's lists. The
 * menu's share action sends the adapter's text report, and onDestroy detaches the observer and the
 * click handler.
 */
package com.applovin.impl.mediation.debugger.ui.b;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxDebuggerAdUnitsListActivity;
import com.applovin.mediation.MaxDebuggerDetailActivity;
import com.applovin.mediation.MaxDebuggerTestLiveNetworkActivity;
import com.applovin.mediation.MaxDebuggerTestModeNetworkActivity;
import com.applovin.sdk.R;

import stringtable.StringDecoder;

public class DebuggerListActivity extends com.applovin.impl.mediation.debugger.ui.a_2 {
    private b_2 adapter;
    private com.applovin.impl.adview.a_2 loadingView;
    private FrameLayout container;
    private ListView listView;
    private DataSetObserver dataObserver;

    /**
     * Shares the text from adapter.l() through a send intent built from decoded action, type and
     * extras. It returns without doing anything when that text is null or empty.
     */
    private void shareReport() {
        final String report = adapter.l();
        if (TextUtils.isEmpty(report)) {
            return;
        }

        final Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setType(StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), report);
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        // A null chooser title lets the system show its default picker.
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * adapter.a(true) is set before the alert is queued, so a second call that comes before the
     * Runnable runs finds the flag set and queues nothing. runOnUiThread runs the Runnable at once
     * on the UI thread and posts it from any other thread.
     */
    private void showAlertOnce(final Context context) {
        // The adapter remembers whether its alert was already shown
        if (StringUtils.isValidString(adapter.h()) && !adapter.b()) {
            adapter.a(true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showAlert(adapter.g(), adapter.h(), context);
                }
            });
        }
    }

    /**
     * Any spinner already shown is removed first, so repeated calls never stack two overlays. The
     * spinner fills the content frame and is brought to the front so that it covers the list.
     */
    private void showLoadingView() {
        hideLoadingView();
        loadingView = new com.applovin.impl.adview.a_2(this, 50, android.R.attr.progressBarStyleLarge);
        loadingView.setColor(Color.LTGRAY);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        container.addView(loadingView, lp);
        container.bringChildToFront(loadingView);
        loadingView.a();
    }

    /**
     * Does nothing when no spinner is present, and the field is cleared afterwards, so both
     * showLoadingView and the observer can call it at any time.
     */
    private void hideLoadingView() {
        if (loadingView != null) {
            loadingView.b();
            container.removeView(loadingView);
            loadingView = null;
        }
    }

    @Override
    public n_2 getSdk() {
        // Returns null until setListAdapter has supplied an adapter.
        return (adapter != null) ? adapter.c() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(StringDecoder.decode("", ""));
        setContentView(com.applovin.sdk.R.layout.mediation_debugger_list_view);
        // The content frame holds the whole layout, so a spinner added to it can overlay the list.
        container = (FrameLayout) findViewById(android.R.id.content);
        listView = (ListView) findViewById(com.applovin.sdk.R.id.listView);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.mediation_debugger_activity_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Unregistering the observer and clearing the click handler stops the adapter from
            // calling back into, or keeping a reference to, this destroyed activity.
            adapter.unregisterDataSetObserver(dataObserver);
            adapter.a((d_2.a_2) null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (com.applovin.sdk.R.id.action_share == item.getItemId()) {
            shareReport();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // setListAdapter may not have run yet, so this can attach a null adapter, and the null
        // check below then skips the spinner.
        listView.setAdapter(adapter);
        if (adapter != null && !adapter.a()) {
            showLoadingView();
        }
    }

    /**
     * Replaces any earlier adapter, first unregistering the old observer so that the previous
     * adapter stops driving this screen. The click handler sorts taps by comparing view.a() with
     * b_2.b_3 ordinals and view.b() with b_2.a_2 ordinals. Each branch either starts another
     * screen and returns, or sets a title and message for the alert at the end.
     */
    public void setListAdapter(b_2 listAdapter, final com.applovin.impl.sdk.a_2 apiKey) {
        if (this.adapter != null && dataObserver != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = listAdapter;
        // Data arrived: drop the spinner and show any pending alert
        dataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                hideLoadingView();
                showAlertOnce(DebuggerListActivity.this);
            }
        };
        // Checked at once as well, because the observer only fires on later changes and the
        // adapter may already hold alert data.
        showAlertOnce(DebuggerListActivity.this);
        this.adapter.registerDataSetObserver(dataObserver);
        this.adapter.a(new d_2.a_2() {
            @Override
            public void a(com.applovin.impl.mediation.debugger.ui.d.a_2 view, final c_2 item) {
                int viewType = view.a();
                String title = "", message = "";

                if ((viewType == b_2.b_3.a.ordinal()) || (viewType == b_2.b_3.b.ordinal())) {
                    title = item.l();
                    message = item.m();
                } else if (viewType == b_2.b_3.d.ordinal()) {
                    if (view.b() == b_2.a_2.a.ordinal()) {
                        // When adapter.d() is not empty, the ad unit list opens with the flag
                        // false, so that screen shows no title prefix. When it is empty, a decoded
                        // title and message are shown instead.
                        if (adapter.d().size() > 0) {
                            com.applovin.impl.sdk.utils.b_2.a(DebuggerListActivity.this, MaxDebuggerAdUnitsListActivity.class, apiKey, new com.applovin.impl.sdk.utils.b_2.a_2<MaxDebuggerAdUnitsListActivity>() {
                                @Override
                                public void a(MaxDebuggerAdUnitsListActivity maxadunitslistactivity) {
                                    maxadunitslistactivity.initialize(adapter.d(), false, adapter.c());
                                }
                            });
                            return;
                        }
                        title = StringDecoder.decode("", "");
                        message = StringDecoder.decode("", "");
                    } else if (view.b() == b_2.a_2.b.ordinal()) {
                        // At least one of adapter.i() and adapter.j() must be non-empty to go on.
                        // Even then, while adapter.c().ap().a() is true, an alert with the row's
                        // message is shown in place of the live-network screen.
                        if (adapter.i().size() > 0 || adapter.j().size() > 0) {
                            if (adapter.c().ap().a()) {
                                title = StringDecoder.decode("", "");
                                message = item.m();
                            } else {
                                com.applovin.impl.sdk.utils.b_2.a(DebuggerListActivity.this, MaxDebuggerTestLiveNetworkActivity.class, apiKey, new com.applovin.impl.sdk.utils.b_2.a_2<MaxDebuggerTestLiveNetworkActivity>() {
                                    @Override
                                    public void a(MaxDebuggerTestLiveNetworkActivity maxdebuggertestlivenetworkactivity) {
                                        maxdebuggertestlivenetworkactivity.initialize(adapter.i(), adapter.j(), adapter.c());
                                    }
                                });
                                return;
                            }
                        } else {
                            title = StringDecoder.decode("", "");
                            message = StringDecoder.decode("", "");
                        }
                    } else if (view.b() == b_2.a_2.c.ordinal()) {
                        // Here the test-mode screen opens only when ap().a() is true and
                        // adapter.k() is not empty. When ap().a() is false, getSdk().ap().d() is
                        // called instead, on the same object as adapter.c(), and the row's message
                        // is shown.
                        if (!adapter.c().ap().a()) {
                            getSdk().ap().d();
                            title = StringDecoder.decode("", "");
                            message = item.m();
                        } else if (adapter.k().size() > 0) {
                            com.applovin.impl.sdk.utils.b_2.a(DebuggerListActivity.this, MaxDebuggerTestModeNetworkActivity.class, apiKey, new com.applovin.impl.sdk.utils.b_2.a_2<MaxDebuggerTestModeNetworkActivity>() {
                                @Override
                                public void a(MaxDebuggerTestModeNetworkActivity maxdebuggertestmodenetworkactivity) {
                                    maxdebuggertestmodenetworkactivity.initialize(adapter.k(), adapter.c());
                                }
                            });
                            return;
                        } else {
                            title = StringDecoder.decode("", "");
                            message = StringDecoder.decode("", "");
                        }
                    } else if (view.b() == b_2.a_2.d.ordinal()) {
                        // Opens the ad unit list with adapter.f() and the flag true, which adds
                        // the title prefix on that screen.
                        com.applovin.impl.sdk.utils.b_2.a(DebuggerListActivity.this, MaxDebuggerAdUnitsListActivity.class, apiKey, new com.applovin.impl.sdk.utils.b_2.a_2<MaxDebuggerAdUnitsListActivity>() {
                            @Override
                            public void a(MaxDebuggerAdUnitsListActivity maxadunitslistactivity) {
                                maxadunitslistactivity.initialize(adapter.f(), true, adapter.c());
                            }
                        });
                        return;
                    } else {
                        return;
                    }
                } else if (((viewType == b_2.b_3.e.ordinal()) || (viewType == b_2.b_3.f.ordinal())) && (item instanceof com.applovin.impl.mediation.debugger.ui.b.a.a_2)) {
                    com.applovin.impl.sdk.utils.b_2.a(DebuggerListActivity.this, MaxDebuggerDetailActivity.class, apiKey, new com.applovin.impl.sdk.utils.b_2.a_2<MaxDebuggerDetailActivity>() {
                        @Override
                        public void a(MaxDebuggerDetailActivity activity) {
                            activity.initialize(((com.applovin.impl.mediation.debugger.ui.b.a.a_2) item).f());
                        }
                    });
                    return;
                } else {
                    return;
                }

                // Only branches that set both title and message reach this line; every branch that
                // starts a screen or ignores the tap returns earlier.
                Utils.showAlert(title, message, DebuggerListActivity.this);
            }
        });
    }
}
