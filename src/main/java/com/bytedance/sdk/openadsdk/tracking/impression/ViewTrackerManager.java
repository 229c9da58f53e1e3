/*
 * Keeps one ViewTracker per ad in a concurrent map, keyed by a hash of the ad's unique tag and id.
 * trackView decides whether the ad qualifies as trackable, then reuses or creates the tracker and
 * starts it. refreshTracker passes a new code to an existing tracker, and stopTracking releases
 * the tracker and removes it. TrackerScheduler also removes entries here once a tracker has
 * finished.
 */
package com.bytedance.sdk.openadsdk.tracking.impression;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stringtable.StringDecoder;

public class ViewTrackerManager {
   private static final Map<Integer, ViewTracker> trackers = new ConcurrentHashMap<>();

   /**
    * Nothing happens for a null view, a null model or a model with tracking turned off. For
    * playable ads the code is set to -1 before the tracker is looked up.
    */
   public static void trackView(View view, AdModel adModel, int code) {
      if (view != null) {
         if (adModel != null) {
            if (!adModel.isTrackingDisabled()) {
               boolean trackable = isTrackable(adModel);
               if (AdUtils.isPlayable(adModel)) {
                  code = -1;
               }

               // When the ad id is null no tracker is returned, so starting is skipped.
               ViewTracker tracker = getOrCreateTracker(view, adModel, trackable, code);
               startTracker(tracker);
            }
         }
      }
   }

   public static void removeTracker(Integer key) {
      Map<Integer, ViewTracker> map = trackers;
      if (map.containsKey(key)) {
         map.remove(key);
      }

   }

   /**
    * True only when all of these hold: the ad URL tag equals one of three decoded constants, the
    * ad is not playable, its interaction type is not 5, AdModel.supportsViewability accepts it,
    * and it has video params. The later checks run only if the earlier ones pass.
    */
   private static boolean isTrackable(AdModel adModel) {
      boolean result = false;
      if (adModel == null) {
         return false;
      } else {
         String tag = DeviceUtils.getAdUrl(adModel);
         boolean matches;
         if (!StringDecoder.decode("", "").equals(tag) && !StringDecoder.decode("", "").equals(tag) && !StringDecoder.decode("", "").equals(tag)) {
            matches = false;
         } else {
            matches = true;
         }

         if (matches && !AdUtils.isPlayable(adModel)) {
            matches = true;
         } else {
            matches = false;
         }

         if (matches && adModel.getInteractionType() != 5) {
            matches = true;
         } else {
            matches = false;
         }

         if (matches) {
            if (AdModel.supportsViewability(adModel)) {
               if (adModel.getVideoParams() != null) {
                  result = true;
               }
            }
         }

         return result;
      }
   }

   /**
    * adModel must be non-null. Ads with the same tag and id always get the same key, which is the
    * String hash of the joined text.
    */
   public static Integer buildTrackerKey(AdModel adModel) {
      return (adModel.getUniqueTag() + adModel.getAdId()).hashCode();
   }

   private static ViewTracker getOrCreateTracker(View view, AdModel adModel, boolean trackable, int code) {
      if (view != null && adModel != null) {
         if (adModel.getAdId() == null) {
            return null;
         } else {
            Integer key = buildTrackerKey(adModel);
            Map<Integer, ViewTracker> map = trackers;
            // An existing tracker only gets the new view. Its trackable flag and code stay as they
            // were when it was created, so the values passed now are not used.
            if (map.containsKey(key)) {
               ViewTracker existing = map.get(key);
               if (existing != null) {
                  existing.setView(view);
               }

               return existing;
            } else {
               ViewTracker created = ViewTracker.create(trackable, key, view, adModel, code);
               map.put(key, created);
               return created;
            }
         }
      } else {
         return null;
      }
   }

   private static void startTracker(ViewTracker tracker) {
      if (tracker == null) {
         return;
      }

      tracker.start();
   }

   /**
    * Only a tracker that already exists is updated. If there is no entry for the key, the call
    * does nothing and creates none.
    */
   public static void refreshTracker(AdModel adModel, int code) {
      if (adModel != null) {
         if (adModel.getAdId() != null) {
            updateTracker(trackers.get(buildTrackerKey(adModel)), code);
         }
      }
   }

   public static void updateTracker(ViewTracker tracker, int code) {
      if (tracker == null) {
         return;
      }

      tracker.update(code);
   }

   public static void stopTracking(AdModel adModel) {
      if (adModel != null) {
         if (adModel.getAdId() != null) {
            Integer key = buildTrackerKey(adModel);
            Map<Integer, ViewTracker> map = trackers;
            ViewTracker tracker = map.get(key);
            if (tracker != null) {
               tracker.release();
            }

            // The entry is removed even when no tracker was found, and
            // TrackerScheduler.releaseHandler is called once the map is empty.
            removeTracker(key);
            if (map.size() <= 0) {
               TrackerScheduler.releaseHandler();
            }

         }
      }
   }

   public static ViewTracker getTracker(Integer key) {
      return trackers.get(key);
   }
}
