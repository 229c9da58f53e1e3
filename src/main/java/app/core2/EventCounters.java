package app.core2;

import app.remote2.AdRequestParcel;

/** Counts an ad unit's requests, finished loads, clicks and impressions, and keeps its last request with its time. */
public class EventCounters {
    public final Object lock = new Object();
    public int requestCount;
    public int loadCount;
    public int clickCount;
    public int impressionCount;
    public AdRequestParcel lastRequest;
    public long lastRequestTime = -1L;

    /** A load has finished, with an ad or without. */
    public final void refresh() {
        synchronized (this.lock) {
            this.loadCount++;
        }
    }

    public final void recordRequest(AdRequestParcel request, long time) {
        synchronized (this.lock) {
            this.requestCount++;
            this.lastRequest = request;
            this.lastRequestTime = time;
        }
    }
}
