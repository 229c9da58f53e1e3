/*
 * Provider that builds a new object on each get call: an ArrayDeque for kind 0, and a
 * JsMessageSender for any other kind.
 */
package app.core2;

import java.util.ArrayDeque;

public final class FactorySupplier3 implements Provider3 {
    public final int kind;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ArrayDeque();
            default:
                return new JsMessageSender();
        }
    }

    public FactorySupplier3(int kind) {
        this.kind = kind;
    }
}
