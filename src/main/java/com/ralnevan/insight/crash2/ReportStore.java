/*
 * Keeps crash bookkeeping in static state: a map from crash key to the millisecond time it was
 * recorded, saved to a properties cache file, and a JSON array of crash files in the app files
 * directory. load restores that array into RuntimeState; isOverdue decides from the timestamps
 * whether an upload is due, and checkAndFlush or checkAsync then call UploadScheduler. persist
 * writes both back.
 */
package com.ralnevan.insight.crash2;

import android.util.Log;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.entity.CrashEntityBuilder;
import com.ralnevan.insight.runtime.RuntimeConfig;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util2.CrashFileUtils;
import com.ralnevan.insight.util2.DebugLogger;
import com.ralnevan.insight.util2.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

import stringtable.StringDecoder;

public class ReportStore {
   private static boolean loading;
   private static boolean loaded;
   private static File cacheFile;
   private static String keyPrefix = StringDecoder.decode("", "");
   private static String keySuffix = StringDecoder.decode("", "");
   /**
    * Null until recorded or loaded, then created lazily; values are millisecond strings read back
    * with Long.decode.
    */
   private static Map<String, String> timestamps = null;

   /**
    * A repeated key overwrites its earlier time, so only the latest occurrence counts.
    */
   public static void putTimestamp(String crashKey) {
      if (timestamps == null) {
         timestamps = new HashMap<>();
      }
      timestamps.put(crashKey, String.valueOf(System.currentTimeMillis()));
   }

   /**
    * Each write swallows its own errors, so a failed JSON write still lets the timestamps be
    * saved.
    */
   public static void persist(boolean isCrash, JSONArray crashFiles) {
      try {
         CrashFileUtils.writeJsonArray(new File(FileUtils.resolveFilesPath(InsightCore.getContext()), StringDecoder.decode("", "")), crashFiles, false);
      } catch (Throwable ignored) {
      }
      try {
         CrashFileUtils.writeProperties(getCacheFile(), timestamps);
      } catch (Throwable ignored) {
      }
   }

   public static boolean isLoaded() {
      return loaded;
   }

   /**
    * Reports due when nothing loads, when fewer keys than the threshold exist, when any entry
    * outlives its key's timeout, or on any error. Example: stored 1000, now 7000, timeout 5000
    * gives 6000 > 5000, so overdue.
    */
   public static boolean isOverdue(boolean crashJustHappened) {
      File cacheFile = getCacheFile();
      try {
         if (timestamps == null) {
            timestamps = CrashFileUtils.loadProperties(cacheFile);
         }
         if (timestamps == null) {
            timestamps = new HashMap<>();
            return true;
         }

         if (timestamps.size() < CrashEntityBuilder.getThreshold()) {
            return true;
         }
         long now = System.currentTimeMillis();
         boolean change = false;
         Set<Map.Entry<String, String>> entries = timestamps.entrySet();
         for (Map.Entry<String, String> entry : entries) {

            try {
               // An unparseable value is logged and skipped instead of failing the whole check.
               if (now - Long.decode(entry.getValue()) > RuntimeConfig.getTimeout(entry.getKey())) {
                  change = true;
               }
            } catch (Throwable th) {
               DebugLogger.logException(th);
            }
         }

         DebugLogger.logInfo(change ? (Object) StringDecoder.decode("", "") : (Object) StringDecoder.decode("", ""));
         return change;
      } catch (Throwable e) {
         Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
         return true;
      }
   }

   public static boolean isLoading() {
      return loading;
   }

   /**
    * loaded becomes true only after a successful parse, so a missing or unreadable file lets a
    * later call retry.
    */
   public static void load() {
      if (loaded) {
         return;
      }
      loading = true;
      File file = new File(FileUtils.resolveFilesPath(InsightCore.getContext()), StringDecoder.decode("", ""));
      if (!file.exists()) {
         return;
      }
      try {
         RuntimeState.restore(new JSONArray(CrashFileUtils.readFileContent(file)), false);
         loaded = true;
      } catch (Throwable th) {
         RuntimeState.restore(null, false);
      }
   }

   public static void checkAndFlush() {
      load();
      boolean isOverdue = isOverdue(false);
      if (isOverdue) {
         UploadScheduler.schedule();
      }
   }

   /**
    * Unlike checkAndFlush, this skips load and runs the check on the TaskExecutor rather than the
    * calling thread.
    */
   public static void checkAsync() {
      TaskExecutor.getInstance().post(new Runnable() {
         @Override
         public void run() {
            boolean isOverdue = isOverdue(false);
            if (isOverdue) {
               UploadScheduler.schedule();
            }
         }
      });
   }

   private static File getCacheFile(){
      if (cacheFile == null) {
         cacheFile = new File(FileUtils.resolveFilesPath(InsightCore.getContext()),StringDecoder.decode("",""));
      }

      return cacheFile;
   }
}
