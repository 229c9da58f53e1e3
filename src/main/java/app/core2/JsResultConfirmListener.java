/*
 * Confirms a WebView JavaScript dialog's JsResult on any button press, since onClick ignores which
 * button was pressed.
 */
package app.core2;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultConfirmListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
        return;
    }
    public JsResultConfirmListener(JsResult jsResult) {
        this.result = jsResult;
        return;
    }
}
