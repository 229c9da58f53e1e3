/*
 * Copies a StackTraceDeduper's maxRepeats once at construction and passes that number to
 * onStatusChanged of the OverlayListener2 it receives. Later changes to the deduper are not seen.
 */
package app.core2;

import ad.overlay.OverlayListener2;

public final class IntSetterConsumer implements EventConsumer {

    public final int mode;

    @Override
    public final void onResult(Object object) {

        int value = this.mode;

        ((OverlayListener2) object).onStatusChanged(value);
    }

    public IntSetterConsumer(StackTraceDeduper deduper) {
        this.mode = deduper.maxRepeats;
    }
}
