package app.measurement;

/**
 * The type of EventProcessor.pendingState, a component field of the measurement core that nothing in the code builds or
 * reads; it holds no state of its own.
 */
public final class PendingState {
}
