// Stand-in for app.callbacks.VideoCallback, one ad format's minified mediation callback; it takes the calls every format's
// callback shares (BaseCallback).
package app.callbacks;

public interface VideoCallback extends BaseCallback {
}
