package app.core2;

import android.content.Context;

/** What an ad request is built from: the context it runs in and the request configuration. */
public final class RequestParams {
    public Context context;
    public AdRequestConfig request;
}
