// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (the settings
// observer that refreshes the media volume when the system settings change).
package devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import internal.VolumeController;

public final class VolumeObserver extends ContentObserver {
    public final Context context;
    private final VolumeController controller;

    public VolumeObserver(Handler handler, Context context, VolumeController controller) {
        super(handler);
        this.context = context;
        this.controller = controller;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        controller.update(context);
    }
}
