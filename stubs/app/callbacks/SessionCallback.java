// Stand-in for app.callbacks.SessionCallback, one ad format's minified mediation callback; it takes the calls every format's
// callback shares (BaseCallback).
package app.callbacks;

public interface SessionCallback extends BaseCallback {
}
