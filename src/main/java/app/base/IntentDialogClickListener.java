/*
 * A dialog click handler that runs the subclass's start method and then dismisses the dialog,
 * which the finally block guarantees.
 */
package app.base;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.Build;

public abstract class IntentDialogClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        try {
            this.start();
        }
        catch (ActivityNotFoundException ex) {
            final String decode = StringTable.StringDecoder.decode("", "");
            final String decode2 = StringTable.StringDecoder.decode("", "");
            String s;
            if (true == Build.FINGERPRINT.contains(StringTable.StringDecoder.decode("", ""))) {
                s = decode2;
            }
            else {
                s = decode;
            }
            android.util.Log.e(StringTable.StringDecoder.decode("", ""), s, ex);
        }
        finally {
            dialogInterface.dismiss();
        }
    }

    public abstract void start();
}
