/*
 * Builds and sends an ad request for one ad unit, then routes the reply. The constructor fixes the
 * endpoint string, a per-instance request id and a persistent id kept in preferences. The load
 * method posts these ids, together with device and placement data, through a retryable task. A 200
 * reply with a body goes to a b_2 task along with the current request id, and every other outcome
 * ends in failedToReceiveAd on the caller's listener. A request id found in the local extra
 * parameters, applied by either overload of a, replaces the generated one.
 */
package com.applovin.impl.mediation.b.a;

import android.text.TextUtils;

import com.applovin.exoplayer2.v0_2;
import com.applovin.impl.mediation.payload.AdapterRequestBuilder;
import com.applovin.impl.mediation.payload.ParameterKey;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.tasks.RetryableRequestTask;
import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.v_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAdLoadListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class a_2 extends AdapterRequestBuilder
{
    /**
     * The ad unit id; it is sent in every post body.
     */
    private final String d;
    /**
     * The endpoint string, built once in the constructor, so every request from this instance goes
     * to the same place.
     */
    private final String e_4;
    /**
     * The persistent id, shared across instances through preferences.
     */
    private final String f;
    /**
     * The request id; it is not final because a(MaxAdapterParameters) may replace it after
     * construction.
     */
    private       String g;

    public a_2(final String maxAdUnitId, final String maxEndpoint, final String thirdPartyAdPlacementId, final n_2 sdk)
    {
        super( ic.a_2.a( "", "" ), sdk );

        d = maxAdUnitId;
        // A fresh random UUID for each instance, used unless a local extra parameter overrides it.
        g = UUID.randomUUID().toString().toLowerCase( Locale.US );

        sdk.J();
        if ( v_2.a() )
        {
            sdk.J().b( adapterName, ic.a_2.a( "", "" ) + maxAdUnitId + ic.a_2.a( "", "" ) + maxEndpoint + ic.a_2.a( "", "" ) + g );
        }

        final String defaultAdPlacementId = ic.a_2.a( "", "" );
        // If the given placement id fails StringUtils.isValidString, the fixed default is used, so
        // e_4 is always built from a placement value.
        final String placementId = ( StringUtils.isValidString( thirdPartyAdPlacementId ) ? thirdPartyAdPlacementId : defaultAdPlacementId );
        e_4 = e.a_2.a( "", "", new StringBuilder(), maxEndpoint, "", "", placementId );

        // Generate a persistent id for this user
        final ParameterKey<String> persistentIdKey = ParameterKey.secondaryStringKey;
        // Reads the stored id first; only when it is null or empty is a new UUID generated and
        // saved, so later instances reuse the same value.
        String persistentId = sdk.getValue( persistentIdKey, null, preferences );
        if ( TextUtils.isEmpty( persistentId ) )
        {
            persistentId = UUID.randomUUID().toString();
            sdk.setValue( persistentIdKey, persistentId, preferences );
        }
        f = persistentId;

        sdk.J();
        if ( v_2.a() )
        {
            final v_2 logger = sdk.J();
            final String tag = adapterName;
            android.support.v4.media.session.c_2.d( "", "", new StringBuilder(), f, logger, tag );
        }
    }

    public void a(final MaxAdapterResponseParameters parameters, final MaxAdFormat adFormat, final AppLovinAdLoadListener adLoadListener)
    {
        if ( v_2.a() )
        {
            sdk.getLogger().debug( adapterName, ic.a_2.a( "", "" ) + adFormat.getLabel() + ic.a_2.a( "", "" ) + parameters.getThirdPartyAdPlacementId() );
        }

        // Apply a request id override from the local extra parameters, if any
        a( parameters );

        final HashMap<String, String> postBody = new HashMap<>();
        final Map<String, Object> deviceInfo = sdk.getSettingsHolder().getDeviceInfo();
        postBody.put( v0_2.a( "", "", postBody, ic.a_2.a( "", "" ), "", "" ), d );
        postBody.put( v0_2.a( "", "", postBody, ic.a_2.a( "", "" ), "", "" ), f );
        // String.valueOf turns a missing device-info entry into the text "null" rather than
        // throwing.
        postBody.put( ic.a_2.a( "", "" ), String.valueOf( deviceInfo.get( ic.a_2.a( "", "" ) ) ) );

        final JSONObject adViewParams = new JSONObject();
        JsonUtils.putString( adViewParams, ic.a_2.a( "", "" ), g );
        final JSONObject deviceParams = new JSONObject();
        JsonUtils.putString( deviceParams, ic.a_2.a( "", "" ), parameters.getThirdPartyAdPlacementId() );

        final ExtraParams extraParams = ExtraParams.newBuilder()
                .withAdViewParams( adViewParams )
                .withExtraParams( getExtraParameters() )
                .withDefaultParams( deviceParams )
                .withPrivacyParams( getConsentParameters() )
                .build();

        // The second argument is a new UUID on every call, unlike g, which stays fixed for the
        // instance until it is overridden.
        final HttpRequest adRequest = buildRequest( e_4, UUID.randomUUID().toString().toLowerCase( Locale.US ), parameters, adFormat, extraParams, postBody, true, sdk );

        final RetryableRequestTask<JSONObject> requestTask = new RetryableRequestTask<JSONObject>( adRequest, sdk )
        {
            @Override
            public void onResponse(final JSONObject response, final int statusCode)
            {
                // Successful response: hand it over for processing
                if ( statusCode == 200 && response != null )
                {
                    // The request id is read through the static accessor when the reply arrives,
                    // so it reflects any override applied before then.
                    final b_2 adResponseTask = new b_2( response, parameters, adFormat, com.applovin.impl.mediation.b.a.a_2.a( com.applovin.impl.mediation.b.a.a_2.this ), adLoadListener, (n_2) sdk );
                    sdk.getTaskManager().submit( adResponseTask );
                }
                // Otherwise report the status code as a failure
                else
                {
                    if ( v_2.a() )
                    {
                        Logger2.error( tag, ic.a_2.a( "", "" ) + parameters.getThirdPartyAdPlacementId() + ic.a_2.a( "", "" ) + statusCode );
                    }

                    adLoadListener.failedToReceiveAd( statusCode );
                }
            }

            @Override
            public void onErrorResponse(final int errorCode, final String description, final JSONObject response)
            {
                // When the error body carries the matching message (compared case-insensitively),
                // the listener gets 204 whatever errorCode was; for example, a 400 with that
                // message reports 204.
                if ( response != null )
                {
                    // Parse the reason for failure
                    final String errorMessage = JsonUtils.getString( response, ic.a_2.a( "", "" ), null );
                    // Calling equalsIgnoreCase on the constant means a null errorMessage simply
                    // fails the test and does not throw.
                    if ( ic.a_2.a( "", "" ).equalsIgnoreCase( errorMessage ) )
                    {
                        final Object reason = JsonUtils.getObject( response, ic.a_2.a( "", "" ), null );

                        if ( v_2.a() )
                        {
                            Logger2.error( tag, ic.a_2.a( "", "" ) + parameters.getThirdPartyAdPlacementId() + ic.a_2.a( "", "" ) + reason );
                        }

                        // This will be treated as "no fill"
                        adLoadListener.failedToReceiveAd( 204 );
                        return;
                    }
                }

                if ( v_2.a() )
                {
                    Logger2.error( tag, ic.a_2.a( "", "" ) + parameters.getThirdPartyAdPlacementId() + ic.a_2.a( "", "" ) + errorCode );
                }
                adLoadListener.failedToReceiveAd( errorCode );
            }
        };

        // The method returns right after submitting; the listener is called later from the task
        // callbacks.
        sdk.getTaskManager().submit( requestTask );
    }

    public static String a(final com.applovin.impl.mediation.b.a.a_2 task)
    {
        return task.g;
    }

    private void a(final MaxAdapterParameters parameters)
    {
        // Only a non-empty String value replaces g; a missing entry, a value of another type, or
        // an invalid string leaves the current id in place.
        final Object localRequestId = parameters.getLocalExtraParameters().get( ic.a_2.a( "", "" ) );
        if ( localRequestId instanceof String )
        {
            String localRequestIdString = (String) localRequestId;
            if ( StringUtils.isValidString( localRequestIdString ) )
            {
                if ( v_2.a() )
                {
                    sdk.getLogger().debug( adapterName, ic.a_2.a( "", "" ) + localRequestId );
                }

                g = localRequestIdString;
            }
        }
    }

    public void a(final MaxAdapterInitializationParameters parameters)
    {
        // The cast selects the private overload; without it this call would resolve to this same
        // method and recurse forever.
        a( (MaxAdapterParameters) parameters );
    }
}
