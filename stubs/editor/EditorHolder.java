// Stand-in for a minified class of a bundled library whose step shares app.api.internal.TaggedRunnable (R8 merged
// them): a text view in a scroll view with a cursor, scrolled to the cursor's line. Nothing here posts that step.
package editor;

import android.widget.ScrollView;
import android.widget.TextView;

public final class EditorHolder {
    public final Owner owner;

    public EditorHolder(Owner owner) {
        this.owner = owner;
    }

    /** The text view, its scroll view and the cursor offset in its text. */
    public static final class Owner {
        public TextView textView;
        public ScrollView scrollView;
        public int cursorOffset;
    }
}
