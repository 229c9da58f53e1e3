// Stands in for the Pangle SDK's video request (com.bykv.vk.openvk.component.video.api.media), not in the project.
// What to fetch and where to keep it: made from an ad's video (the network is absent, so none is made).
package com.bykv.vk.openvk.component.video.api.media;

import java.util.HashMap;
import java.util.Map;

public class VideoRequest {

    /** How many times this video was asked for before; reported when above zero. */
    public int count;

    /** The kind of player that played it, as the player reports it. */
    public int playerType;

    /** How the page plays the video: 1 while its page is in front and no end card shows. */
    public int playMode;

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
    private int width;
    private int height;
    private long startPosition;
    private boolean looping;
    private int playerKind;
    private int businessType;
    private String rit;
    private String requestId;
    private String playerTag;
    private boolean muteStart;
    private String videoModel;
    private String videoExtra;
    private boolean autoPlay;

    /** A request for an ad's video: its url and the name its file is kept under (from the video's parameters), in dirPath. */
    public VideoRequest(String dirPath, VideoParams params) {
        this.dirPath = dirPath;
        this.cacheDir = dirPath;
        this.primaryParams = params;
        if (params != null) {
            this.url = params.getUrl();
            this.fileHash = params.getCacheKey();
        }
    }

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

    /** The size of the view the video plays in. */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Where play starts, in milliseconds. */
    public long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public boolean isLooping() {
        return looping;
    }

    /** The kind of player asked for; -2 and 1 name players the SDK does not make itself. */
    public int getPlayerKind() {
        return playerKind;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /** The ad slot the video plays for. */
    public void setRit(String rit) {
        this.rit = rit;
    }

    public void setVideoModel(String videoModel) {
        this.videoModel = videoModel;
    }

    public void setVideoExtra(String videoExtra) {
        this.videoExtra = videoExtra;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setPlayerTag(String playerTag) {
        this.playerTag = playerTag;
    }

    /** Whether play starts without sound. */
    public void setMuteStart(boolean muteStart) {
        this.muteStart = muteStart;
    }
}
