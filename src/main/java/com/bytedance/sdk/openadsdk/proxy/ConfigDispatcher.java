/*
 * Lets a registered Dispatcher rewrite a download task's url and add headers to it. resolveUrl
 * returns the url unchanged unless trace is disabled, a dispatcher is found, and calling it with
 * id 1 returns a map. From that map, a non-empty string replaces the url and every header entry is
 * added to the task.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.text.TextUtils;

import com.bytedance.sdk.component.download.BaseDownloadTask;
import com.bytedance.sdk.openadsdk.deviceinfo.Versioned;

import java.util.Map;

public final class ConfigDispatcher extends ReflectInvoker {

  /**
   * Public and static, with no assignment here; DispatcherFactory returns whatever it holds, and
   * while it is null resolveUrl keeps the original url.
   */
  public static Dispatcher instance;

  @Override public String tag() {
    return ic.a_2.a("", "");
  }

  public static String resolveUrl(BaseDownloadTask downloadTask, String url) {
    // Rewriting is tried only when Versioned.isTraceDisabled() is true.
    if (!Versioned.isTraceDisabled()) {
      return url;
    }
    Dispatcher dispatcher = DispatcherFactory.getDispatcher(ic.a_2.a("", ""));
    if (dispatcher == null) {
      return url;
    }
    Map<String, Object> result = dispatcher.invoke(1, url);
    if (result == null) {
      return url;
    }
    // Cast directly, so a value of another type in the map throws ClassCastException to the
    // caller.
    String finalUrl = (String) result.get(ic.a_2.a("", ""));
    if (!TextUtils.isEmpty(finalUrl)) {
      url = finalUrl;
    }
    // Headers are applied even when the url was not replaced.
    Map<String, String> httpHeaders = (Map<String, String>) result.get(ic.a_2.a("", ""));
    if (httpHeaders != null) {
      for (String key : httpHeaders.keySet()) {
        downloadTask.addHeader(key, httpHeaders.get(key));
      }
    }
    return url;
  }
}
