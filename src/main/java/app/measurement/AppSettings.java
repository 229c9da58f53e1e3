/*
 * Builds a settings holder whose context is always the application context of the one passed in.
 * When a SafeParcelEvent is given, its identity, timing and enabled values are copied into the
 * public fields. Without one, enabled stays true and the other copied fields keep their Java
 * defaults.
 */
package app.measurement;

import android.content.Context;
import android.os.BaseBundle;

import app.base.Preconditions;
import app.expr.SafeParcelEvent;
import app.text.StringDecoder;

public final class AppSettings {
    public String appId;
    public String gmpAppId;
    public long timestamp;
    public String appInstanceId;
    public String appVersion;
    public boolean enabled;
    public SafeParcelEvent config;
    public final Long firstOpenTime;
    public Boolean analyticsEnabledFlag;
    public final Context appContext;

    public AppSettings(Context ctx, SafeParcelEvent cfg, Long fid) {
        // Set before any check so that a null cfg still leaves collection enabled.
        this.enabled = true;
        Preconditions.checkNotNull(ctx);
        Context appCtx = ctx.getApplicationContext();
        Preconditions.checkNotNull(appCtx);
        this.appContext = appCtx;
        this.firstOpenTime = fid;
        if (cfg != null) {
            this.config = cfg;
            this.appId = cfg.tag;
            this.gmpAppId = cfg.origin;
            this.appInstanceId = cfg.name;
            this.enabled = cfg.enabled;
            this.timestamp = cfg.startTime;
            this.appVersion = cfg.key;
            BaseBundle bundle = cfg.extras;
            if (bundle != null) {
                // The flag is set only when the config carries extras, and it reads as true when
                // the key is absent; otherwise it stays null.
                this.analyticsEnabledFlag = bundle.getBoolean(StringDecoder.decode("", ""), true);
            }
        }
    }
}
