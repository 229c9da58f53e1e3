package app.core2;

/**
 * What a signal whose collection failed answers instead (ServiceFactory6's cookie signal): no value, the empty
 * string that SignalCollector also answers when there is no cookie manager.
 */
public class FallbackFunction implements Mapper {
    public final Futures owner;
    public final int kind;

    public FallbackFunction(Futures owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object error) {
        return "";
    }
}
