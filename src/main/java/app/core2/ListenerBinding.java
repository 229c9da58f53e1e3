package app.core2;

/** A view ad's render state bound to the ad web view whose events it listens to. */
public class ListenerBinding {
    public final RenderState state;
    public final Config view;

    public ListenerBinding(RenderState state, Config view) {
        this.state = state;
        this.view = view;
    }
}
