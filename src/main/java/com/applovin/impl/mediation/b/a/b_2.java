/*
 * Processes a successful ad reply. run reads values from the inherited response, stops with 204
 * when the first one is empty, and stores the rest in fields. It then builds metadata with a(),
 * which depends on those fields, so a() must run after them. Finally it dispatches an s_2 task
 * that carries the built and normalized objects and the caller's listener.
 */
package com.applovin.impl.mediation.b.a;

import android.text.TextUtils;

import com.applovin.impl.mediation.payload.d_2;
import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.sdk.tasks.o_2;
import com.applovin.impl.sdk.e.s_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.v_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 extends d_2 implements AppLovinAdLoadListener
{
    /**
     * The request id received from a_2, echoed back in the request info object.
     */
    private final String                  i;
    private final AppLovinAdLoadListener  j;
    private       String                  k;
    private       String                  n;
    private       JSONObject              m;
    private       JSONObject              l;

    public b_2(final JSONObject response, final MaxAdapterResponseParameters parameters, final MaxAdFormat adFormat, final String requestId, final AppLovinAdLoadListener adLoadListener, final n_2 sdk)
    {
        super( ic.a_2.a( "", "" ), response, parameters, adFormat, sdk );

        i = requestId;
        j = adLoadListener;
    }

    // Turns an array of key names into an object with an empty value per non-empty key
    private JSONObject a(final JSONArray keys)
    {
        // A null array gives null, whereas an empty array gives an empty object.
        if ( keys == null ) return null;

        final JSONObject obj = new JSONObject();
        for ( int index = 0; index < keys.length(); index++ )
        {
            try
            {
                final String key = keys.getString( index );
                if ( !TextUtils.isEmpty( key ) )
                {
                    // Duplicate names collapse to one entry, because put overwrites the earlier
                    // one.
                    obj.put( key, "" );
                }
            }
            catch ( JSONException je )
            {
                d.J();
                if ( v_2.a() )
                {
                    d.J().b( g, ic.a_2.a( "", "" ), je );
                }
            }
        }

        return obj;
    }

    private JSONObject b()
    {
        final JSONObject requestInfo = new JSONObject();
        JsonUtils.putString( requestInfo, ic.a_2.a( "", "" ), i );
        return requestInfo;
    }

    @Override
    public JSONObject a()
    {
        // This reads k, m and l, which are set only in run, so calling a() before run uses nulls.
        final JSONObject metadata = a( k, m, l );

        JsonUtils.putString( metadata, ic.a_2.a( "", "" ), ic.a_2.a( "", "" ) );
        JsonUtils.putString( metadata, ic.a_2.a( "", "" ), ic.a_2.a( "", "" ) );

        // Attach request info
        JsonUtils.putJSONObject( metadata, ic.a_2.a( "", "" ), b() );

        return metadata;
    }

    @Override
    public void adReceived(final AppLovinAd ad)
    {
        // Attach Max ad value extracted from the ad response
        ( (AppLovinAdImpl) ad ).setMaxAdValue( ic.a_2.a( "", "" ), n );

        j.adReceived( ad );
    }

    @Override
    public void failedToReceiveAd(final int errorCode)
    {
        j.failedToReceiveAd( errorCode );
    }

    @Override
    public void run()
    {
        k = JsonUtils.getString( a, ic.a_2.a( "", "" ), "" );
        // A missing or empty value counts as no fill; the listener gets 204 and no task is
        // dispatched.
        if ( TextUtils.isEmpty( k ) )
        {
            j.failedToReceiveAd( 204 );
            return;
        }

        final String network = JsonUtils.getString( a, ic.a_2.a( "", "" ), "" );
        final String bidPayload = JsonUtils.getString( a, ic.a_2.a( "", "" ), "" );
        final String thirdPartyAdPlacementId = JsonUtils.getString( a, ic.a_2.a( "", "" ), "" );

        if ( v_2.a() )
        {
            h.b( ic.a_2.a( "", "" ), ic.a_2.a( "", "" ) + network + ic.a_2.a( "", "" ) + bidPayload + ic.a_2.a( "", "" ) + thirdPartyAdPlacementId + ic.a_2.a( "", "" ) );
        }

        e = JsonUtils.getString( a, ic.a_2.a( "", "" ), "" );
        // Unlike the other reads, this one defaults to null rather than "".
        n = JsonUtils.getString( a, ic.a_2.a( "", "" ), null );
        // If this object is missing, both array lookups return null, so m and l end up null.
        final JSONObject keys = JsonUtils.getJSONObject( a, ic.a_2.a( "", "" ), new JSONObject() );
        m = a( JsonUtils.getJSONArray( keys, ic.a_2.a( "", "" ), null ) );
        l = a( JsonUtils.getJSONArray( keys, ic.a_2.a( "", "" ), null ) );
        final JSONObject adResponse = a();

        final JSONObject normalizedAdResponse = a( adResponse );

        if ( v_2.a() )
        {
            h.b( ic.a_2.a( "", "" ), ic.a_2.a( "", "" ) + network + ic.a_2.a( "", "" ) );
        }

        // Dispatch the task that processes the ad
        final s_2 task = new s_2( adResponse, normalizedAdResponse, com.applovin.impl.sdk.ad.b_2.a, j, d );
        // The task receives j directly, so the ad outcome reaches the caller's listener from that
        // task.
        d.K().a( task, o_2.a_2.a );
    }
}
