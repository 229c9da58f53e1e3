package app.core2;

import android.view.ViewGroup;

/** Supplies the view group an ad is placed in (ViewProvider's second role, as ViewProviderFactory reads it). */
public interface ContainerViewProvider {
    ViewGroup get();
}
