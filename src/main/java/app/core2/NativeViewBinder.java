package app.core2;

import android.view.View;

/** Binds the view an ad is shown in to the loaded ad. */
public abstract class NativeViewBinder {
    public abstract void bindView(View view);
}
