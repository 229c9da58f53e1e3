/*
 * Stateless mapper that casts its input to NullableItemPair; other non-null types fail. One shared
 * instance serves all callers.
 */
package app.core2;

public final class ResultCaster
implements Mapper {
    public static final ResultCaster instance = new ResultCaster();

    public ResultCaster() {
    }

    @Override
    public final Object apply(Object object) {
        return (NullableItemPair)object;
    }
}
