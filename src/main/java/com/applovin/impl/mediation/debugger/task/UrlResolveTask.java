/*
 * Turns a given URL into a resolved one by requesting a fixed path on the same host. run derives a
 * primary and a fallback endpoint from the input URL's authority and issues one uncached request
 * with those two URLs. Results reach UrlResolveListener through a RetryableRequestTask run on the
 * SDK's task manager. Any non-empty response body counts as success and is passed through
 * unchanged. An empty body or an HTTP error gives FAILED.
 */
package com.applovin.impl.mediation.debugger.task;

import android.net.Uri;
import android.text.TextUtils;

import com.applovin.impl.mediation.debugger.DebuggerController.DebuggerResult;
import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.tasks.RetryableRequestTask;
import com.applovin.impl.sdk.tasks.SdkTask;

import strings.StringDecoder;

public class UrlResolveTask
    extends SdkTask
{
    private final String url;
    private final UrlResolveListener listener;

    public UrlResolveTask(SdkInstance sdkInstance, String url, UrlResolveListener listener)
    {
        super( StringDecoder.decode("", ""), sdkInstance );
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        // Only the authority (host and any port) of the input is kept. Its scheme, path and query
        // are replaced or dropped when the endpoints are built.
        final Uri urlUri = Uri.parse( url );
        final Uri endpointUri = new Uri.Builder().scheme( StringDecoder.decode("", "") ).authority( urlUri.getAuthority() ).appendPath( StringDecoder.decode("", "") ).build();
        final Uri fallbackEndpointUri = new Uri.Builder().scheme( StringDecoder.decode("", "") ).authority( urlUri.getAuthority() ).appendPath( StringDecoder.decode("", "") ).build();

        if ( Logger2.isEnabled() ) {logger.d( tag, StringDecoder.decode("", "") + endpointUri );}

        final HttpRequest resolveRequest = HttpRequest.builder( sdk )
                .setMethod( StringDecoder.decode("", "") )
                .setUrl( endpointUri.toString() )
                .setFallbackUrl( fallbackEndpointUri.toString() )
                .setRequestBody( "" )
                .setCacheable( false )
                .build();

        final RetryableRequestTask<String> resolveRequestTask = new RetryableRequestTask<String>( resolveRequest, sdk )
        {
            @Override
            public void onResponse(String response, int responseCode)
            {
                // There is no parsing or pattern check on the body; the empty test is the only
                // validation before success.
                if ( TextUtils.isEmpty( response ) )
                {
                    if ( Logger2.isEnabled() ) {logger.e( tag, StringDecoder.decode("", "") );}
                    listener.onFailure( DebuggerResult.FAILED );
                    return;
                }

                if ( Logger2.isEnabled() ) {logger.d( tag, StringDecoder.decode("", "") );}
                listener.onSuccess( response );
            }

            @Override
            public void onErrorResponse(int errorCode, String message, String responseBody)
            {
                if ( Logger2.isEnabled() ) {logger.e( tag, StringDecoder.decode("", "") + message + StringDecoder.decode("", "") + errorCode );}
                // Unlike ExtractUrlTask, errors here report FAILED rather than NOT_FOUND.
                listener.onFailure( DebuggerResult.FAILED );
            }
        };

        sdk.getTaskManager().execute( resolveRequestTask );
    }

    /**
     * Callback for the outcome; onSuccess receives the raw response body, and onFailure is only
     * ever given FAILED.
     */
    public interface UrlResolveListener
    {
        void onSuccess(String url);
        void onFailure(DebuggerResult result);
    }
}
