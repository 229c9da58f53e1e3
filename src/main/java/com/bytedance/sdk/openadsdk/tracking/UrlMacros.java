/*
 * Replaces placeholder tokens in lists of tracking URLs with values known at run time. Both public
 * methods build a new list in input order and rewrite each URL in a fixed order: first the current
 * time, then the device identifier from ComponentProvider, and in replaceAdMacros also values from
 * the AdModel, ConfigStore and DeviceUtils. When fillRandom is true, fillRandomMacros runs last on
 * every URL. Each step checks the URL as already rewritten, so a value put in by an earlier step
 * is also scanned by later steps.
 */
package com.bytedance.sdk.openadsdk.tracking;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.ComponentProvider;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.com.bytedance.overseas.sdk.config.ConfigStore;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stringtable.StringDecoder;

public class UrlMacros {
   /**
    * A null list gives an empty list. Elements must be non-null, because contains is called on
    * each one directly. The identifier is fetched once per call and used for all URLs.
    */
   public static List<String> replaceMacros(List<String> urls, boolean fillRandom) {
      String identifier = ComponentProvider.getIdentifier(AdSdkManager2.getContext());
      if (urls == null) {
         return new ArrayList<>();
      } else {
         ArrayList<String> result = new ArrayList<>();

         for (String url : urls) {
            if (url.contains(StringDecoder.decode("", "")) || url.contains(StringDecoder.decode("", ""))) {
               // One timestamp is taken per URL and used for both time tokens, so the two values
               // agree within that URL.
               long now = System.currentTimeMillis();
               url = url.replace(StringDecoder.decode("", ""), String.valueOf(now)).replace(StringDecoder.decode("", ""), String.valueOf(now));
            }

            // When the identifier is empty, the tokens are left in the URL unchanged.
            if ((url.contains(StringDecoder.decode("", "")) || url.contains(StringDecoder.decode("", ""))) && !TextUtils.isEmpty(identifier)) {
               url = url.replace(StringDecoder.decode("", ""), identifier).replace(StringDecoder.decode("", ""), identifier);
            }

            if (fillRandom) {
               url = fillRandomMacros(url);
            }

            result.add(url);
         }

         return result;
      }
   }

   /**
    * A null or empty URL is returned as it is. The random value is a signed long and can start
    * with a minus sign. The time is read again here, so it can be later than the one from the
    * first time step. If an exception occurs, any replacement already made is kept in the URL that
    * is returned.
    */
   private static String fillRandomMacros(String url) {
      if (!TextUtils.isEmpty(url)) {
         try {
            Random random = new SecureRandom();
            url = url.replace(StringDecoder.decode("", ""), String.valueOf(random.nextLong()));
            url = url.replace(StringDecoder.decode("", ""), String.valueOf(System.currentTimeMillis()));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return url;
   }

   /**
    * Follows the same rules for null lists and elements as replaceMacros. The AdModel tokens are
    * skipped when adModel is null, and the ad id token is also skipped when the id is empty.
    */
   public static List<String> replaceAdMacros(List<String> urls, boolean fillRandom, AdModel adModel) {
      String identifier = ComponentProvider.getIdentifier(AdSdkManager2.getContext());
      if (urls == null) {
         return new ArrayList<>();
      } else {
         ArrayList<String> result = new ArrayList<>();

         for (String url : urls) {
            if (url.contains(StringDecoder.decode("", "")) || url.contains(StringDecoder.decode("", ""))) {
               long now = System.currentTimeMillis();
               url = url.replace(StringDecoder.decode("", ""), String.valueOf(now)).replace(StringDecoder.decode("", ""), String.valueOf(now));
            }

            if ((url.contains(StringDecoder.decode("", "")) || url.contains(StringDecoder.decode("", ""))) && !TextUtils.isEmpty(identifier)) {
               url = url.replace(StringDecoder.decode("", ""), identifier).replace(StringDecoder.decode("", ""), identifier);
            }

            if (url.contains(StringDecoder.decode("", "")) && adModel != null && !TextUtils.isEmpty(adModel.getAdId())) {
               url = url.replace(StringDecoder.decode("", ""), adModel.getAdId());
            }

            if (url.contains(StringDecoder.decode("", "")) && adModel != null) {
               // The ad type goes through convertAdType first, so type 15 puts 5 into the URL.
               url = url.replace(StringDecoder.decode("", ""), String.valueOf(convertAdType(adModel.getAdType())));
            }

            if (url.contains(StringDecoder.decode("", ""))) {
               url = url.replace(StringDecoder.decode("", ""), ConfigStore.getInstance().getValue());
            }

            if (url.contains(StringDecoder.decode("", ""))) {
               // This token is replaced by a fixed decoded constant, not by a value read at run
               // time.
               url = url.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            if (url.contains(StringDecoder.decode("", ""))) {
               // The one-argument URLEncoder.encode uses the platform default charset. The device
               // info is read again for every URL that holds the token.
               url = url.replace(StringDecoder.decode("", ""), URLEncoder.encode(DeviceUtils.getDeviceInfo()));
            }

            if (fillRandom) {
               url = fillRandomMacros(url);
            }

            result.add(url);
         }

         return result;
      }
   }

   // Types 5 and 15 share the value 5; anything unknown maps to -1.
   private static int convertAdType(int adType) {
      // Example: 2, 3 and 4 map to themselves, while 1 or 6 gives -1.
      byte converted;
      if (adType != 2) {
         if (adType == 3) {
            converted = 3;
         } else if (adType == 4) {
            converted = 4;
         } else if (adType != 5 && adType != 15) {
            converted = -1;
         } else {
            converted = 5;
         }
      } else {
         converted = 2;
      }

      return converted;
   }
}
