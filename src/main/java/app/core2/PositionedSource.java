package app.core2;

/** The web view's client as its view-state handler moves it: the view's new top-left corner on screen. */
public interface PositionedSource {
    void setPosition(int left, int top);
}
