/*
 * Dialog click listener that makes the owning action fail with a fixed message, whichever button
 * was pressed.
 */
package app.core2;

import android.content.DialogInterface;

import app.text.MessageBuilder;

public final class ClickHandler2 implements DialogInterface.OnClickListener {

    public ClickHandler2(BaseAction outer) {
        this.outer = outer;
    }

    public final BaseAction outer;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        outer.fail(MessageBuilder.build("", ""));
    }
}
