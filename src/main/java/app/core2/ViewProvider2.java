package app.core2;

import android.view.View;

public final class ViewProvider2 implements Provider3 {
    public final ViewContainer holder;


    public ViewProvider2(ViewContainer adsBannerContainer) {
        this.holder = adsBannerContainer;
    }

    @Override
    public final Object provide() {
        View view = this.holder.view;
        CodecUtil.checkNotNull(view);
        return view;
    }
}
