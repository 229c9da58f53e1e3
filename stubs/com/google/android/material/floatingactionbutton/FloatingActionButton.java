// Stand-in for Material's FloatingActionButton (minified member names as its callers use them): a round button
// that shows and hides, telling a listener when it has.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    /** Shows the button and tells the listener. */
    public final void m(a_2 listener, boolean fromUser) {
        setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.b();
        }
    }

    /** Told when the button has been hidden (a) or shown (b). */
    public abstract static class a_2 {
        public void a(FloatingActionButton fab) {
        }

        public void b() {
        }
    }
}
