/*
 * Supplies the application package name by taking a Context from the wrapped supplier and reading
 * getPackageName from it.
 */
package androidx.lifecycle;

import android.content.Context;

import java.util.Objects;

import stringtable.StringDecoder;

public final class PackageNameProvider implements app.core2.Supplier {
    public Object contextProvider;

    public PackageNameProvider(app.core2.Supplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // A supplier that yields something other than a Context fails with ClassCastException. A
        // null package name raises NullPointerException with a decoded message.
        return Objects.requireNonNull(((Context) ((app.core2.Supplier) this.contextProvider).get()).getPackageName(), StringDecoder.decode("", ""));
    }
}
