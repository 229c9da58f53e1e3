// Stands in for the Pangle SDK's video cache folder record (com.bykv.vk.openvk.component.video.api.cache), not in the project.
package com.bykv.vk.openvk.component.video.api.cache;

import java.io.File;

/** The files of one cache folder and how many of them it keeps. */
public class CacheDirInfo {

    private final File[] files;
    private final int limit;

    public CacheDirInfo(File[] files, int limit) {
        this.files = files;
        this.limit = limit;
    }

    public File[] getFiles() {
        return files;
    }

    public int getLimit() {
        return limit;
    }
}
