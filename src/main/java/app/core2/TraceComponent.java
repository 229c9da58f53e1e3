package app.core2;

/** A request component that can start a trace of its ad load (AbstractAdLoader starts one when sampling is on). */
public interface TraceComponent {
    AdFormat newTrace();
}
