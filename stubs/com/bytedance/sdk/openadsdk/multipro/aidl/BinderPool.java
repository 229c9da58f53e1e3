// Stands in for the Pangle SDK's binder pool (com.bytedance.sdk.openadsdk.multipro.aidl), not in the project.
// The pool binds the SDK's service in its own process; the SDK runs in the main process here (multi-process
// is off), so there is no service to bind and no binder to hand out.
package com.bytedance.sdk.openadsdk.multipro.aidl;

import android.content.Context;
import android.os.IBinder;

public class BinderPool {

    private static volatile BinderPool instance;

    private BinderPool() {
    }

    public static BinderPool getInstance(Context context) {
        if (instance == null) {
            synchronized (BinderPool.class) {
                if (instance == null) {
                    instance = new BinderPool();
                }
            }
        }
        return instance;
    }

    /** The binder of the given code; none, as no service process runs. */
    public IBinder queryBinder(int code) {
        return null;
    }
}
