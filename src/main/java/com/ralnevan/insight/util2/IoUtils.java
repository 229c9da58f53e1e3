/*
 * Closes resources without letting a failure reach the caller, and forwards a tagged event to a
 * static method that is looked up by name through ReflectUtils.
 */
package com.ralnevan.insight.util2;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.ZipFile;

import com.ralnevan.insight.util.ReflectUtils;

import strings.StringDecoder;

public final class IoUtils {
    /**
     * A null argument does nothing, and catching Throwable swallows runtime errors from close as
     * well.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignore) {
            }
        }
    }

    public static void logEvent(String tag, int event) {
        // The class and method names both come from StringDecoder; the arguments are the tag, the
        // boxed event and two -1 values.
        ReflectUtils.invokeStaticByName(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            new Object[]{tag, event, -1, -1});
    }

    /**
     * Unlike closeQuietly, only IOException is caught here, so runtime exceptions from close still
     * propagate.
     */
    public static void closeZipQuietly(ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        } catch (IOException ignore) {
        }
    }
}
