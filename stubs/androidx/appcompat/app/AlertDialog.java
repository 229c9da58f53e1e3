// Stand-in for androidx.appcompat.app.AlertDialog (AppCompat): the platform alert dialog and its builder under
// AppCompat's name.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
