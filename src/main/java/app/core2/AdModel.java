/*
 * Wraps one AdOverlayInfo in a final field set at construction.
 */
package app.core2;

public class AdModel {
    public final AdOverlayInfo info;

    public AdModel(AdOverlayInfo info) {
        this.info = info;
    }
}
