// Stand-in for com.bumptech.glide.RequestManager (Glide image loading): starts a load of an image for its context.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(context, uri);
    }
}
