/*
 * Chooses by kind what get returns, and only case 0 treats its source as a Supplier.
 */
package app.core2;

import java.util.Collections;

/** Case 0 binds its source's header callback; case 2 the module's one-entry listener set. */
public final class ImageCropperFactory implements Provider3 {
    public final Object source;
    public final int kind;

    public ImageCropperFactory(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Other kinds never cast, so their source may be any module object.
                return ((Supplier) this.source).get();
            default:
                // Every kind but 0 builds a new one-entry set on each call, registered on the
                // listener executor.
                return Collections.singleton(new ListenerRegistration(this.source, BackgroundExecutors.listenerExecutor));
        }
    }
}
