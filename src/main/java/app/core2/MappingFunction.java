/*
 * Maps an input in one of two ways, chosen by kind at construction. Kind 0 logs a StatusException,
 * then stores and returns a pair holding null and the builder's result. Any other kind returns the
 * target's settings.
 */
package app.core2;

import app.text.StringTable;
import app.util.DebugLog;

public final class MappingFunction implements Mapper {

    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object input) {

        switch (kind) {

            case 0: {

                // Kind 0 needs a StatusException input and a ResponseBuilder target; any other
                // types fail these casts.
                StatusException e = (StatusException) input;

                String tag = "";

                Logger2.errorWithThrowable(tag, e);

                String msg =
                        StringTable.decode(
                                "",
                                ""
                        );

                DebugLog.logChunked(msg);

                ResponseBuilder builder =
                        (ResponseBuilder) target;

                NullableItemPair result =
                        new NullableItemPair(
                                null,
                                builder.buildResult()
                        );

                // The pair is also left in builder.callback, so the builder keeps the last result
                // after apply returns.
                builder.callback = result;

                return builder.callback;
            }

            // The default shares the kind 1 path, so kinds such as 2 or -1 also call getSettings.
            default:
            case 1:

                return ((AbstractDataProvider) target).getSettings();
        }
    }

    public MappingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
