package app.api.internal;

import app.common.ApiStatus;

/** Told when connecting a client, or signing it in, has failed. */
public interface ConnectionListener {
    void reportFailure(ApiStatus status);
}
