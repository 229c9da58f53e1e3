package ads.internal;

import app.core2.ListenableFuture;
import app.core2.LoadRequest;
import app.core2.TransferState;

/** Loads the ad of a response that was fetched ahead, for the request it is claimed by (ChainedFunction, kind 3). */
public interface RequestHandler {
    ListenableFuture load(TransferState response, LoadRequest request);
}
