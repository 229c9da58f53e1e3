/*
 * Dialog click listener that ignores every click, shared through one static instance so callers
 * need not allocate their own.
 */
package app.util;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance;

    static {
        instance = new NoOpClickListener();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
