/*
 * Reports an ad impression in two phases. First the show is marked on the AdModel at once on the
 * calling thread. Then a named task posted through ThreadHelper does the rest: if the model
 * reports the show as recorded, it tracks the show URLs through ContentItem or updates the ad
 * status through AdEventReporter. The task always ends by sending one JSON event that can carry
 * TrackParams details.
 */
package com.bytedance.sdk.openadsdk.tracking.impression;

import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tracking.event.ContentItem;
import com.bytedance.sdk.component.thread2.NamedRunnable;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class ImpressionReporter {
   public static void reportImpression(AdModel adModel, TrackParams trackParams, int code) {
      // adModel must be non-null. recordShow runs before the task is queued, not inside it.
      adModel.recordShow();
      ThreadHelper.postTask(new NamedRunnable(StringDecoder.decode("", "")) {
         @Override
         public void run() {
            if (adModel.isShowRecorded()) {
               // Only one of the two paths runs for a recorded show: the ContentItem tracking of
               // the show URLs, or the status update.
               if (adModel.usesEventTracker()) {
                  ContentItem.track(adModel.getShowUrls(), new ContentItem.TrackingEntry(StringDecoder.decode("", ""), adModel));
               } else {
                  AdEventReporter.updateAdStatus(adModel);
               }
            }

            String tag = DeviceUtils.getAdUrl(adModel);
            JSONObject extra = new JSONObject();
            // Without trackParams the event is still sent, with an empty extra object. A code of
            // -1 adds no code entry. A JSON failure is swallowed, and the event is sent with
            // whatever entries were put before it.
            if (trackParams != null) {
               try {
                  extra.put(StringDecoder.decode("", ""), TrackParams.toJson(trackParams));
                  if (code != -1) {
                     extra.put(StringDecoder.decode("", ""), code);
                  }
               } catch (Throwable ignored) {
               }
            }

            AdEventReporter.reportJsonEvent(AdSdkManager2.getContext(), adModel, tag, StringDecoder.decode("", ""), extra);
         }
      });
   }
}
