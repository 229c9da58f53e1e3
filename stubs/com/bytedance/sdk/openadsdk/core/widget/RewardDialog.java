// Stands in for the Pangle SDK's reward page dialog (com.bytedance.sdk.openadsdk.core.widget), not in the project:
// a plain dialog over the page.
package com.bytedance.sdk.openadsdk.core.widget;

import android.app.Dialog;
import android.content.Context;

public class RewardDialog extends Dialog {

    public RewardDialog(Context context) {
        super(context);
    }
}
