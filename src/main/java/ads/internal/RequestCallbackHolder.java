package ads.internal;

import app.core2.ExecutorProvider2;
import app.core2.TransferState;

/** A response fetched ahead with the settings of the request it was fetched for (ChainedFunction, kind 3). */
public final class RequestCallbackHolder {
    public final TransferState response;
    public final ExecutorProvider2 settings;

    public RequestCallbackHolder(TransferState response, ExecutorProvider2 settings) {
        this.response = response;
        this.settings = settings;
    }
}
