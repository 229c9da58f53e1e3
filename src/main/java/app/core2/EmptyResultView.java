package app.core2;

import android.view.View;

import java.util.Collections;
import java.util.Set;

/**
 *
 * A {@link BaseViewAd} whose result is always built from an empty set.
 *
 */
public final class EmptyResultView extends BaseViewAd {
    public EmptyResultView(View view, JsonEntry jsonEntryView) {
        super(
            view,
            null,
            ViewDefaults.DEFAULT,
            jsonEntryView
        );
    }

    @Override
    public ListenerSet createEmptyResult(Set set) {
        return new ListenerSet(
            Collections.emptySet()
        );
    }
}
