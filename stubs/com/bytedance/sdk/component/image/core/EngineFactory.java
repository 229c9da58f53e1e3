// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image.core;

import android.content.Context;

import com.bytedance.sdk.component.image.ImageEngine;

public class EngineFactory {

    public static ImageEngine create(Context context, EngineConfig config) {
        return new ImageEngine(new RequestDispatcher(context, config));
    }
}
