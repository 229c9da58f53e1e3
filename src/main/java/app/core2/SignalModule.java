package app.core2;

/** The ad loader graph's signal module: like the graph's other modules it holds no state; the graph makes its bindings. */
public class SignalModule {
}
