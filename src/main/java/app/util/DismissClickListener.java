/*
 * Click listener that reopens the owning LongPressHandler's options dialog whichever button is
 * pressed, since the clicked index is ignored.
 */
package app.util;

import android.content.DialogInterface;

public final class DismissClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
            owner.showOptionsDialog();

    }

    public final LongPressHandler owner;

    public DismissClickListener(LongPressHandler inforequest)
    {
        owner = inforequest;

    }
}
