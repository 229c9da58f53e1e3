package app.core2;

/** Hands a PendingCounter's ready engine on to one of the keys it gave out; kind is the variant its maker asks for. */
public class CounterCallback implements ResultCallback8 {
    public final PendingCounter owner;
    public final OnceRunner key;
    public final int kind;

    public CounterCallback(PendingCounter owner, OnceRunner key, int kind) {
        this.owner = owner;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void onResult(Object engine) {
        ((Completer) this.key.state).complete(engine);
    }
}
