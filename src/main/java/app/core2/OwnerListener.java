/*
 * On every timeline result, ignores both arguments and sends empty message 22 to the owner's
 * player handler.
 */
package app.core2;

public final class OwnerListener implements TaskCallback2 {
    public final PlaylistManager owner;

    public OwnerListener(PlaylistManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onResult(MediaSourceCallbacks callbacks, Timeline timeline) {
        ((HandlerMessageSender) ((MessageTarget) this.owner.playerHolder).handler).sendEmpty(22);
    }
}
