package app.core2;

import android.content.Context;
import android.os.Bundle;

/** What an ad request is built from: the context it runs in, the request configuration and its extras. */
public final class RequestParams {
    public Context context;
    public AdRequestConfig request;
    public Bundle extras;
}
