/*
 * Holds three values that never change, a view type, a track type and a percent, which toJson
 * writes into a JSONObject with three keys for impression events.
 */
package com.bytedance.sdk.openadsdk.tracking.impression;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class TrackParams {
   private final float percent;
   private final int trackType;
   private final int viewType;

   public TrackParams(int viewType, int trackType, float percent) {
      this.viewType = viewType;
      this.trackType = trackType;
      this.percent = percent;
   }

   /**
    * params must be non-null. The float percent goes through JSONObject.put(String, double), which
    * throws for NaN or infinite values.
    */
   public static JSONObject toJson(TrackParams params) throws Throwable {
      JSONObject json = new JSONObject();
      json.put(StringDecoder.decode("", ""), params.viewType);
      json.put(StringDecoder.decode("", ""), params.trackType);
      json.put(StringDecoder.decode("", ""), params.percent);
      return json;
   }
}
