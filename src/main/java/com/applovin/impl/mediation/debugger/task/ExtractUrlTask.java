/*
 * Fetches a page whose URL ends with a device info value, then searches the text for a pattern and
 * reports the first match as the ad space URL. The request runs as a RetryableRequestTask on the
 * SDK's task manager, and the outcome reaches the caller only through ExtractUrlListener. An empty
 * body, no match and an HTTP error each end in onFailure with NOT_FOUND. Exactly one listener
 * method is called per response.
 */
package com.applovin.impl.mediation.debugger.task;

import android.text.TextUtils;

import com.applovin.impl.mediation.debugger.DebuggerController.DebuggerResult;
import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.tasks.RetryableRequestTask;
import com.applovin.impl.sdk.tasks.SdkTask;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.StringDecoder;

public class ExtractUrlTask
    extends SdkTask
{
    private final ExtractUrlListener listener;

    public ExtractUrlTask(final SdkInstance sdkInstance, final ExtractUrlListener listener)
    {
        super( StringDecoder.decode("", ""), sdkInstance );
        this.listener = listener;
    }

    @Override
    public void run()
    {
        // String.valueOf turns a missing entry into the text "null", which then becomes part of
        // the logged line and the request URL.
        String deviceInfoValue = String.valueOf( sdk.getSettingsHolder().getDeviceInfo().get( StringDecoder.decode("", "") ) );

        if ( Logger2.isEnabled() ) {logger.d( tag, StringDecoder.decode("", "") + deviceInfoValue );}

        // Caching is turned off so each run fetches the current page.
        final HttpRequest httpRequest = HttpRequest.builder( sdk )
                .setMethod( StringDecoder.decode("", "") )
                .setUrl( StringDecoder.decode("", "") + deviceInfoValue )
                .setRequestBody( "" )
                .setCacheable( false )
                .build();

        final RetryableRequestTask<String> httpRequestTask = new RetryableRequestTask<String>( httpRequest, sdk )
        {
            @Override
            public void onResponse(String response, int responseCode)
            {
                if ( TextUtils.isEmpty( response ) )
                {
                    if ( Logger2.isEnabled() ) {logger.e( tag, StringDecoder.decode("", "") );}
                    listener.onFailure( DebuggerResult.NOT_FOUND );
                    return;
                }

                // The pattern is compiled on every response. find() returns the earliest match,
                // and group() gives the whole matched text, so later matches are ignored.
                Matcher matcher = Pattern.compile( StringDecoder.decode("", "") ).matcher( response );
                if ( matcher.find() )
                {
                    String url = matcher.group();
                    if ( Logger2.isEnabled() ) {logger.d( tag, StringDecoder.decode("", "") + url );}
                    listener.onSuccess( url );
                }
                else
                {
                    if ( Logger2.isEnabled() ) {logger.e( tag, StringDecoder.decode("", "") );}
                    listener.onFailure( DebuggerResult.NOT_FOUND );
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String message, String responseBody)
            {
                if ( Logger2.isEnabled() ) {logger.e( tag, StringDecoder.decode("", "") + message + StringDecoder.decode("", "") + errorCode );}
                listener.onFailure( DebuggerResult.NOT_FOUND );
            }
        };

        sdk.getTaskManager().execute( httpRequestTask );
    }

    /**
     * Callback for the outcome; onFailure here is only ever given NOT_FOUND.
     */
    public interface ExtractUrlListener
    {
        void onSuccess(String adSpaceUrl);

        void onFailure(DebuggerResult debuggerResult);
    }
}
