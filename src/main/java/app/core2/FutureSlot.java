package app.core2;

/** The future a view ad's component is set into once it is built. */
public class FutureSlot extends Completer {
}
