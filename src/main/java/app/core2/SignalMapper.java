package app.core2;

import android.content.Context;

import app.util.LongPressHandler;

public final class SignalMapper implements Mapper {
    public final Context context;
    public final AdConfig settings;
    public final RemoteConfig2 config;

    public SignalMapper(Context context, AdConfig settings, RemoteConfig2 config) {
        super();
        this.context = context;
        this.settings = settings;
        this.config = config;
    }

    @Override
    public Object apply(Object input) {
        EventInfo info = (EventInfo) input;
        LongPressHandler handler = new LongPressHandler(this.context);
        handler.adUnitId = info.token;
        handler.requestId = info.meta.toString();
        handler.sessionId = this.settings.sessionId;
        handler.adFormat = this.config.adFormat;
        return handler;
    }
}
