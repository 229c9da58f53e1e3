// Stands in for the Pangle SDK's reward video close dialog (com.bytedance.sdk.openadsdk.component.reward), not in the
// project: the one dialog a full-screen video page shows while it closes; the page that would show it is absent, so
// it only lets go of a dialog it was given.
package com.bytedance.sdk.openadsdk.component.reward;

import android.app.Dialog;
import android.content.Context;

public class RewardCloseDialog {

    private static RewardCloseDialog instance;
    private Dialog dialog;

    private RewardCloseDialog() {
    }

    public static synchronized RewardCloseDialog getInstance(Context context) {
        if (instance == null) {
            instance = new RewardCloseDialog();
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
