// Stand-in for app.callbacks.PlaybackCallback, one ad format's minified mediation callback; it takes the calls every format's
// callback shares (BaseCallback).
package app.callbacks;

public interface PlaybackCallback extends BaseCallback {
}
