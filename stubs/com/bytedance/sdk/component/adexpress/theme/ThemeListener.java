// Stands in for the Pangle SDK's theme listener (com.bytedance.sdk.component.adexpress.theme), not in the project.
package com.bytedance.sdk.component.adexpress.theme;

import android.app.Activity;

public interface ThemeListener {

    void onActivityDestroyed(Activity activity);

    int getActivityHash();
}
