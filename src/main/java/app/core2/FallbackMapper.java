package app.core2;

/** A failed signal or request answers with no value: the caller goes on without it. */
public class FallbackMapper implements Mapper {
    public static final FallbackMapper INSTANCE = new FallbackMapper(null, 0);

    public final Object owner;
    public final int kind;

    public FallbackMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object error) {
        return null;
    }
}
