/*
 * Gathers the playable media files of a linear creative from an ad response. When the caller
 * passes the previous result back in, files are appended to that same list across calls. parse
 * walks the MediaFile children of the MediaFiles element and keeps each one that
 * VastMediaFile.parse returns.
 */
package com.applovin.impl.ad;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.AdResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the media files of a linear creative.
 */
public class VastTrackingParser {

    private static final String MEDIA_FILES = "MediaFiles";
    private static final String MEDIA_FILE = "MediaFile";

    private final List<VastMediaFile> mediaFiles = new ArrayList<>();

    public static VastTrackingParser parse(final AdResponse response, final VastTrackingParser previous,
                                           final AdResponseContext adResponseContext, final SdkInstance sdk) {
        // Because previous is reused, files from several responses pile up in document order and
        // duplicates are kept. A null response, or one without MediaFiles, adds nothing.
        final VastTrackingParser parser = previous != null ? previous : new VastTrackingParser();
        final AdResponse mediaFiles = response != null ? response.findChild(MEDIA_FILES) : null;
        if (mediaFiles != null) {
            for (final AdResponse mediaFile : mediaFiles.getChildren(MEDIA_FILE)) {
                final VastMediaFile file = VastMediaFile.parse(mediaFile, sdk);
                if (file != null) {
                    // A null from VastMediaFile.parse drops only that entry, and the remaining
                    // files are still read.
                    parser.mediaFiles.add(file);
                }
            }
        }
        return parser;
    }

    public List<VastMediaFile> getMediaFiles() {
        // Returns the live list, so a caller that changes it changes this parser's contents.
        return mediaFiles;
    }
}
