// Stands in for the Pangle SDK's express-render config (com.bytedance.sdk.component.adexpress.core.manager), not in the project.
package com.bytedance.sdk.component.adexpress.core.manager;

import android.content.Context;

public class ExpressConfig {

    private Context context;
    private int webViewPoolSize;

    public Context getContext() {
        return context;
    }

    public int getWebViewPoolSize() {
        return webViewPoolSize;
    }
}
