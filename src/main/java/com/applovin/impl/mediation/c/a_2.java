/*
 * Starts processing of a list of mediated ads with one activity. When the list is non-empty, run
 * either gives every ad at once to f.ai().a(ad, activity) through its own Runnable, or, when
 * setting Q is on, gives only the first ad to an a_3 task. Each a_3 calls f.ai().a with a
 * completion Runnable that schedules an a_3 for the next ad, so the list is walked one ad at a
 * time in list order. Any Throwable in run is caught and only reported behind v_2.a().
 */
package com.applovin.impl.mediation.c;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.impl.mediation.a.f_2;
import com.applovin.impl.sdk.tasks.o_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.v_2;

import java.util.List;

public class a_2 extends com.applovin.impl.sdk.e.a_2 {

    /**
     * Shared, not copied, with every a_3 in the chain, which looks up positions in it.
     */
    private final List<f_2> a;
    private final Activity b;

    public a_2(final List<f_2> ads, final Activity activity, final n_2 sdkInstance) {
        super(StringTable.StringDecoder.decode("", ""), sdkInstance, true);
        this.a = ads;
        this.b = activity;
    }

    @Override
    public void run() {
        try {
            // An empty list schedules nothing and reports nothing.
            if (a.size() > 0) {
                if (v_2.a()) {
                    h.b(g, StringTable.StringDecoder.decode("", "")
                            + a.size() + StringTable.StringDecoder.decode("", "")
                            + (f.ap().a() ? StringTable.StringDecoder.decode("", "") : "")
                            + StringTable.StringDecoder.decode("", ""));
                }

                if (TextUtils.isEmpty(f.r())) {
                    f.c(StringTable.StringDecoder.decode("", ""));
                } else if (!f.f()) {
                    v_2.i(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + f.r());
                }

                // A null activity is only reported; it is still passed on with every ad.
                if (b == null) {
                    v_2.i(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                }

                // Sequential path: only the first ad is scheduled here, with its own ah() value as
                // the last argument; the rest follow from each a_3's completion callback.
                if (f.a(com.applovin.impl.sdk.c.a_2.Q)) {
                    f_2 ad = a.get(0);
                    a_3 task = new a_3(ad, a, f, b);
                    f.K().a(task, o_2.a_2.a, ad.ah());
                } else {
                    // Parallel path: each ad gets an independent Runnable, so nothing orders their
                    // completion.
                    for (f_2 ad : a) {
                        f.K().a(new Runnable() {
                            @Override
                            public void run() {
                                if (v_2.a()) {
                                    h.b(g, StringTable.StringDecoder.decode("", "") + ad);
                                }

                                f.ai().a(ad, b);
                            }
                        });
                    }
                }
            }
        } catch (Throwable th) {
            if (v_2.a()) {
                h.b(g, StringTable.StringDecoder.decode("", ""), th);
            }
        }
    }

    // Loads one ad and, once it is done, schedules the next ad of the list.
    public static class a_3 extends com.applovin.impl.sdk.e.a_2 {

        private final Activity c;
        private final f_2 a;
        private final List<f_2> b;

        private a_3(final f_2 ad, final List<f_2> ads, final n_2 sdkInstance, final Activity activity) {
            super(StringTable.StringDecoder.decode("", "") + ad.T(), sdkInstance, true);
            this.c = activity;
            this.a = ad;
            this.b = ads;
        }

        @Override
        public void run() {
            if (v_2.a()) {
                h.b(g, StringTable.StringDecoder.decode("", "") + a + StringTable.StringDecoder.decode("", ""));
            }

            f.ai().a(a, c, new Runnable() {
                @Override
                public void run() {
                    if (v_2.a()) {
                        h.b(g, StringTable.StringDecoder.decode("", "") + a.U() + StringTable.StringDecoder.decode("", ""));
                    }

                    // indexOf compares by equals, so the position is that of the first equal
                    // element. For a list of three, index 1 gives 1 < 2 and schedules the ad at
                    // index 2; index 2 fails the test and ends the chain.
                    int index = b.indexOf(a);
                    if (index < b.size() - 1) {
                        f_2 nextAd = b.get(index + 1);
                        a_3 nextLoadTask = new a_3(nextAd, b, f, c);
                        f.K().a(nextLoadTask, o_2.a_2.a, nextAd.ah());
                    } else {
                        if (v_2.a()) {
                            h.b(g, StringTable.StringDecoder.decode("", ""));
                        }
                    }
                }
            });
        }
    }
}
