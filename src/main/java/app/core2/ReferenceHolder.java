/*
 * Provider that reads the holder's current WeakReference on each call and returns the reference
 * itself, not its referent, after passing it to CodecUtil.checkNotNull.
 */
package app.core2;

import java.lang.ref.WeakReference;

public final class ReferenceHolder implements Provider3 {

    public final ConfigHolder3 holder;

    public ReferenceHolder(ConfigHolder3 holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        WeakReference ref = holder.reference;
        CodecUtil.checkNotNull(ref);
        return ref;
    }
}
