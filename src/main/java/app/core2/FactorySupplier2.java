/*
 * Supplies a value chosen by kind: kind 0 gives a string-table message, and any other kind gives a
 * new FallbackFactory on each call.
 */
package app.core2;

import stringtable.MessageBuilder;

public final class FactorySupplier2 implements Provider3 {

    public final int kind;

    public FactorySupplier2(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return MessageBuilder.build("", "");
            default:
                return new FallbackFactory();
        }
    }
}
