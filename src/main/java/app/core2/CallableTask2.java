/*
 * Runs one of two lookups chosen by kind. Kind 0 reads a JSON array string from the settings store
 * under PREFERENCE_KEYS and wraps the Bundle loaded from it in a ConditionalBundleWriter. Any
 * other kind reads this app's own package version code and passes it, with the package name, to
 * TraceHelper.awaitResult.
 */
package app.core2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

import app.remote2.AdSdk;

public final class CallableTask2
    implements Callable {

  @Override
  public final Object call() throws PackageManager.NameNotFoundException {
    switch (this.kind) {
      case 0: {
        PrefBundleLoader loader = (PrefBundleLoader) this.source;
        Objects.requireNonNull(loader);
        StringSetting flag = ConstantTable.PREFERENCE_KEYS;
        String json = (String) AdSdk.components.settingsStore.get(flag);
        boolean empty = TextUtils.isEmpty(json);
        ConditionalBundleWriter result = null;
        // An empty or null setting yields null, and malformed JSON also yields null after a debug
        // log.
        if (!empty) {
          JSONArray array;
          try {
            array = new JSONArray(json);
          } catch (JSONException e) {
            Logger2.debugWithThrowable(StringTable.MessageBuilder.decode("", ""), e);
            return result;
          }
          Bundle bundle = PrefBundleLoader.loadPreferenceBundle(loader.context, array);
          result = new ConditionalBundleWriter(bundle, (ObjectUtils) null);
        }
        return result;
      }
      default: {
        Context context = ((AsyncInitializer) this.source).context;
        // NameNotFoundException from the package lookup propagates out of call.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return TraceHelper.awaitResult(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
      }
    }
  }

  public final int kind;
  public final Object source;

  public CallableTask2(Object source, int kind) {
    super();
    this.kind = kind;
    this.source = source;
  }
}
