/*
 * Returns the container view of the given ViewContainer, failing the not-null check if it is
 * missing; each get() reads the holder's field again.
 */
package app.core2;

import android.view.View;

public final class ViewProvider2 implements Provider3 {
    public final ViewContainer holder;


    public ViewProvider2(ViewContainer adsBannerContainer) {
        this.holder = adsBannerContainer;
    }

    @Override
    public final Object get() {
        View view = this.holder.container;
        CodecUtil.checkNotNull(view);
        return view;
    }
}
