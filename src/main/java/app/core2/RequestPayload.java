package app.core2;

import android.content.Context;

/** The request an ad load's component is built for: its context and its request config. */
public final class RequestPayload {
    public Context context;
    public AdRequestConfig config;
}
