package app.core2;

/** The frame-rate controller's vsync timing strategy: one shared default, taken when a display can be read. */
public class FrameRateStrategy {
    public static final FrameRateStrategy DEFAULT = new FrameRateStrategy();
}
