// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (a weak
// reference to a view that can be dropped).
package weakref;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
