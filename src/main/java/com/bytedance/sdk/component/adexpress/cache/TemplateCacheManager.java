/*
 * Coordinates saving template metadata: saveTemplateInfo checks its input and queues the work on a
 * thread pool, where saveRecord decides whether to store the given fields, fetch them from a
 * config URL as JSON, or skip. Every store goes through TemplateCache and is followed by
 * trimCache, which deletes the oldest records once their count exceeds the configured maximum.
 * After a save, saveRecord may start resource preloading, depending on AdCache readiness and the
 * version check in TemplateCache2. Lookups and removals delegate to the TemplateCache singleton.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.core.manager.AdExpressManager;
import com.bytedance.sdk.component.adexpress.model.TemplateInfo2;
import com.bytedance.sdk.component.adexpress.model.TemplateRecord;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.download.FormRequest;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.thread2.ThreadPools;
import com.bytedance.sdk.component.utils.Logger2;

import strings.StringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class TemplateCacheManager {

    private static volatile TemplateCacheManager instance;
    /**
     * Set back to false at the end of each trimCache pass that gets as far as deleting records.
     */
    private AtomicBoolean cleanupRunning = new AtomicBoolean(false);

    private TemplateCacheManager() {

    }

    /**
     * Makes a blocking HTTP request on the calling thread; it returns null when settings are
     * missing, when there is no response, on a failed response or a null body, and when the body
     * is not valid JSON.
     */
    private JSONObject loadJson(String configUrl) {
        if (AdExpressManager.getInstance().getSettings() == null) {
            return null;
        }
        FormRequest http = AdExpressManager.getInstance().getSettings().newRequest();
        http.setUrl(configUrl);
        ApiResponse ApiResponse = http.execute();
        JSONObject jsonObject = null;
        if (ApiResponse != null) {
            try {
                if (ApiResponse.isSuccess()) {
                    if (ApiResponse.getBody() != null) {
                        jsonObject = new JSONObject(ApiResponse.getBody());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Thin wrapper over TemplateCache.queryNames that rejects an empty name first.
     */
    public Set<String> getTemplateNames(String templateName) {
        if (TextUtils.isEmpty(templateName)) {
            return null;
        }
        return TemplateCache.getInstance().queryNames(templateName);
    }

    public static TemplateCacheManager getInstance() {
        if (instance == null) {
            synchronized (TemplateCacheManager.class) {
                if (instance == null) {
                    instance = new TemplateCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads every record through getAllTemplates, which also caches them all, and deletes the
     * oldest so that roughly 75% of capacity remains.
     */
    private void trimCache() {
        if (AdExpressManager.getInstance().getSettings() == null) {
            return;
        }
        int capacity = AdExpressManager.getInstance().getSettings().getMaxTemplateCount();
        if (capacity <= 0) {
            // A non-positive configured maximum falls back to 100 records.
            capacity = 100;
        }
        // 防止数据库了记录太多导致一次性删除太多消耗性能，保留一定的缓冲区（0.75），一次性删除过多数据
        List<TemplateRecord> allTemplates = TemplateCache.getInstance().getAllTemplates();
        if (allTemplates == null || allTemplates.isEmpty() || capacity >= allTemplates.size() ) {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + capacity + StringDecoder.decode("", "") + (allTemplates == null ? 0 : allTemplates.size()));
            return;
        }

        // 按时间戳排序，最早的记录优先删除
        TreeMap<Long, TemplateRecord> templateMap = new TreeMap<>();
        for (TemplateRecord templateRecord : allTemplates) {
            // A TreeMap iterates keys in ascending order, so the loop below visits the oldest
            // timestamps first.
            templateMap.put(templateRecord.getTimestamp(), templateRecord);
        }

        Set<String> templateNamesToDelete = new HashSet<>();

        int i = 0;
        // Example: capacity 100 with 130 stored records gives n = (int)(130 - 75.0) = 55, so the
        // 55 oldest are deleted and 75 remain.
        int n = (int) (allTemplates.size() - capacity*0.75f);
        for (Map.Entry<Long, TemplateRecord> entry : templateMap.entrySet()) {

            if (null == entry) {
                continue;
            }
            // Once n ids are collected the remaining entries are skipped without being counted.
            if (i >= n) {
                continue;
            }
            i++;
            Long key = entry.getKey();
            TemplateRecord templateRecord = entry.getValue();
            if (templateRecord == null) {
                continue;
            }
            templateNamesToDelete.add(templateRecord.getId());

        }
        removeTemplates(templateNamesToDelete);

        cleanupRunning.set(false); // 标记为执行完毕
    }

    public TemplateRecord getTemplate(String templateId) {
        if (TextUtils.isEmpty(templateId)) {
            return null;
        }
        return TemplateCache.getInstance().getTemplate(templateId);
    }


    /**
     * Returns at once; the save runs later on a pool thread, so the caller gets no result and sees
     * no errors.
     */
    public void saveTemplateInfo(TemplateInfo2 info, String templateName) {

        if (info == null) {
            Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }
        String sid = info.id;
        String configUrl = info.configUrl;
        String md5 = info.md5;
        String host_url = info.hostUrl;
        String version = info.version;
        String s_templateName = AdExpressManager.getInstance().getSettings() == null ? "" : AdExpressManager.getInstance().getSettings().getDefaultTemplateName();

        if (TextUtils.isEmpty(templateName)) {
            // An empty argument falls back to the configured default name, or to an empty string
            // when settings are missing.
            templateName = s_templateName;
        }
        s_templateName = templateName;

        if (TextUtils.isEmpty(sid)) {
            Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }
        final String finalTemplateName = s_templateName;

        // Queued through ThreadPools with the value 10 as its priority; the captured locals are
        // effectively final, so the runnable reads them as they were at this point.
        ThreadPools.executeCommonWithPriority(new NamedRunnable(StringDecoder.decode("", "")) {
            @Override
            public void run() {
                TemplateCacheManager.this.saveRecord(sid, configUrl, host_url, md5, version, finalTemplateName);
            }
        }, 10);
    }

    /**
     * Stamps the record with the current time, which trimCache later uses to order deletions.
     */
    private void storeTemplate(String templateName, String tid, String host, String configUrl, String md5, String version) {
        TemplateRecord record = new TemplateRecord()
                .setTemplateName(templateName)
                .setId(tid)
                .setHostUrl(host)
                .setConfigUrl(configUrl)
                .setMd5(md5)
                .setVersion(version)
                .setTimestamp(System.currentTimeMillis());
        TemplateCache.getInstance().saveTemplate(record);
        trimCache();
    }

    /**
     * Synchronized, so saves on this manager run one at a time; getTemplate may query the database
     * on a cache miss.
     */
    private synchronized void saveRecord(String tid, String configUrl, String host, String md5, String version, String templateName) {

        if (getTemplate(tid) != null) {
            // A known id with missing md5 or host is left untouched, and this early return also
            // skips the preload step below.
            if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(host)) {
                return;
            } else {
                storeTemplate(templateName, tid, host, configUrl, md5, version);
            }
        } else {
            // 信息不完整时，从配置地址拉取
            if (TextUtils.isEmpty(md5)) {
                saveFromJson(configUrl, templateName, tid);
            } else {
                if (TextUtils.isEmpty(host)) {
                    saveFromJson(configUrl, templateName, tid);
                } else {
                    storeTemplate(templateName, tid, host, configUrl, md5, version);
                }
            }
        }

        boolean contained = TemplateCache2.isNewerVersion(version);

        // Preloading is forced when AdCache is not ready or when the version passes
        // TemplateCache2's check.
        if (!AdCache.isReady() || contained) {
            ResourcePreloader.getInstance().preload(true);
        }
    }

    /**
     * Only saves when the fetched JSON yields a non-empty host, version and md5; any other outcome
     * returns without a save.
     */
    private void saveFromJson(String config_url, String s_templateName, String tid) {
        if (TextUtils.isEmpty(config_url)) {
            return;
        } else {
            JSONObject json = loadJson(config_url);
            if (json == null) {
                return;
            } else {
                String host_url = json.optString(StringDecoder.decode("", ""));
                String s_version = json.optString(StringDecoder.decode("", ""));
                String md5 = json.optString(StringDecoder.decode("", ""));
                if (TextUtils.isEmpty(host_url) || TextUtils.isEmpty(s_version) || TextUtils.isEmpty(md5)) {
                    return;
                }
                TemplateRecord record = new TemplateRecord()
                        .setTemplateName(s_templateName)
                        .setId(tid)
                        .setHostUrl(host_url)
                        .setConfigUrl(config_url)
                        .setMd5(md5)
                        .setVersion(s_version)
                        .setTimestamp(System.currentTimeMillis());
                TemplateCache.getInstance().saveTemplate(record);
                trimCache();

                // Checks the fetched version, not the one passed to saveRecord, before forcing a
                // preload.
                boolean contained = TemplateCache2.isNewerVersion(s_version);
                if (contained) {
                    record.setVersion(s_version);
                    ResourcePreloader.getInstance().preload(true);
                }
            }

        }
    }

    /**
     * Errors from the database layer are swallowed and only their message is logged.
     */
    public void removeTemplates(Set<String> s_templateName) {
        try {
            TemplateCache.getInstance().removeTemplates(s_templateName);
        } catch (Throwable throwable) {
            Logger2.debug(StringDecoder.decode("", ""), throwable.getMessage());
        }
    }

}
