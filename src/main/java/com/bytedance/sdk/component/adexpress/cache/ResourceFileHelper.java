package com.bytedance.sdk.component.adexpress.cache;

import com.bytedance.sdk.component.adexpress.core.manager.AdExpressManager;

import java.io.File;

/**
 * Where the express templates' files are kept: the cache dir of the context the SDK was set up with.
 */
class ResourceFileHelper {

    static File getRootDir() {
        return AdExpressManager.getInstance().getSettings().getContext().getCacheDir();
    }
}
