/*
 * Maps a RemoteConfig2 to a new LongPressHandler on each call. The token and meta come from the
 * input, and the name and content id come from the fixed settings and config.
 */
package app.core2;

import android.content.Context;

import app.util.LongPressHandler;

public final class SignalMapper implements Mapper {
    public final Context context;
    public final AdConfig settings;
    public final AdRequestConfig config;

    public SignalMapper(Context context, AdConfig settings, AdRequestConfig config) {
        super();
        this.context = context;
        this.settings = settings;
        this.config = config;
    }

    @Override
    public Object apply(Object input) {
        RemoteConfig2 info = (RemoteConfig2) input;
        LongPressHandler handler = new LongPressHandler(this.context);
        handler.tag = info.token;
        // meta must not be null, because its toString result is stored as the id.
        handler.id = info.meta.toString();
        handler.code = this.settings.name;
        handler.name = this.config.contentId;
        return handler;
    }
}
