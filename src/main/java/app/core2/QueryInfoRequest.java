package app.core2;

import androidx.fragment.app.RequestCallback;

/** A page's query-info request: the callback its outcome goes to (DispatchTask kind 3 hands it the failure message). */
public final class QueryInfoRequest {
    public final RequestCallback listener;

    public QueryInfoRequest(RequestCallback listener) {
        this.listener = listener;
    }
}
