/*
 * Shows a list of ad units, one row per element of the list given to initialize, and opens a
 * detail screen for the row that is tapped. initialize stores the list, the flag and the sdk,
 * builds the rows and wraps them in a one-section adapter that has a click handler. onCreate reads
 * showDetail for the title and attaches that adapter to the ListView, so initialize has to run
 * first for either to take effect.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.mediation.debugger.ui.d.e_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

import java.util.ArrayList;
import java.util.List;

import stringtable.StringDecoder;

public class AdUnitListActivity
        extends com.applovin.impl.mediation.debugger.ui.a_2
{
    private List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnits;
    private d_2 adapter;
    private List<c_2> listItems;
    private ListView listView;
    private boolean showDetail;
    private n_2 sdk;

    /**
     * Builds one row per element, in list order, so a row's position equals its index in the
     * source list; an empty list gives no rows. Each row's title is adunitgroup.b() in black, and
     * its detail text holds the a() and c() values, each after a gray label.
     */
    private List<c_2> buildListItems(List<com.applovin.impl.mediation.debugger.b.a.a_2> list)
    {
        // Sized up front because exactly one row is added per element.
        ArrayList<c_2> arraylist = new ArrayList<>(list.size());
        for (com.applovin.impl.mediation.debugger.b.a.a_2 adunitgroup : list)
        {
            // Two labelled detail lines under the bold title
            SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(StringUtils.createListItemDetailSubSpannedString(StringDecoder.decode("", ""), Color.GRAY));
            spannablestringbuilder.append(StringUtils.createListItemDetailSpannedString(adunitgroup.a(), Color.BLACK));
            // The newline puts the second label and value on their own line under the first.
            spannablestringbuilder.append(new SpannedString("\n"));
            spannablestringbuilder.append(StringUtils.createListItemDetailSubSpannedString(StringDecoder.decode("", ""), Color.GRAY));
            spannablestringbuilder.append(StringUtils.createListItemDetailSpannedString(adunitgroup.c(), Color.BLACK));
            arraylist.add(c_2.a(c_2.b_2.d).a(StringUtils.createSpannedString(adunitgroup.b(), Color.BLACK, 18, 1)).b(new SpannedString(spannablestringbuilder)).a(this).a(true).a());
        }

        return arraylist;
    }

    @Override
    public n_2 getSdk()
    {
        return sdk;
    }

    /**
     * The parameter adUnits hides the field of the same name, so the anonymous classes below
     * capture the list passed in here.
     */
    public void initialize(final List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnits, boolean flag, final n_2 sdkinstance)
    {
        this.adUnits = adUnits;
        showDetail = flag;
        sdk = sdkinstance;
        listItems = buildListItems(adUnits);
        // Single section with an empty header
        adapter = new d_2(this) {

            @Override
            public c_2 b(int i)
            {
                return new e_2("");
            }

            @Override
            public int a(int i)
            {
                // listItems was built one-to-one from adUnits, so this count matches the number of
                // rows returned by c(int).
                return adUnits.size();
            }

            @Override
            public List<c_2> c(int i)
            {
                return listItems;
            }

            @Override
            public int e()
            {
                return 1;
            }
        };
        adapter.a(new d_2.a_2() {

            @Override
            public void a(com.applovin.impl.mediation.debugger.ui.d.a_2 listitemview, c_2 listitem)
            {
                com.applovin.impl.sdk.utils.b_2.a(AdUnitListActivity.this, MaxDebuggerAdUnitDetailActivity.class, sdkinstance.v(), new com.applovin.impl.sdk.utils.b_2.a_2<MaxDebuggerAdUnitDetailActivity>() {

                    @Override
                    public void a(MaxDebuggerAdUnitDetailActivity maxdebuggeradunitdetailactivity)
                    {
                        // Uses listitemview.b() as an index into adUnits, which relies on the rows
                        // keeping the order of adUnits.
                        maxdebuggeradunitdetailactivity.initialize(adUnits.get(listitemview.b()), null, sdkinstance);
                    }
                });
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        StringBuilder stringbuilder = new StringBuilder();
        String s;
        // The decoded prefix is added only when the caller passes true as the flag; otherwise only
        // the base title is used.
        if (showDetail)
        {
            s = StringDecoder.decode("", "");
        } else
        {
            s = "";
        }
        setTitle(stringbuilder.append(s).append(StringDecoder.decode("", "")).toString());
        setContentView(com.applovin.sdk.R.layout.mediation_debugger_list_view);
        listView = (ListView)findViewById(com.applovin.sdk.R.id.listView);
        listView.setAdapter(adapter);
    }
}
