/*
 * Builds an ad object from the server JSON, metadata and zone, then queues a d_2 task for it
 * together with the caller's listener. Two flags read from the JSON configure that task, and
 * setting bw decides which queue it goes to.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.tasks.o_2;
import com.applovin.impl.sdk.v_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class s_2 extends a_2 {

    private final JSONObject a;
    private final JSONObject b;
    private final com.applovin.impl.sdk.ad.b_2 d;
    private final AppLovinAdLoadListener c;

    public s_2(JSONObject json, JSONObject metaJson, com.applovin.impl.sdk.ad.b_2 zone, AppLovinAdLoadListener listener, n_2 sdk)
    {
        super(StringDecoder.decode("", ""), sdk);

        this.a = json;
        this.b = metaJson;
        this.d = zone;
        this.c = listener;
    }

    @Override
    public void run()
    {
        if (v_2.a()){
            h.b(g, StringDecoder.decode("", ""));
        }

        final com.applovin.impl.sdk.ad.a_2 ad = new com.applovin.impl.sdk.ad.a_2(a, b, d, f);

        // The two reads pass false and true as defaults; the first value goes to the task's b, the
        // second to its a.
        final boolean prepareVast = JsonUtils.getBoolean(a, StringDecoder.decode("", ""), Boolean.FALSE);
        final boolean cacheVast = JsonUtils.getBoolean(a, StringDecoder.decode("", ""), Boolean.TRUE);

        final d_2 cacheTask = new d_2(ad, f, c);
        cacheTask.a(cacheVast);
        cacheTask.b(prepareVast);

        // Default queue, kept for every ad that is not a regular or incentivized interstitial, and
        // for all ads when setting bw is off.
        o_2.a_2 adFormat = o_2.a_2.h;

        // When the setting is on, interstitial ads go to a queue chosen by their type
        if (f.a(com.applovin.impl.sdk.c.b_2.bw))
        {
            if ( ad.getSize() == AppLovinAdSize.INTERSTITIAL && ad.getType() == AppLovinAdType.REGULAR )
            {
                adFormat = o_2.a_2.f;
            }
            else if ( ad.getSize() == AppLovinAdSize.INTERSTITIAL && ad.getType() == AppLovinAdType.INCENTIVIZED )
            {
                adFormat = o_2.a_2.g;
            }
        }

        // Submits through f.K() with the chosen queue; this task never calls the listener itself,
        // leaving any report to d_2.
        f.K().a(cacheTask, adFormat);
    }
}
