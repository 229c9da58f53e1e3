// Stands in for an obfuscated start-up helper of the Pangle SDK's video module (com.bykv.vk.openvk.component.video.api.f.a_2), not in the project.
// The video module would take the context here; the ad SDK never starts it, so there is nothing to set up.
package com.bykv.vk.openvk.component.video.api.f;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    public static void a(Context context) {
    }
}
