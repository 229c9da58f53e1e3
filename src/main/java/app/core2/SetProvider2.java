/*
 * A supplier that picks its result by kind. Kind 0 delegates to a scheduler factory and kind 1
 * wraps a merged set in a ListenerSet. Kind 2, or any other value, gives a one-key set when the
 * envelope has a payload and an empty set when it doesn't.
 */
package app.core2;

import app.text.StringTable;

import java.util.Collections;
import java.util.Set;

public final class SetProvider2 implements Provider3 {

    public final int kind;
    public final Supplier source;

    @Override
    public final Object get() {

        switch (kind) {

            case 0:
                return ((SchedulerFactory) source).get();

            case 1: {

                Set set =
                        ((SetMerger) source).get();

                return new ListenerSet(set);
            }

            case 2:
            default: {

                Set result;

                StateEnvelope envelope =
                        ((SupplierWrapper) source).getValue();

                // Only the presence of a payload matters, so any non-null payload yields the same
                // single-element set.
                if (envelope.payload != null) {

                    String key =
                            StringTable.decode(
                                    "",
                                    ""
                            );

                    // Collections.singleton and emptySet both return immutable sets, so callers
                    // can't add to the result.
                    result = Collections.singleton(key);

                } else {

                    result = Collections.emptySet();
                }

                CodecUtil.checkNotNull(result);

                return result;
            }
        }
    }

    public SetProvider2(Supplier source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
