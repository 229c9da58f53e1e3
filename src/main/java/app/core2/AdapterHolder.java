package app.core2;

/** Holds a mediation adapter and the listener that its calls report to. */
public class AdapterHolder {
    public Object adapter;
    public Object listener;
}
