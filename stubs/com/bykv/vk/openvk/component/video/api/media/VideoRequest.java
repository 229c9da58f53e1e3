// Stands in for the Pangle SDK's video request (com.bykv.vk.openvk.component.video.api.media), not in the project.
// What to fetch and where to keep it: made from an ad's video (the network is absent, so none is made).
package com.bykv.vk.openvk.component.video.api.media;

public class VideoRequest {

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
}
