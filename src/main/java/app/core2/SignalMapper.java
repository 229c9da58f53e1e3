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
        handler.tag = info.token;
        handler.id = info.meta.toString();
        handler.code = this.settings.sessionId;
        handler.name = this.config.adFormat;
        return handler;
    }
}
