/*
 * Follows the last tracker URL of a response chain to fetch the next ad response. run builds a
 * request from that URL and schedules a RetryableRequestTask for it. On success the parsed
 * AdResponse goes to a queued AdResponseTask2; on error it goes to notifyFailure. A missing URL,
 * or an exception while building the request, ends in notifyFailure(-1). notifyFailure passes
 * -1009 straight to the listener and fails every other code through TrackingUtils.failAdLoad, as
 * TIMEOUT for -1001 and GENERIC otherwise.
 */
package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.utils.AdResponse;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.ad.AdLoadError;
import com.applovin.impl.ad.AdResponseContext;
import com.applovin.impl.ad.TrackingUtils;
import com.applovin.sdk.AppLovinAdLoadListener;

import strings.StringDecoder;

public class AdFetchTask extends SdkTask {
    private final AppLovinAdLoadListener listener;
    private final AdResponseContext adResponse;

    public AdFetchTask(AdResponseContext adResponse, AppLovinAdLoadListener listener, SdkInstance sdk) {
        super(StringDecoder.decode("", ""), sdk);

        this.listener = listener;
        this.adResponse = adResponse;
    }

    @Override
    public void run() {
        // Only the last tracker URL in the context is followed; an invalid one falls through to
        // the error log and to notifyFailure(-1) at the end.
        final String trackerUrl = TrackingUtils.getLastTrackerUrl(adResponse);
        if (StringUtils.isValidString(trackerUrl)) {
            if (Logger2.isLoggingEnabled()) {
                logger.debug(tag, StringDecoder.decode("", "")+ adResponse.getAd() + StringDecoder.decode("", "") + trackerUrl);
            }

            try {
                final HttpRequest request = HttpRequest.builder(sdk)
                        .setUrl(trackerUrl)
                        .setMethod(StringDecoder.decode("", ""))
                        .setParser(AdResponse.PARSER)
                        .setTimeoutMillis(sdk.get(SettingKey.AD_REQUEST_TIMEOUT_MILLIS))
                        .setRetryCount(sdk.get(SettingKey.AD_REQUEST_RETRY_COUNT))
                        .setRetryOnFailure(false)
                        .build();

                // Retrying is left to RetryableRequestTask; this subclass only decides where the
                // final outcome goes.
                final RetryableRequestTask<AdResponse> fetchTask = new RetryableRequestTask<AdResponse>(request, sdk) {
                    @Override
                    public void onErrorResponse(int errorCode, String message, AdResponse response) {
                        if (Logger2.isLoggingEnabled()) {
                            logger.error(tag, StringDecoder.decode("", "")+ errorCode);
                        }

                        notifyFailure(errorCode);
                    }

                    @Override
                    public void onResponse(final AdResponse response, final int statusCode) {
                        // Parsing of the fetched response is queued as a separate AdResponseTask2
                        // with the same context and listener instead of running inside this
                        // callback.
                        final AdResponseTask2 responseTask = AdResponseTask2.forResponse(response, AdFetchTask.this.adResponse, listener, AdFetchTask.this.sdk);
                        sdk.getTaskQueue().schedule(responseTask);
                    }
                };

                sdk.getTaskQueue().schedule(fetchTask);
                // Returning here skips the -1 failure below, because the queued task reports the
                // outcome later through its callbacks.
                return;
            } catch (Throwable th) {
                if (Logger2.isLoggingEnabled()) {
                    logger.debug(tag, StringDecoder.decode("", ""), th);
                }
            }
        } else if (Logger2.isLoggingEnabled()) {
            logger.error(tag, StringDecoder.decode("", ""));
        }

        notifyFailure(-1);
    }

    private void notifyFailure(int errorCode) {
        if (Logger2.isLoggingEnabled()) {
            logger.error(tag, StringDecoder.decode("", "") + errorCode);
        }

        // -1009 goes straight to the listener, when one is set, and skips failAdLoad. Every other
        // code goes through failAdLoad, for example -1001 as TIMEOUT and -1 as GENERIC.
        if (errorCode == -1009) {
            if (this.listener != null) {
                this.listener.failedToReceiveAd(errorCode);
            }

            return;
        }

        AdLoadError loadError = AdLoadError.GENERIC;
        if (errorCode == -1001) {
            loadError = AdLoadError.TIMEOUT;
        }

        TrackingUtils.failAdLoad(adResponse, listener, loadError, errorCode, sdk);
    }

    /**
     * These static accessors expose the private context and listener and the failure path to
     * callers outside the class.
     */
    public static AdResponseContext getResponse(AdFetchTask task) {
        return task.adResponse;
    }

    public static AppLovinAdLoadListener getListener(AdFetchTask task) {
        return task.listener;
    }

    public static void failWithCode(AdFetchTask task, int code) {
        task.notifyFailure(code);
    }
}
