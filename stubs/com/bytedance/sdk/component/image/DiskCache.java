// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

import com.bytedance.sdk.component.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/** Image bytes kept as files in one folder, oldest dropped first once the folder outgrows its limit. */
public class DiskCache {

    private final File dir;
    private final long maxSize;

    public DiskCache(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
        dir.mkdirs();
    }

    public synchronized Object get(String key) {
        if (key == null) {
            return null;
        }
        File file = new File(dir, key);
        byte[] data = FileUtils.readBytes(file);
        if (data != null) {
            file.setLastModified(System.currentTimeMillis());
        }
        return data;
    }

    public synchronized boolean put(String key, byte[] data) {
        if (key == null || data == null) {
            return false;
        }
        File tmp = new File(dir, key + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(data);
        } catch (Exception e) {
            tmp.delete();
            return false;
        }
        boolean stored = tmp.renameTo(new File(dir, key));
        trim();
        return stored;
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= maxSize) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (total <= maxSize) {
                break;
            }
            total -= f.length();
            f.delete();
        }
    }
}
