/*
 * Assembles a request parameter map. It copies a source's params into a ConcurrentHashMap and,
 * when the params setting is on, adds entries chosen by the ad type that WebUtils assigns to the
 * request config. It then adds optional extras and the non-empty request info fields. The finished
 * map is held together with the listener.
 */
package app.core2;

import android.text.TextUtils;

import ads.clicks.WebUtils;
import app.remote2.AdSdk;
import strings.MessageBuilder;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class ParamsBuilder
{
  public final ConcurrentHashMap params;
  public final Listener listener;
  
  public ParamsBuilder(ParamsSource source, Listener listener, AdRequestConfig paramAdRequestConfig, String paramString1, String paramString2)
  {
    Objects.requireNonNull(source);
    // A copy, so later puts do not change the source's map.
    this.params = new ConcurrentHashMap<>(source.params);
    this.listener = listener;
    if (!((Boolean)AdSdk.instance.settings.get(ConstantTable.PARAMS_ENABLED)).booleanValue()) {
      // With the setting off, the map holds only the copied entries.
      return;
    }
    int classifyAdType = WebUtils.classifyAdType(paramAdRequestConfig);
    // The classification is treated as 1-based, so type 1 lands in case 0.
    switch (classifyAdType - 1) {
    case 0: 
      // The first type only gets this single entry.
      this.params.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
      return;
    case 1: 
      this.params.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
      break;
    case 2: 
      this.params.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
      break;
    case 3: 
      this.params.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
      break;
    default: 
      this.params.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
      break;
    }
    this.params.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
    if (((Boolean)AdSdk.instance.settings.get(ConstantTable.EXTRA_PARAM_ENABLED)).booleanValue()) {
      // ConcurrentHashMap rejects null values, so paramString2 must be non-null when this setting
      // is on.
      this.params.put(MessageBuilder.decode("", ""), paramString2);
    }
    if (classifyAdType == 2) {
      // Only type 2 receives paramString1.
      this.params.put(MessageBuilder.decode("", ""), paramString1);
    }
    putIfNotEmpty(MessageBuilder.decode("", ""), paramAdRequestConfig.requestInfo.channel);
    putIfNotEmpty(MessageBuilder.decode("", ""), WebUtils.normalizeValue(WebUtils.extractString(paramAdRequestConfig.requestInfo)));
  }
  
  public final void putIfNotEmpty(String paramString1, String paramString2)
  {
    // Skips null and empty values; a null would otherwise be rejected by ConcurrentHashMap.
    if (!TextUtils.isEmpty(paramString2)) {
      this.params.put(paramString1, paramString2);
    }
  }
}
