// Stands in for the Pangle SDK's MIME helper (com.bytedance.sdk.component.utils), not in the project.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    /** The MIME type a URL's file extension names; null when it names none the system knows. */
    public static String getMimeType(Context context, String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
