/*
 * Callable that configures WebSettings in one step and returns true. It points database storage at
 * an app database path, enables database and DOM storage, allows pinch zoom with the on-screen
 * buttons hidden and blocks content URL access.
 */
package app.util;

import android.content.Context;
import android.webkit.WebSettings;

import app.core2.ConstantTable;
import app.remote2.AdSdk;
import app.text.DaoBuilder;

import java.util.concurrent.Callable;

public final class WebSettingsCallable
    implements Callable
{

    public WebSettingsCallable(WebSettings websettings, Context context)
    {
        settings = websettings;
        this.context = context;
    }

    @Override
    public final Object call()
    {
        settings.setDatabasePath(context.getDatabasePath(DaoBuilder.LogSql("", "")).getAbsolutePath());
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // When the textZoom config flag is on, text zoom is fixed at 100 percent. Otherwise it is
        // left as set.
        if(((Boolean)AdSdk.appServices.contextHolder.get(ConstantTable.textZoom)).booleanValue())
            settings.setTextZoom(100);
        settings.setAllowContentAccess(false);

        return Boolean.valueOf(true);
    }

    public final WebSettings settings;
    public final Context context;
}
