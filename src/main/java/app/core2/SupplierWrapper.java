/*
 * Supplies the Context held by a ContextHolder, both as the Provider3 value and as a typed
 * getValue. The holder is read on every call and passed through CodecUtil.checkNotNull.
 */
package app.core2;

import android.content.Context;

public final class SupplierWrapper implements Provider3 {

    public final ContextHolder holder;

    @Override
    public final Object get() {
        final Context value = holder.context;
        CodecUtil.checkNotNull(value);
        return value;
    }

    public final Context getValue() {
        final Context value = holder.context;
        CodecUtil.checkNotNull(value);
        return value;
    }

    public SupplierWrapper(final ContextHolder holder) {
        this.holder = holder;
    }
}
