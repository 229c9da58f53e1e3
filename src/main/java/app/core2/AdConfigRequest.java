package app.core2;

import android.content.Context;

/** What an ad loader's request component is built with (see AdConfigRequestBuilder). */
public class AdConfigRequest {
    public final Context context;
    public final AdRequestConfig requestConfig;

    public AdConfigRequest(AdConfigRequestBuilder builder) {
        this.context = builder.context;
        this.requestConfig = builder.requestConfig;
    }
}
