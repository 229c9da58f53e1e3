/*
 * Maps an ad size to a display mode made of a type code and two size values, testing the size's
 * flags in a fixed order.
 */
package app.core2;

import app.remote2.AdSize;

public final class ConnectionMode {
    public static ConnectionMode fromSettings(AdSize adSize) {
        // The order settles conflicts: a size that is both fluid and anchored gives type 3. Width
        // and height are used only when none of the three flags is set, so 320 by 50 gives (1,
        // 320, 50).
        if (adSize.fluid) {
            return new ConnectionMode(3, 0, 0);
        }
        if (adSize.anchored) {
            return new ConnectionMode(2, 0, 0);
        }
        if (adSize.fixedSize) {
            return none();
        }
        return of(adSize.width, adSize.height);
    }
    
    public ConnectionMode(final int type, final int sizeA, final int sizeB) {
        super();
        this.type = type;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
    }
    
    /**
     * Type 0 with both sizes zero; WebViewLoader uses it for its web view.
     */
    public static ConnectionMode none() {
        return new ConnectionMode(0, 0, 0);
    }
    
    public static ConnectionMode of(final int n, final int n2) {
        return new ConnectionMode(1, n, n2);
    }
    
    public final boolean isType3() {
        return this.type == 3;
    }

    /** Whether the view has no size of its own and fills the screen (the mode of an ad size with none). */
    public final boolean isFullScreen() {
        return this.type == 0;
    }
    
    public final int type;
    public final int sizeA;
    public final int sizeB;
}
