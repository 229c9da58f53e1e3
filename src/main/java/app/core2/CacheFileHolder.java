/*
 * One class serving three interfaces, each giving the two Object fields a different meaning:
 * CacheDirProvider treats them as a File and a Context, JsonWriter2 as an OfflinePingStore and a
 * PageEvent, and Notifiable as a Latch and a Config. Each method casts the fields to its own
 * types, so the constructor used decides which role an instance can fill.
 */
package app.core2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import java.io.File;
import java.util.Objects;

import app.core2.ObjectWrapperFactory;
import app.wrapper.ObjectWrapper2;
import app.util.AdService;
import app.util.DebugLog;
import ads.webview.AppGlobals;
import text.MessageBuilder;

public final class CacheFileHolder implements CacheDirProvider, JsonWriter2, Notifiable {
    public Object cacheFile;
    public Object context;

    public CacheFileHolder() {
    }

    public CacheFileHolder(Context context) {
        this.context = context;
        this.cacheFile = null;
    }

    @Override // app.core2.CacheDirProvider
    public final File getFile() {
        // The file is created lazily under the context's cache directory on the first call and
        // reused afterwards; this needs the Context constructor.
        if (((File) this.cacheFile) == null) {
            this.cacheFile = new File(((Context) this.context).getCacheDir(), MessageBuilder.build("", ""));
        }
        return (File) this.cacheFile;
    }

    public CacheFileHolder(Object obj, Object obj2) {
        this.cacheFile = obj;
        this.context = obj2;
    }

    @Override // app.core2.JsonWriter2
    public final Object write(Object obj) {
        OfflinePingStore eventQueue = (OfflinePingStore) this.cacheFile;
        PageEvent cacheEventRecord = (PageEvent) this.context;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventQueue);
        ContentValues contentValues = new ContentValues();
        String str = MessageBuilder.build("", "");
        // The helper receives the record key and contentValues, and the string it returns names
        // the column that holds the record value.
        contentValues.put(app.remote2.SetProviderFactory.putLongAndBuildKey(cacheEventRecord.key, contentValues, str, "", ""), cacheEventRecord.value);
        contentValues.put(MessageBuilder.build("", ""), cacheEventRecord.type);
        // level is stored one lower, so a level of 1 is written as 0.
        contentValues.put(MessageBuilder.build("", ""), Integer.valueOf(cacheEventRecord.level - 1));
        sQLiteDatabase.insert(MessageBuilder.build("", ""), null, contentValues);
        // After the insert, the remote service, when one can be loaded for the store's context, is
        // notified with a wrapped context; a RemoteException is logged and the inserted row stays.
        AdService loadRemoteInterface = AppGlobals.sharedState.webUtils.loadRemoteInterface(eventQueue.context);
        if (loadRemoteInterface != null) {
            try {
                Context context = eventQueue.context;
                loadRemoteInterface.notifyEvent(new ObjectWrapper2<>(context));
            } catch (RemoteException e) {
                DebugLog.logWithThrowable(MessageBuilder.build("", ""), e);
            }
        }
        return null;
    }

    @Override // app.core2.Notifiable
    public final void onStateChanged(boolean z) {
        Latch controller = (Latch) this.cacheFile;
        Config config = (Config) this.context;
        // The Latch is only checked for null; config.reload runs before its listener, cast to
        // PlaybackListener, is stopped.
        Objects.requireNonNull(controller);
        config.reload();
        ((PlaybackListener) config.getListener()).onStop();
    }
}
