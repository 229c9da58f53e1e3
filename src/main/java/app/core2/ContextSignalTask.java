package app.core2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

/**
 * The host app's package signal: its package name and, where the package manager reads it, its version code, read on
 * the executor and written by JsonFieldSetter. Its type number can't be read from the code (see BasicSignalTask).
 */
public final class ContextSignalTask implements SignalTask {
    public final Context context;
    public final ListeningExecutorService executor;

    public ContextSignalTask(Context context, ListeningExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture buildTask() {
        return executor.submitTask(() -> {
            JSONObject app = new JSONObject();
            try {
                String packageName = context.getPackageName();
                app.put(StringDecoder.decode("", ""), packageName);
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                app.put(StringDecoder.decode("", ""), packageInfo.versionCode);
            } catch (JSONException | PackageManager.NameNotFoundException e) {
                // what was read stays
            }
            return new JsonFieldSetter(app);
        });
    }

    @Override
    public final int getTaskType() {
        return 3;
    }
}
