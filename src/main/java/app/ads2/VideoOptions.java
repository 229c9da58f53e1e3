/*
 * Copies three flags from consent parameters when constructed: enabled becomes custom controls,
 * restricted becomes start muted, verbose becomes click to expand; a null argument throws
 * NullPointerException.
 */
package app.ads2;

import app.remote2.ConsentParams;

public final class VideoOptions {
    public final boolean customControlsRequested;
    public final boolean startMuted;
    public final boolean clickToExpandRequested;

    public VideoOptions(ConsentParams consentParams) {
        this.customControlsRequested = consentParams.enabled;
        this.startMuted = consentParams.restricted;
        this.clickToExpandRequested = consentParams.verbose;
    }
}
