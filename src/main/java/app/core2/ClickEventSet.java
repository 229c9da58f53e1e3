package app.core2;

import java.util.Set;

/** The listeners told when an ad is clicked (each on its executor). */
public class ClickEventSet extends ListenerRegistry3 {
    public ClickEventSet(Set listeners) {
        super(listeners);
    }

    public final void notifyClick() {
        dispatchEvent(ClickEvent.INSTANCE);
    }
}
