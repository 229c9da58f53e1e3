package app.core2;

import android.content.Context;

/** Collects what an ad loader's request component is built with: the context and the request's config. */
public class AdConfigRequestBuilder {
    public Context context;
    public AdRequestConfig requestConfig;
}
