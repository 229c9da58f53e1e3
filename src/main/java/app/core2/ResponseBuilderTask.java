/*
 * Runs one of two blocking jobs, chosen by kind. Kind 0 assembles a RequestParcel from a
 * PackageInfoTask and a bundle future. Any other kind merges the results of JSON futures into one
 * array. Both jobs wait on futures with get, so InterruptedException and ExecutionException from
 * those futures reach the caller.
 */
package app.core2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

import app.remote2.AdSdk;

public final class ResponseBuilderTask implements Callable {
    public final Object extra;
    public final Object input;
    public final int kind;

    public ResponseBuilderTask(Object inputValue, Object extraValue, int kindCode) {
        this.kind = kindCode;
        this.input = inputValue;
        this.extra = extraValue;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0:
                PackageInfoTask packageInfoTask = (PackageInfoTask) this.input;
                Future future = (ListenableFuture) this.extra;
                Objects.requireNonNull(packageInfoTask);
                Object creator = RequestParcel.CREATOR;
                // Blocks on the bundle future here and on the signals future below before the
                // parcel is built.
                Bundle bundle = (Bundle) future.get();
                AdConfig config = packageInfoTask.clock;
                ApplicationInfo applicationInfo = packageInfoTask.applicationInfo;
                String packageName = packageInfoTask.packageName;
                List signals = packageInfoTask.signals;
                PackageInfo packageInfo = packageInfoTask.packageInfo;
                String signalsValue = (String) ((ListenableFuture) packageInfoTask.signalsProvider.create()).get();
                String appId = packageInfoTask.appId;
                BooleanFlag flag = ConstantTable.AD_ID_ENABLED;
                // The ad-id argument is true only when the flag is on and the ad id info reports
                // ready.
                return new RequestParcel(bundle, config, applicationInfo, packageName, signals, packageInfo, signalsValue, appId, null, null, ((Boolean) AdSdk.INSTANCE.flags.get(flag)).booleanValue() && packageInfoTask.adIdInfo.isReady(), packageInfoTask.logger.matchesFilter());
            default:
                List<ListenableFuture> futures = (List) this.input;
                Bundle extras = (Bundle) this.extra;
                JSONArray array = new JSONArray();
                for (ListenableFuture listenableFuture : futures) {
                    // Futures yielding null are skipped; for results obj, null, obj the array
                    // holds two objects.
                    if ((JSONObject) listenableFuture.get() != null) {
                        array.put(listenableFuture.get());
                    }
                }
                // An empty array, including one from an empty list, yields null rather than a
                // writer.
                return array.length() == 0 ? null : new NamedBundleWriter(array.toString(), extras);
        }
    }
}
