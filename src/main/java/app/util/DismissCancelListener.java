/*
 * Cancel listener that reopens the owning LongPressHandler's options dialog whenever the dialog is
 * cancelled, such as by a back press.
 */
package app.util;

import android.content.DialogInterface;

public final class DismissCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    @Override
    public final void onCancel(DialogInterface dialoginterface)
    {
        owner.showOptionsDialog();

    }

    public final LongPressHandler owner;

    public DismissCancelListener(LongPressHandler inforequest)
    {
        owner = inforequest;

    }
}
