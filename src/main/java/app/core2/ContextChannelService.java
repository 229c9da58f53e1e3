package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

/** The channel service MultiServiceFactory makes: the context, the channel factory and the executor it runs on. */
public class ContextChannelService {
    public final Context context;
    public final ChannelFactory channelFactory;
    public final Executor executor;

    public ContextChannelService(Context context, ChannelFactory channelFactory, Executor executor) {
        this.context = context;
        this.channelFactory = channelFactory;
        this.executor = executor;
    }
}
