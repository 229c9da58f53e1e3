/*
 * Static helpers that locate ad cache files and directories, delete or clear cache data, add
 * device data to request JSON, and offset a play position. Paths come from two roots. One is the
 * main directory of cache slot 0. The other is a sub-directory named by the CacheConfig singleton
 * and resolved through FileUtils with the multi-process flag. No state is kept, and each call
 * reads the SDK context and config afresh.
 */
package com.bytedance.sdk.openadsdk.component.cache;

import android.content.Context;

import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.component.CacheConfig;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceInfoProvider;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch;

import java.io.File;

import org.json.JSONObject;

/**
 * 缓存配置辅助类，提供广告缓存相关的工具方法
 */
public class CacheHelper {


    /**
     * 获取缓存键
     */
    public static String getCacheKey() {
        return DeviceInfoProvider.getCacheKey();
    }


    /**
     * 获取缓存根目录下的文件
     */
    public static File getCacheFile(String md5) {
        // Only joins strings into a path; nothing is created or checked on disk.
        return new File(CacheDirFactory.getICacheDir(0).getMainDir() + File.separator + md5);
    }

    /**
     * 获取缓存目录下的文件
     *
     * @param md5 文件名
     * @return 文件对象
     */
    public static File getSubCacheFile(String md5) {
        // The sub-directory name comes from CacheConfig for the SDK-wide context.
        String cacheSubDir = CacheConfig.getInstance(AdSdkManager2.getContext()).getDirName();
        return resolveCacheFile(AdSdkManager2.getContext(), cacheSubDir, md5);
    }

    /**
     * 获取应用目录里的缓存文件
     */
    public static File resolveCacheFile(Context context, String sub, String md5) {
        return FileUtils.getFile(context, MultiProcessSwitch.isEnabled(), sub, md5);
    }

    /**
     * 删除缓存文件
     *
     * @param file 缓存
     */
    public static void deleteFileQuietly(File file) {
        // Null is ignored and delete errors are swallowed, so callers never learn that removal
        // failed.
        if (file == null) {
            return;
        }
        try {
            FileUtils.delete(file);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 获取缓存目录路径
     *
     * @return 目录绝对路径
     */
    public static String getCacheDirPath() {
        File dir = FileUtils.getDir(AdSdkManager2.getContext(), MultiProcessSwitch.isEnabled(), CacheConfig.getInstance(AdSdkManager2.getContext()).getDirName());
        return dir.getAbsolutePath();
    }



    /**
     * 清理缓存
     *
     * @param context 上下文
     */
    public static void clearCache(Context context) {
        try {
            // Errors are swallowed, so a failed clear is silent.
            CacheConfig.getInstance(context).clear();
        } catch (Throwable ignored) {
        }
    }

    /**
     * 将设备ID和版本号添加到JSON中
     *
     * @param root  JSON对象
     * @param index idx
     */
    public static void appendDeviceInfo(JSONObject root, int index) {
        try {
            // The wrapper object must already exist in root, or getJSONObject throws and the
            // method only prints the trace. The slot-value object is added only when the wrapper
            // lacks one, so an existing entry is kept.
            String deviceId = AdSdkManager2.getInstance().getDeviceId();
            int versionCode = AdSdkManager2.getInstance().getVersionCode();
            String wrapperKey = StringTable.StringDecoder.decode("", "");
            JSONObject wrapper = root.getJSONObject(wrapperKey);
            JSONObject device = new JSONObject();
            device.put(StringTable.StringDecoder.decode("", ""), deviceId);
            device.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + versionCode);
            wrapper.put(StringTable.StringDecoder.decode("", ""), device);
            if (wrapper.optJSONObject(StringTable.StringDecoder.decode("", "")) == null) {
                JSONObject ids = new JSONObject();
                ids.put(StringTable.StringDecoder.decode("", ""), AdSdkManager2.getSettings().getSlotValue(String.valueOf(index)));
                wrapper.put(StringTable.StringDecoder.decode("", ""), ids);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用当前位置减去广告的播放偏移量
     *
     * @param model      广告数据模型
     * @param currentPos 当前播放位置
     * @return 减去偏移量后的值
     */
    public static int computeRemainingDuration(AdModel model, int currentPos) {
        // No clamp: position 5000 with offset 2000 gives 3000, and an offset above the position
        // gives a negative result.
        return currentPos - model.getPlayOffset();
    }


}
