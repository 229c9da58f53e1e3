// Stands in for the Pangle SDK's video request (com.bykv.vk.openvk.component.video.api.media), not in the project.
// What to fetch and where to keep it: made from an ad's video (the network is absent, so none is made).
package com.bykv.vk.openvk.component.video.api.media;

import java.util.HashMap;
import java.util.Map;

public class VideoRequest {

    /** How many times this video was asked for before; reported when above zero. */
    public int count;

    private String url;
    private String alternateUrl;
    private String fileHash;
    private String dirPath;
    private String cacheDir;
    private int preloadSize;
    private boolean fullDownload;
    private int connectTimeout;
    private int readTimeout;
    private int writeTimeout;
    private int cacheStatus;
    private int flags;
    private int formatType;
    private int sourceType;
    private boolean alternate;
    private VideoParams primaryParams;
    private VideoParams alternateParams;
    private final Map<String, Object> tags = new HashMap<>();

    public String getUrl() {
        return url;
    }

    public String getAlternateUrl() {
        return alternateUrl;
    }

    /** The name the video's file is kept under: the hash of its url. */
    public String getFileHash() {
        return fileHash;
    }

    public String getFileName() {
        return fileHash;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    /** How many bytes to fetch ahead of play. */
    public int getPreloadSize() {
        return preloadSize;
    }

    public boolean isFullDownload() {
        return fullDownload;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public int getCacheStatus() {
        return cacheStatus;
    }

    public void setCacheStatus(int cacheStatus) {
        this.cacheStatus = cacheStatus;
    }

    public int getFlags() {
        return flags;
    }

    public int getFormatType() {
        return formatType;
    }

    public int getSourceType() {
        return sourceType;
    }

    /** Whether the alternate stream is the one played. */
    public boolean isAlternate() {
        return alternate;
    }

    public VideoParams getPrimaryParams() {
        return primaryParams;
    }

    public VideoParams getAlternateParams() {
        return alternateParams;
    }

    /** The size of the stream played, from its parameters. */
    public long getFileSize() {
        VideoParams params = alternate ? alternateParams : primaryParams;
        return params == null ? 0 : params.getSize();
    }

    /** What the requester attached under a key (the ad, its slot). */
    public Object getTag(String key) {
        return tags.get(key);
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }
}
