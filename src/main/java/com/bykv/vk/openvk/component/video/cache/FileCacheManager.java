/*
 * Locates the cache's four subdirectories under a base directory and trims them when they hold too
 * many files. Each getter builds its path from baseDir on its first call, creates the directory if
 * it is missing and keeps the string, so setBaseDir must come before that first call to take
 * effect. cleanUp lists every subdirectory with its configured limit. For each one at or over its
 * limit, it keeps the newest files and deletes older ones that no live VideoDataSource or
 * CacheDownloadTask is using.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stringtable.StringDecoder;

public class FileCacheManager implements com.bykv.vk.openvk.component.video.api.cache.CacheManager {
    /**
     * Read only on each getter's first call; later changes do not move directories that are
     * already resolved.
     */
    private String baseDir = null;

    private String mainDirName = StringDecoder.decode("", "");
    private String mainDir = null;
    private String audioDirName = StringDecoder.decode("", "");
    private String audioDir = null;
    private String imageDirName = StringDecoder.decode("", "");
    private String imageDir = null;
    private String tempDirName = StringDecoder.decode("", "");
    private String tempDir = null;

    @Override
    public String getMainDir() {
        // The path is built and the directory created once, then reused; the other three getters
        // follow the same pattern.
        if (mainDir == null) {
            mainDir = baseDir + File.separator + mainDirName;
            File dir = new File(mainDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return mainDir;
    }

    public String getAudioDir() {
        if (audioDir == null) {
            audioDir = baseDir + File.separator + audioDirName;
            File dir = new File(audioDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return audioDir;
    }

    @Override
    public void setBaseDir(String baseDir) {
        this.baseDir = baseDir;
    }

    @Override
    public long getCacheSize(com.bykv.vk.openvk.component.video.api.media.VideoRequest request) {
        // A missing directory or file name yields 0 without any lookup.
        return (TextUtils.isEmpty(request.getDirPath()) || TextUtils.isEmpty(request.getFileName())) ? 0 :
                com.bykv.vk.openvk.component.video.media.CacheFiles.getCachedLength(request.getDirPath(), request.getFileName());
    }

    @Override
    public boolean isCached(com.bykv.vk.openvk.component.video.api.media.VideoRequest request) {
        // Counts as cached only when a file with exactly that name exists directly in the
        // request's directory.
        return !TextUtils.isEmpty(request.getDirPath()) && !TextUtils.isEmpty(request.getFileName()) &&
                new File(request.getDirPath(), request.getFileName()).exists();
    }

    @Override
    public String getImageDir() {
        if (imageDir == null) {
            imageDir = baseDir + File.separator + imageDirName;
            File dir = new File(imageDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return imageDir;
    }

    @Override
    public String getTempDir() {
        if (tempDir == null) {
            tempDir = baseDir + File.separator + tempDirName;
            File dir = new File(tempDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return tempDir;
    }

    @Override
    public synchronized void cleanUp() {
        com.bykv.vk.openvk.component.video.api.log.VideoLogger.info(StringDecoder.decode("", ""));
        com.bykv.vk.openvk.component.video.api.log.VideoLogger.info(baseDir);
        List<com.bykv.vk.openvk.component.video.api.cache.CacheDirInfo> cacheDirInfoList = buildCacheEntries();
        Set<String> activeFiles = null;
        for (com.bykv.vk.openvk.component.video.api.cache.CacheDirInfo entry : cacheDirInfoList) {
            File[] files = entry.getFiles();
            // A directory under its limit, or one that could not be listed, is left alone: with a
            // limit of 10, nine files stay untouched.
            if (files == null || files.length < entry.getLimit()) {
                continue;
            }

            // Active paths are gathered once, and only if some directory actually needs trimming.
            if (activeFiles == null) {
                activeFiles = collectActiveFilePaths();
            }

            // Keeps the newest limit minus 2 files: a limit of 10 with 12 files keeps 8 and
            // deletes the 4 oldest that are not active. A limit below 2 keeps none, so every
            // inactive file goes.
            int delCnt = entry.getLimit() - 2;
            if (delCnt < 0) {
                delCnt = 0;
            }

            deleteStaleFiles(entry.getFiles(), delCnt, activeFiles);
        }
    }

    /**
     * Pairs each subdirectory's current listing with its limit from VideoConfig; calling the
     * getters here also creates any missing directory.
     */
    private List<com.bykv.vk.openvk.component.video.api.cache.CacheDirInfo> buildCacheEntries() {
        List<com.bykv.vk.openvk.component.video.api.cache.CacheDirInfo> entries = new ArrayList<>();

        File mainDir = new File(getMainDir());
        File[] files = mainDir.listFiles();
        entries.add(new com.bykv.vk.openvk.component.video.api.cache.CacheDirInfo(files, com.bykv.vk.openvk.component.video.config.VideoConfig.getMainCacheLimit()));

        File imageDir = new File(getImageDir());
        File[] imageFiles = imageDir.listFiles();
        entries.add(new com.bykv.vk.openvk.component.video.api.cache.CacheDirInfo(imageFiles, com.bykv.vk.openvk.component.video.config.VideoConfig.getImageCacheLimit()));

        File audioDir = new File(getAudioDir());
        File[] audioFiles = audioDir.listFiles();
        entries.add(new com.bykv.vk.openvk.component.video.api.cache.CacheDirInfo(audioFiles, com.bykv.vk.openvk.component.video.config.VideoConfig.getAudioCacheLimit()));

        File tempDir = new File(getTempDir());
        File[] tempFiles = tempDir.listFiles();
        entries.add(new com.bykv.vk.openvk.component.video.api.cache.CacheDirInfo(tempFiles, com.bykv.vk.openvk.component.video.config.VideoConfig.getTempCacheLimit()));

        return entries;
    }

    /**
     * Collects the absolute paths of both the part file and the completed file for every request
     * held by an open data source or a download task, because either name may be on disk while it
     * is in use. Null entries are skipped.
     */
    private Set<String> collectActiveFilePaths() {
        Set<String> activePaths = new HashSet<>();
        for (com.bykv.vk.openvk.component.video.source.VideoDataSource dataSource : com.bykv.vk.openvk.component.video.source.VideoDataSource.sources.values()) {
            if (dataSource == null || dataSource.getVideoInfo() == null) {
                continue;
            }
            com.bykv.vk.openvk.component.video.api.media.VideoRequest videoRequest = dataSource.getVideoInfo();
            File partFile = com.bykv.vk.openvk.component.video.media.CacheFiles.getHashedFile(videoRequest.getDirPath(), videoRequest.getFileName());
            activePaths.add(partFile.getAbsolutePath());
            File completedFile = com.bykv.vk.openvk.component.video.media.CacheFiles.getFileInDir(videoRequest.getDirPath(), videoRequest.getFileName());
            activePaths.add(completedFile.getAbsolutePath());
        }

        for (com.bykv.vk.openvk.component.video.cache2.CacheDownloadTask task : com.bykv.vk.openvk.component.video.cache2.CacheManager.tasks.values()) {
            if (task == null || task.getModel() == null) {
                continue;
            }
            com.bykv.vk.openvk.component.video.api.media.VideoRequest videoRequest = task.getModel();
            File partFile = com.bykv.vk.openvk.component.video.media.CacheFiles.getHashedFile(videoRequest.getDirPath(), videoRequest.getFileName());
            activePaths.add(partFile.getAbsolutePath());
            File completedFile = com.bykv.vk.openvk.component.video.media.CacheFiles.getFileInDir(videoRequest.getDirPath(), videoRequest.getFileName());
            activePaths.add(completedFile.getAbsolutePath());
        }
        return activePaths;
    }

    /**
     * Sorts the listing newest first and deletes each file after the first delCount whose absolute
     * path is not in activeFiles; a null activeFiles deletes nothing.
     */
    private static void deleteStaleFiles(File[] files, int delCount, Set<String> activeFiles) {
        if (delCount < 0) {
            return;
        }
        try {
            // With no more files than delCount, there is nothing to delete.
            if (files != null && files.length > delCount) {
                // Newest first; files past the first delCount that are not in use get deleted.
                List<File> fileList = Arrays.asList(files);
                // Arrays.asList is backed by the array, so sorting reorders files in place; the
                // comparator returns the sign of o2 minus o1, which puts larger lastModified
                // values first.
                Collections.sort(fileList, new Comparator<File>() {
                    @Override
                    public int compare(File o1, File o2) {
                        long interval = o2.lastModified() - o1.lastModified();
                        return interval == 0 ? 0 : interval < 0 ? -1 : 1;
                    }
                });

                for (int i = delCount; i < fileList.size(); i++) {
                    File file = fileList.get(i);
                    // Absolute paths are compared because collectActiveFilePaths stores absolute
                    // paths.
                    if (activeFiles != null && !activeFiles.contains(file.getAbsolutePath())) {
                        fileList.get(i).delete();
                    }
                }
            }
        } catch (Throwable e) {
            // Any exception ends the pass and is only printed; deletions already made are not
            // undone.
            e.printStackTrace();
        }
    }
}
