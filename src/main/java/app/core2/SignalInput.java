package app.core2;

/** What ResultMapper's size signal is computed from; SizeSignalSource starts it at once, with no value. */
public interface SignalInput {
}
