/*
 * Holds player construction settings. The constructor fills every field with a default derived
 * from the given context and ad listener, and the public fields can be overwritten afterwards.
 * built starts false and ready starts true.
 */
package app.core2;

import android.content.Context;
import android.os.Looper;

import java.util.Objects;

public final class PlayerSettings {
    public boolean built;
    public final Context context;
    public DataLoader loader;
    public MediaSourceSupplier dataSource;
    public Adapter mainExecutor;
    public LoadControlSupplier backgroundExecutor;
    public Resolver resolver;
    public SessionMapper listener;
    public Looper looper;
    public Options options;
    public int mode;
    public boolean active;
    public SeekRange policy;
    public Backoff backoff;
    public HandlerFactory clock;
    public long minDelayMs;
    public long maxDelayMs;
    public boolean ready;

    public PlayerSettings(Context context, AdListener source) {
        DataLoader dataLoader = new DataLoader(source);
        MediaSourceSupplier dataSource = new MediaSourceSupplier(context);
        Adapter adapter = new Adapter(context, 8);
        LoadControlSupplier executorHolder = LoadControlSupplier.DEFAULT;
        Resolver resolver = new Resolver(context);
        SessionMapper sessionMapper = SessionMapper.INSTANCE;
        // The component objects above are created before this check runs, so the null check only
        // guards the stored context field.
        Objects.requireNonNull(context);
        this.context = context;
        this.loader = dataLoader;
        this.dataSource = dataSource;
        this.mainExecutor = adapter;
        this.backgroundExecutor = executorHolder;
        this.resolver = resolver;
        this.listener = sessionMapper;
        this.looper = MediaUtil.currentLooper();
        this.options = Options.DEFAULT;
        this.mode = 1;
        this.active = true;
        this.policy = SeekRange.ZERO;
        // The backoff bounds of 20 and 500 go through MediaUtil.convertMillis. minDelayMs and
        // maxDelayMs stay as raw milliseconds, 500 and 2000.
        this.backoff = new Backoff(MediaUtil.convertMillis(20L), MediaUtil.convertMillis(500L));
        this.clock = HandlerFactory.DEFAULT;
        this.minDelayMs = 500L;
        this.maxDelayMs = 2000L;
        this.ready = true;
    }
}
