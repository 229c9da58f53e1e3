package app.core2;

/** What AdViewFactory keeps of the overlay view it made: whether the page has it shown (VisibilityShower, AdActionHandler). */
public final class ScriptBridge {
    public boolean visible;
}
