// Stands in for the Pangle SDK's holder of the application context (com.bytedance.sdk.component.adexpress), not in the project.
package com.bytedance.sdk.component.adexpress;

import android.content.Context;

public class ContextHolder {

    private static Context context;

    public static Context getContext() {
        return context;
    }
}
