/*
 * Sends one POST to a debugger info endpoint and hands the JSON reply to the caller's listener.
 * run builds the headers and the body, configures a request with a primary and a fallback endpoint
 * plus a timeout from settings, and wraps it in a RetryableRequestTask. That task's success and
 * error callbacks forward straight to the stored listener. The request runs on the SDK's task
 * manager, so the listener is called later, not within run.
 */
package com.applovin.impl.mediation.debugger.task;

import com.applovin.impl.mediation.adapterinfo.AdapterInfoManager;
import com.applovin.impl.mediation.adapterinfo.BidTokenUtils;
import com.applovin.impl.sdk.ExtraParamsUtils;
import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.SettingsHolder;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.network.NetworkClient.HttpResponseListener;
import com.applovin.impl.sdk.config.Defaults;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.tasks.RetryableRequestTask;
import com.applovin.impl.sdk.tasks.SdkTask;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class DebuggerInfoTask
    extends SdkTask
{
    private final HttpResponseListener<JSONObject> listener;

    public DebuggerInfoTask(HttpResponseListener<JSONObject> listener, SdkInstance sdkInstance)
    {
        super( StringDecoder.decode("", ""), sdkInstance, true );
        this.listener = listener;
    }

    /**
     * Collects adapter info and, when allowed, the user id into one JSON object. If a put throws
     * JSONException, the error is logged and whatever was added before the failure is still
     * returned.
     */
    private JSONObject buildBody()
    {
        JSONObject result = new JSONObject();
        try
        {
            result.put( StringDecoder.decode("", ""), AdapterInfoManager.getAdapterInfos( sdk ) );

            final Boolean isAgeRestrictedUser = ExtraParamsUtils.getInstance().getFlag( getContext() );
            // The user id is sent only when the sendUserId setting is on and the flag is not TRUE;
            // a null flag counts as allowed. An invalid or empty id is still left out by the check
            // below.
            if ( sdk.getSetting( SettingKey.sendUserId ) && !Boolean.TRUE.equals( isAgeRestrictedUser ) )
            {
                final SettingsHolder.Settings2 userSettings = sdk.getSettingsHolder().getUserSettings();
                if ( StringUtils.isValidString( userSettings.userId ) )
                {
                    result.put( StringDecoder.decode("", ""), userSettings.userId );
                }
            }
        } catch ( JSONException exception )
        {
            if ( Logger2.isEnabled() ) {logger.d( tag, StringDecoder.decode("", ""), exception );}
        }

        return result;
    }

    /**
     * Headers carry the SDK version, optionally the device id, and two values each from the device
     * and platform info maps.
     */
    public Map<String, String> buildHeaders()
    {
        final Map<String, String> headers = CollectionUtils.map();

        headers.put( StringDecoder.decode("", ""), AppLovinSdk.VERSION );

        // The device id header is left out completely, not sent empty, when hideDeviceId is set.
        if ( !sdk.getSetting( SettingKey.hideDeviceId ) )
        {
            headers.put( StringDecoder.decode("", ""), sdk.getDeviceId() );
        }

        final Map<String, Object> deviceInfo = sdk.getSettingsHolder().getDeviceInfo();
        // String.valueOf turns a missing map entry into the text "null" rather than dropping the
        // header.
        headers.put( StringDecoder.decode("", ""), String.valueOf( deviceInfo.get( StringDecoder.decode("", "") ) ) );
        headers.put( StringDecoder.decode("", ""), String.valueOf( deviceInfo.get( StringDecoder.decode("", "") ) ) );

        final Map<String, Object> platformInfo = sdk.getSettingsHolder().getPlatformInfo();
        headers.put( StringDecoder.decode("", ""), String.valueOf( platformInfo.get( StringDecoder.decode("", "") ) ) );
        headers.put( StringDecoder.decode("", ""), String.valueOf( platformInfo.get( StringDecoder.decode("", "") ) ) );

        return headers;
    }

    @Override
    public void run()
    {
        // Headers and body are built fresh on each run, so setting changes between runs are picked
        // up.
        final Map<String, String> headers = buildHeaders();

        HttpRequest request = HttpRequest.builder( sdk )
                .setMethod( StringDecoder.decode("", "") )
                .setUrl( BidTokenUtils.getAdFallbackEndpoint( sdk ) )
                .setFallbackUrl( BidTokenUtils.getBidFallbackEndpoint( sdk ) )
                .setHeaders( headers )
                .setRequestBody( new JSONObject() )
                .setTimeoutMs( sdk.getSetting( Defaults.requestTimeoutMillis ).intValue() )
                .setPostBody( buildBody() )
                .build();

        // The anonymous subclass only relays results; any retry behaviour comes from
        // RetryableRequestTask before these callbacks fire.
        RetryableRequestTask<JSONObject> task = new RetryableRequestTask<JSONObject>( request, sdk, getRequestTag() )
        {
            @Override
            public void onErrorResponse(int statusCode, String reason, JSONObject response)
            {
                listener.onErrorResponse( statusCode, reason, response );
            }

            @Override
            public void onResponse(JSONObject response, int statusCode)
            {
                listener.onResponse( response, statusCode );
            }
        };

        // These setting keys are passed to the retry task in addition to the URLs already on the
        // request.
        task.setPrimaryUrl( Defaults.primaryUrlSetting );
        task.setFallbackUrl( Defaults.fallbackUrlSetting );
        sdk.getTaskManager().execute( task );
    }
}
