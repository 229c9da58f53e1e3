// Stands in for the Pangle SDK's express-render manager (com.bytedance.sdk.component.adexpress.core.manager), not in the project.
// The SDK's start-up would hand it a provider, settings, a reporter and a template database; with the ad
// network absent nothing is handed in, so each stays null and its callers skip their work.
package com.bytedance.sdk.component.adexpress.core.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.bytedance.sdk.component.adexpress.model.TemplateInfo;
import com.bytedance.sdk.component.download.FormRequest;
import com.bytedance.sdk.component.download.ResumableDownloader;

public class AdExpressManager {

    private static final AdExpressManager INSTANCE = new AdExpressManager();

    private Provider provider;
    private ExpressConfig config;
    private Settings settings;
    private Reporter reporter;
    private SQLiteDatabase database;

    public static AdExpressManager getInstance() {
        return INSTANCE;
    }

    public Provider getProvider() {
        return provider;
    }

    public ExpressConfig getConfig() {
        return config;
    }

    public Settings getSettings() {
        return settings;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public interface Provider {
        Handler getMainHandler();
    }

    public interface Settings {
        Context getContext();

        Handler getHandler();

        FormRequest newRequest();

        ResumableDownloader createDownloader();

        TemplateInfo getTemplateConfig();

        int getMaxTemplateCount();

        String getDefaultTemplateName();

        void onCacheReady();
    }

    public interface Reporter {
        void report(int code);
    }
}
