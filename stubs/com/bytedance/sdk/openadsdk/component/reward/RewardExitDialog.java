// Stands in for the Pangle SDK's reward video exit dialog (com.bytedance.sdk.openadsdk.component.reward), not in the
// project: the one dialog a reward video page shows while it exits; the page that would show it is absent, so it
// only lets go of a dialog it was given.
package com.bytedance.sdk.openadsdk.component.reward;

import android.app.Dialog;
import android.content.Context;

public class RewardExitDialog {

    private static RewardExitDialog instance;
    private Dialog dialog;

    private RewardExitDialog() {
    }

    public static synchronized RewardExitDialog getInstance(Context context) {
        if (instance == null) {
            instance = new RewardExitDialog();
        }
        return instance;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
