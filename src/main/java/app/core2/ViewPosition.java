package app.core2;

/** A view's position on screen, in dp, as its web view's page was last told it. */
public final class ViewPosition {
    public int x;
    public int y;
}
