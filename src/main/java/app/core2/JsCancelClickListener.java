/*
 * Dialog click handler that cancels the held JsResult whatever button index is passed, so the
 * page's JavaScript dialog call ends as cancelled.
 */
package app.core2;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsCancelClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsCancelClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.result.cancel();
    }
}
