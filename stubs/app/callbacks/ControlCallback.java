// Stand-in for app.callbacks.ControlCallback, one ad format's minified mediation callback; it takes the calls every format's
// callback shares (BaseCallback).
package app.callbacks;

public interface ControlCallback extends BaseCallback {
}
