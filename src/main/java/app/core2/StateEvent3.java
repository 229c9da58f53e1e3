package app.core2;

/** Hands a session's component holder to a session listener; kind is the variant its maker asks for (3, the only one made). */
public final class StateEvent3 implements Accepter {
    public final ComponentHolder holder;
    public final int kind;

    public StateEvent3(ComponentHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        ((ResultCallback3) listener).onSession(this.holder);
    }
}
