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

    public final InfoRequest owner;

    public DismissCancelListener(InfoRequest inforequest)
    {
        owner = inforequest;

    }
}
