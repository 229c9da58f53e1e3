package app.core2;

/** A pending action's task over its state holder, of the kind it was made with. */
public final class StateTask {
    public final StateHolder holder;
    public final int kind;

    public StateTask(StateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
