// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (a view that may
// cover the ad without counting against it, and why).
package internal;

import android.view.View;

import adsession.FriendlyObstructionPurpose2;
import weakref.ViewReference;

public final class ViewRegistration {
    public final ViewReference viewRef;
    public final FriendlyObstructionPurpose2 purpose;

    public ViewRegistration(View view, FriendlyObstructionPurpose2 purpose) {
        this.viewRef = new ViewReference(view);
        this.purpose = purpose;
    }
}
