package app.api.internal;

import app.common.VersionInfo;

/** A queued call that may need features of the connected service: it names them, and whether a missing one is to be resolved. */
public abstract class ApiCallBase extends BaseApiCall {
    public ApiCallBase(int statusCode) {
        super(statusCode);
    }

    public abstract VersionInfo[] requiredFeatures(ClientHandle<?> manager);

    public abstract boolean shouldNotify(ClientHandle<?> manager);
}
