/*
 * Turns a media response node into a file description with a required primary URL, an optional
 * backup URL, and a width and height capped by the SDK's maximum video dimension setting. parse
 * returns null when the primary URL is missing or invalid. Otherwise it reads the size attributes
 * and scales them so that the longer side fits the cap while the aspect ratio is kept. The start
 * and end tracker sets begin empty, and parse does not fill them.
 */
package com.applovin.impl.ad;

import android.net.Uri;
import android.webkit.URLUtil;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.utils.AdResponse;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.Logger2;

import java.util.HashSet;
import java.util.Set;

/**
 This class represents a media file of a video ad.
 */
public class VastMediaFile {
    private Uri uri;
    private Uri backupUri;
    private int width;
    private int height;

    /**
     * Public final sets, left empty by parse; the getters return these same objects.
     */
    public final Set<TrackingEvent> startTrackers = new HashSet<>();
    public final Set<TrackingEvent> endTrackers = new HashSet<>();

    public static VastMediaFile parse(final AdResponse response, final SdkInstance sdk) {
        if (response == null) throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        if (sdk == null) throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        // Parse Media Attributes
        final AdResponse mediaNode = response.findChild(StringTable.StringDecoder.decode("", ""));
        // A missing child or a value that URLUtil rejects yields null after a warning, so every
        // returned file has a non-null uri.
        if (mediaNode == null || !URLUtil.isValidUrl(mediaNode.getValue())) {
            sdk.getLogger();
            if (Logger2.isEnabled()) {
                sdk.getLogger().warn(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            }
            return null;
        }

        final VastMediaFile file = new VastMediaFile();
        file.uri = Uri.parse(mediaNode.getValue());
        // An absent or invalid backup value just leaves backupUri null and does not fail the
        // parse.
        final AdResponse backupMediaNode = response.getChild(StringTable.StringDecoder.decode("", ""));
        if (backupMediaNode != null && URLUtil.isValidUrl(backupMediaNode.getValue())) {
            file.backupUri = Uri.parse(backupMediaNode.getValue());
        }

        // Attempt to parse and set this media file's width and height
        int width = 0;
        final String videoWidthString = response.getAttributes().get(StringTable.StringDecoder.decode("", ""));
        if (videoWidthString != null) {
            // Values of 0 or below count as absent and stay 0, which sends the size to the
            // fallback branch below.
            width = StringUtils.parseInt(videoWidthString) > 0 ? StringUtils.parseInt(videoWidthString) : 0;
        }

        int height = 0;
        final String videoHeightString = response.getAttributes().get(StringTable.StringDecoder.decode("", ""));
        if (videoHeightString != null) {
            height = StringUtils.parseInt(videoHeightString) > 0 ? StringUtils.parseInt(videoHeightString) : 0;
        }

        final int maxDimension = sdk.getSetting(SettingKey.MAX_VIDEO_DIMENSION);

        // Example with a cap of 1280: 2000x1000 has ratio 2.0, so width becomes 1280 and height
        // 640; 1000x2000 has ratio 0.5, so height becomes 1280 and width 640.
        if (width > 0 && height > 0) {
            // The longer side becomes at most maxDimension, the other side keeps the aspect ratio
            final double aspectRatio = (float) width / (float) height;

            // Square sizes take this branch, where Math.max simply returns width.
            if (width >= height) {
                // Landscape and square
                width = Math.min(Math.max(width, height), maxDimension);
                // The cast truncates, so the derived side can come out slightly below the exact
                // proportion when the float ratio is not exact.
                height = (int) (width / aspectRatio);
            } else {
                // Portrait
                height = Math.min(Math.max(width, height), maxDimension);
                // A portrait size already under the cap keeps its height, and width is recomputed
                // from the ratio.
                width = (int) (height * aspectRatio);
            }
        } else {
            // No valid dimensions were given, so both sides fall back to maxDimension
            width = maxDimension;
            height = maxDimension;
        }

        file.width = width;
        file.height = height;

        return file;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Only the primary URI can be replaced after parsing, and no validation is applied here.
     */
    public void setUri(final Uri uri) {
        this.uri = uri;
    }

    public Uri getBackupUri() {
        return backupUri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Set<TrackingEvent> getStartTrackers() {
        return startTrackers;
    }

    public Set<TrackingEvent> getEndTrackers() {
        return endTrackers;
    }


    @Override
    public String toString() {
        return StringTable.StringDecoder.decode("", "") + getUri() + StringTable.StringDecoder.decode("", "") + getBackupUri() + StringTable.StringDecoder.decode("", "") + getWidth() + StringTable.StringDecoder.decode("", "") + getHeight() + StringTable.StringDecoder.decode("", "");
    }
}
