package app.core2;

/** Handles the cooldown of a request: the executor its work runs on and the cooldown's state machine. */
public class CooldownHandler {
    public final ListeningExecutorService executor;
    public final CooldownStateMachine stateMachine;

    public CooldownHandler(ListeningExecutorService executor, CooldownStateMachine stateMachine) {
        this.executor = executor;
        this.stateMachine = stateMachine;
    }
}
