/*
 * Sends one HTTP request through the SDK's HttpClient and retries failures by requeueing itself.
 * run checks that the SDK is ready or enabled and that the URL is usable, fills in a default
 * endpoint and sends with an internal listener. That listener decides whether to retry and counts
 * down the request's attempts. It also resets the primary or fallback URL setting to its default
 * and picks the delay before the task is queued again at its priority. Subclasses see
 * onErrorResponse only when no retry is queued; successes zero the attempts and reach onResponse.
 */
package com.applovin.impl.sdk.tasks;

import android.text.TextUtils;

import androidx.fragment.app.g0_2;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.network.HttpClient;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.utils.StringUtils;

import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

public abstract class RetryableRequestTask<T> extends SdkTask implements HttpClient.HttpResponseListener<T> {
    private final HttpClient.HttpResponseListener<T> responseListener;
    private final HttpRequest<T> request;

    /**
     * This priority is used every time the task requeues itself; it stays UNSPECIFIED unless
     * setPriority is called.
     */
    private TaskQueue.AdFormatType priority = TaskQueue.AdFormatType.UNSPECIFIED;
    private SettingKey<String> primaryUrl = null;
    private SettingKey<String> fallbackUrl = null;

    /**
     * These options are passed unchanged to HttpClient.send on every attempt.
     */
    public HttpClient.HttpRequestOptions requestOptions;

    public RetryableRequestTask(HttpRequest<T> request, SdkInstance sdk) {
        this(request, sdk, false);
    }

    public RetryableRequestTask(HttpRequest<T> request, SdkInstance sdk, boolean shouldCancelOnSdkInitialization) {
        super(StringDecoder.decode("", ""), sdk, shouldCancelOnSdkInitialization);
        // A null request is rejected here, so run and the listener use it without checks.
        if (request == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }

        this.request = request;
        this.requestOptions = new HttpClient.HttpRequestOptions();
        responseListener = new HttpClient.HttpResponseListener<T>() {
            @Override
            public void onErrorResponse(final int errorCode, final String message, final T response) {
                // Code -1009 is never retried. Other codes retry when they are below 200 (negative
                // codes included), 500 or above, exactly 429, or when the request is marked
                // retryable. For example, 503 and 429 retry, while 404 retries only if isRetryable
                // is true.
                final boolean shouldRetry =
                        errorCode != -1009
                                && (errorCode < 200 || errorCode >= 500
                                  || errorCode == 429
                                  || getRequest(RetryableRequestTask.this).isRetryable());

                if (shouldRetry) {
                    final String failedUrl = getRequest(RetryableRequestTask.this).getCurrentUrl();

                    if (getRequest(RetryableRequestTask.this).getAttemptsLeft() > 0) {
                        if (Logger2.isLoggingEnabled()) {
                            final StringBuilder builder = new StringBuilder();
                            g0_2.b("", "", builder, errorCode, "", "");
                            logger.verbose(tag, builder.append(getRequest(RetryableRequestTask.this).getAttemptsLeft())
                                    .append(StringDecoder.decode("", ""))
                                    .append(TimeUnit.MILLISECONDS.toSeconds(getRequest(RetryableRequestTask.this).getRetryDelayMillis()))
                                    .append(StringDecoder.decode("", "")).toString());
                        }

                        // The count drops before each requeue. A request with 3 attempts left is
                        // resent with 2, 1 and then 0 left, and the next failure after that takes
                        // the no-attempts branch, for four sends in all.
                        final int nextAttemptCount = getRequest(RetryableRequestTask.this).getAttemptsLeft() - 1;
                        getRequest(RetryableRequestTask.this).setAttemptsLeft(nextAttemptCount);

                        boolean alternateUrlSet = false;
                        // On the last retry the primary URL setting is reset to its default. A
                        // valid failed URL of at least four characters is set back on the request,
                        // which enables the zero-delay path below.
                        if (nextAttemptCount == 0) {
                            scheduleRetry(primaryUrl);

                            // If the URL is valid, use it for the next attempt
                            if (StringUtils.isValidString(failedUrl) && failedUrl.length() >= 4) {
                                if (Logger2.isLoggingEnabled()) {
                                    logger.info(tag, StringDecoder.decode("", "")+ failedUrl);
                                }

                                getRequest(RetryableRequestTask.this).setUrl(failedUrl);
                                alternateUrlSet = true;
                            }
                        }

                        // With exponential backoff the delay is 2 to the power of the backoff
                        // exponent, in seconds; an exponent of 3 gives 8000 ms.
                        final long retryDelayMillis = sdk.get(SettingKey.SKIP_RETRY_DELAY_ON_SUCCESS) && alternateUrlSet
                                ? 0 // Use zero delay if alternate URL was set for subsequent retries
                                : getRequest(RetryableRequestTask.this).isExponentialBackoff()
                                        ? TimeUnit.SECONDS.toMillis((long) Math.pow(2, getRequest(RetryableRequestTask.this).getBackoffExponent()))
                                        : getRequest(RetryableRequestTask.this).getRetryDelayMillis(); // Retry delay is constant

                        sdk.getTaskQueue().schedule(RetryableRequestTask.this, priority, retryDelayMillis);
                        return;
                    } else {
                        // No attempts left
                        if (failedUrl != null && failedUrl.equals(getRequest(RetryableRequestTask.this).getUrl())) {
                            // When the failed URL still equals getUrl the fallback setting is
                            // reset, otherwise the primary one; either way the error then reaches
                            // the subclass.
                            scheduleRetry(fallbackUrl);
                        } else {
                            scheduleRetry(primaryUrl);
                        }
                    }
                }

                RetryableRequestTask.this.onErrorResponse(errorCode, message, response);
            }

            @Override
            public void onResponse(final T response, final int statusCode) {
                // Reset the remaining attempts
                getRequest(RetryableRequestTask.this).setAttemptsLeft(0);

                RetryableRequestTask.this.onResponse(response, statusCode);
            }
        };
    }

    @Override
    public abstract void onErrorResponse(int errorCode, String message, T response);

    public void setPrimaryUrl(final SettingKey<String> key) {
        primaryUrl = key;
    }

    public void setPriority(final TaskQueue.AdFormatType priority) {
        this.priority = priority;
    }

    @Override
    public abstract void onResponse(T response, int statusCode);

    public void setFallbackUrl(final SettingKey<String> key) {
        fallbackUrl = key;
    }

    // Restores the given setting to its default value
    private <ST> void scheduleRetry(final SettingKey<ST> nextHostForRetry) {
        // A null key does nothing, so retries work even if setPrimaryUrl or setFallbackUrl was
        // never called.
        if (nextHostForRetry != null) {
            getSdk().getSettings().set(nextHostForRetry, nextHostForRetry.getDefaultValue());
        }
    }

    @Override
    public void run() {
        final HttpClient httpClient = getSdk().getHttpClient();

        // The request is sent only when the SDK is ready or enabled; otherwise the subclass gets
        // -22 with no send and no retry.
        if (getSdk().isReady() || getSdk().isEnabled()) {
            // A URL that is invalid or shorter than four characters fails at once with -900 and is
            // never retried, because this path does not go through the retrying listener.
            if (!StringUtils.isValidString(request.getUrl()) || request.getUrl().length() < 4) {
                if (Logger2.isLoggingEnabled()) {
                    logger.error(tag, StringDecoder.decode("", ""));
                }

                onErrorResponse(-900, null, null);
                return;
            }

            // An empty endpoint is filled with one of two decoded values, chosen by whether the
            // request has a body.
            if (TextUtils.isEmpty(request.getEndpoint())) {
                final String endpoint = request.getBody() != null ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                request.setEndpoint(endpoint);
            }

            httpClient.send(request, requestOptions, responseListener);
        } else {
            Logger2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            onErrorResponse(-22, null, null);
        }
    }

    /**
     * These static accessors let the anonymous listener and outside callers reach the private
     * request, URL keys and priority.
     */
    public static HttpRequest getRequest(RetryableRequestTask task) {
        return task.request;
    }

    public static void scheduleRetry(RetryableRequestTask task, SettingKey settingKey) {
        task.scheduleRetry(settingKey);
    }

    public static SettingKey getPrimaryUrl(RetryableRequestTask task) {
        return task.primaryUrl;
    }

    public static TaskQueue.AdFormatType getPriority(RetryableRequestTask task) {
        return task.priority;
    }

    public static SettingKey getFallbackUrl(RetryableRequestTask task) {
        return task.fallbackUrl;
    }
}
