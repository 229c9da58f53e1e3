/*
 * Caches availability codes per minimum APK version in a SparseIntArray and calls the
 * AvailabilityChecker only on a cache miss. Clients without connection support get 0 without
 * touching the cache.
 */
package app.base;

import android.content.Context;
import android.util.SparseIntArray;

import app.api.Api.Client;
import app.common.AvailabilityChecker;

public final class ErrorCodeCache {

    public final SparseIntArray errorCodes = new SparseIntArray();
    public AvailabilityChecker availability;

    public ErrorCodeCache(AvailabilityChecker checker) {
        Preconditions.checkNotNull(checker);
        this.availability = checker;
    }

    public final int getErrorCode(Context context, Client client) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(client);
        if (!client.isConnectionSupported()) {
            return 0;
        }
        int clientKey = client.getMinApkVersion();
        // -1 is the default passed to get, so it marks a key that has not been cached yet.
        int index = this.errorCodes.get(clientKey, -1);
        if (index != -1) {
            return index;
        }
        // A higher key already known to be available implies this one is available too
        boolean isSmaller = false;
        // Worked case: if key 200 is cached as 0, a request for 150 returns 0 without calling the
        // checker. A cached 0 at key 100 would not help, because only higher keys count.
        for (int i = 0; i < this.errorCodes.size(); i++) {
            int key = this.errorCodes.keyAt(i);
            if (key > clientKey && this.errorCodes.get(key) == 0) {
                isSmaller = true;
                break;
            }
        }
        if (isSmaller) {
            index = 0;
        } else {
            index = this.availability.checkAvailability(context, clientKey);
        }
        // Inferred and checked results are both stored, so the next call for the same key returns
        // from the early lookup.
        this.errorCodes.put(clientKey, index);
        return index;
    }
}
