// Stand-in for the AppLovin SDK's cache-request statistics (com.applovin.impl.sdk.events), not in the project.
package com.applovin.impl.sdk.events;

/** What caching an ad's resources came to: bytes found in the cache and fetched, resources cached and failed. */
public class RequestStats {

    private long cachedBytes;
    private long fetchedBytes;
    private int cachedCount;
    private int failedCount;
    private boolean done;
    private int errorCode;
    private Throwable exception;

    /** Bytes of a resource that was already in the cache. */
    public void addDuration(final long bytes) {
        cachedBytes += bytes;
    }

    /** Bytes fetched from the network. */
    public void addBytes(final long bytes) {
        fetchedBytes += bytes;
    }

    /** One more resource put in the cache. */
    public void incrementRetries() {
        cachedCount++;
    }

    /** One more resource that could not be cached. */
    public void incrementCount() {
        failedCount++;
    }

    /** Caching stopped early (the ad was shown meanwhile). */
    public void markDone() {
        done = true;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Throwable getException() {
        return exception;
    }
}
