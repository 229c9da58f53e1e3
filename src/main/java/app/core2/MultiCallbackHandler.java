/*
 * Implements several unrelated single-method callbacks in one stateless class, offered as five
 * shared static instances. The callbacks log a fixed message, switch a global debug flag on, read
 * a frame count, wrap JSON in ResponseData, release a resource, and supply three new
 * DefaultMediaTrack objects for any track load.
 */
package app.core2;

import android.net.Uri;
import android.os.Bundle;
import app.analytics.AppLogger;
import app.expr.MetricsHolderA;
import app.measurement.ConfigRegistry;
import app.measurement.EventListener;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;
import app.sdk.SdkInfo;
import app.strings.StringDecoder;
import java.util.Map;
import org.json.JSONObject;

public class MultiCallbackHandler implements EventListener, TrackLoader, Accepter, JsonParser, ValueSupplier2, com.facebook.internal.m_2.a_2 {
    /**
     * The class has no instance fields, so the five instances differ only by identity.
     */
    public static final MultiCallbackHandler first = new MultiCallbackHandler();
    public static final MultiCallbackHandler second = new MultiCallbackHandler();
    public static final MultiCallbackHandler third = new MultiCallbackHandler();
    public static final MultiCallbackHandler fourth = new MultiCallbackHandler();
    public static final MultiCallbackHandler fifth = new MultiCallbackHandler();

    @Override
    public void onEvent(String name, Bundle params) {
        // The event name and params are ignored; only a fixed decoded message is logged.
        AppLogger.instance.debug(StringDecoder.decode("", ""));
    }

    @Override
    public void e(boolean enabled) {
        // This only turns the flag on; passing false leaves the current value unchanged.
        if (enabled) {
            SdkInfo.debugMode = true;
        }
    }

    @Override
    public Object get2() {
        DeferredValue config = ConfigRegistry.shortTimeoutMs;
        return MetricsHolderA.INSTANCE.get().getFrameCount();
    }

    @Override
    public Object parse(JSONObject json) {
        // Each call wraps the given JSON in a new ResponseData and does no parsing here.
        return new ResponseData(json);
    }

    @Override
    public void accept(Object resource) {
        ((Releasable) resource).release();
    }

    public MediaTrack[] createExtractors() {
        int version = TrackLoader.EMPTY;
        return new MediaTrack[]{
                new DefaultMediaTrack(),
                new DefaultMediaTrack(),
                new DefaultMediaTrack()
        };
    }

    @Override
    public MediaTrack[] loadTracks(Uri uri, Map headers) {
        int flags = TrackLoader.EMPTY;
        return this.createExtractors();
    }
}
