/*
 * Keeps one TemplateInfo in a static field and mirrors it to a JSON file in the directory returned
 * by ResourcePreloader.getCacheDir(). loadCache fills the field from that file, updateCache
 * replaces it in memory only, and saveCache writes the current value back to disk. clearCache
 * deletes the JSON file and every listed resource file, then nulls the field. isNewerVersion and
 * findResourceByName both read the field through getCachedInfo.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.applovin.exoplayer2.e.g.s_2;
import com.bytedance.sdk.component.adexpress.model.TemplateInfo;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * 模板缓存：内存中的模板信息及其本地缓存文件的读写
 */
public class TemplateCache2 {
  /**
   * Null until loadCache or updateCache succeeds, and null again after clearCache. Only valid
   * instances are stored here, because fromJson and updateCache both reject invalid ones.
   */
  private static TemplateInfo cachedInfo;

  public static void loadCache() {
    FileInputStream in = null;
    try {
      File cacheDir = ResourcePreloader.getCacheDir();
      File file = new File(cacheDir, decoder.StringDecoder.decode("", ""));
      Long fileLength = file.length();
      // length() is 0 for a missing file, so an absent or empty cache file takes the else branch
      // and leaves cachedInfo unchanged.
      if (fileLength > 0 && file.exists() && file.isFile()) {
        byte[] data = new byte[fileLength.intValue()];
        in = new FileInputStream(file);
        in.read(data);
        String jsonStr = new String(data, decoder.StringDecoder.decode("", ""));
        JSONObject templateInfo = new JSONObject(jsonStr);
        TemplateInfo info = TemplateInfo.fromJson(templateInfo);
        // A file that parses but fails validation gives null from fromJson, so the earlier
        // in-memory value is kept.
        if (info != null) {
          cachedInfo = info;
          Logger.debug(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", "") + cachedInfo.getVersion());
        }
      } else {
        Logger.debug(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", ""));
      }
    } catch (Throwable e) {
      // Any failure, including malformed JSON, is logged and swallowed, and cachedInfo keeps its
      // earlier value.
      Logger.error(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", ""), e);
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  public static synchronized TemplateInfo getCachedInfo() {
    return cachedInfo;
  }

  /**
   * 将当前模板信息保存到本地缓存文件。
   */
  public static void saveCache() {
    // Nothing is written without a template, so a file from an earlier save stays on disk.
    if (cachedInfo == null) {
      Logger.debug(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", ""));
      return;
    }
    String json = cachedInfo.toJson();
    // toJson returns null for an invalid template or on a serialization error.
    if (TextUtils.isEmpty(json)) {
      Logger.debug(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", ""));
      return;
    }
    File cacheDir = ResourcePreloader.getCacheDir();
    File target = new File(cacheDir, decoder.StringDecoder.decode("", ""));
    // The JSON is written to this separate file first. The target is deleted and replaced by the
    // rename only after the write returns, so a write that throws leaves the old cache file in
    // place.
    File tmp = new File(s_2.b("", "", new StringBuilder().append(target)));
    if (tmp.exists()) {
      tmp.delete();
    }

    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(tmp);
      fos.write(json.getBytes(decoder.StringDecoder.decode("", "")));
      if (target.exists()) {
        target.delete();
      }
      tmp.renameTo(target);
    } catch (Throwable e) {
      Logger.error(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", ""), e);
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  /**
   * 清理模板缓存：删除目录下的模板JSON与资源文件，并清空内存数据。
   */
  public static void clearCache() {
    // Without a cached template there is no resource list to go by, so nothing is deleted, not
    // even the JSON file.
    TemplateInfo  info = getCachedInfo();
    if (info == null) {
      return;
    }
    File cacheDir = ResourcePreloader.getCacheDir();
    // 删除JSON文件
    try {
      File tpl = new File(cacheDir, decoder.StringDecoder.decode("", ""));
      tpl.delete();
    } catch (Throwable ignored) {
    }
    // 删除资源文件
    if (info.getResources() != null) {
      for (TemplateInfo.ResourceFile res : info.getResources()) {
        try {
          // Each deletion has its own try block, so one failing file does not stop the others. The
          // on-disk name is derived from the resource name through FileNameUtils.toFileName.
          String fileName = FileNameUtils.toFileName(res.getName());
          File file = new File(cacheDir, fileName);
          file.delete();
        } catch (Throwable ignored) {
        }
      }
    }
    // 清空内存数据
    cachedInfo = null;
  }

  /**
   * 判断版本是否比本地缓存的版本新
   * - 当本地未缓存模板版本时返回 true
   * - 当远程版本为空时返回 false
   * - 版本号分段比较：先比较每段长度，长度不同直接判定；长度相同按字典序比较
   */
  public static boolean isNewerVersion(String remoteVersion) {
    // Example: remote segments [1, 10] against local [1, 9] match on the first segment, then
    // lengths 2 and 1 differ, so the result is true. [1, 2, 0] against [1, 2] matches on both
    // shared segments and returns true because the remote version has more segments. Any exception
    // gives false.
    try {
      TemplateInfo  info = getCachedInfo();
      if (info == null || TextUtils.isEmpty(info.getVersion())) {
        // 本地无版本 -> 视为有更新
        return true;
      }
      if (TextUtils.isEmpty(remoteVersion)) {
        // 远程版本为空 -> 不视为有更新
        return false;
      }
      String localVersion = info.getVersion();
      String[] aVersions = remoteVersion.split(decoder.StringDecoder.decode("", ""));
      String[] bVersions = localVersion.split(decoder.StringDecoder.decode("", ""));
      // Only the shared number of segments is compared. If either split gives no segments, the
      // loop is skipped and false is returned.
      int len = Math.min(aVersions.length, bVersions.length);
      for (int i = 0; i < len; i++) {
        // - 若两段位数不同，按位数更大判定更新
        // - 若位数相同，按字典序比较
        int ret = 0;
        int aVersionLen = aVersions[i].length();
        int bVersionLen = bVersions[i].length();
        ret = aVersionLen - bVersionLen;
        if (ret != 0) {
          return ret > 0;
        }
        ret = aVersions[i].compareTo(bVersions[i]);
        if (ret > 0) {
          return true;
        } else if (ret < 0) {
          return false;
        } else {
          // 一段一段比较，如果到了末尾依旧相同那么段数多的那个更新
          if (i == len - 1) {
            return aVersions.length > bVersions.length;
          }
        }
      }
      // Reached only when len is 0, since every pass that reaches the last shared segment returns
      // inside the loop.
      return false;
    } catch (Throwable ignored) {
      return false;
    }
  }

  /**
   * 更新内存缓存为指定的模板信息
   */
  public static synchronized void updateCache(TemplateInfo  info) {
    // Invalid templates are ignored, so cachedInfo keeps satisfying isValid.
    if (info == null || !info.isValid()) {
      return;
    }
    cachedInfo = info;
  }

  public static TemplateInfo.ResourceFile findResourceByName(String fileName) {
    if (TextUtils.isEmpty(fileName)) {
      return null;
    }
    TemplateInfo info = getCachedInfo();
    // The match is exact and case-sensitive. If names repeat, the first matching entry wins.
    if (info != null && info.getResources() != null && info.isValid()) {
      for (TemplateInfo.ResourceFile res : info.getResources()) {
        if (res.getName() != null && res.getName().equals(fileName)) {
          return res;
        }
      }
    }
    return null;
  }
}
