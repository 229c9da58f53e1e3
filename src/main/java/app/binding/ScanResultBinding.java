/*
 * Abstract binding for a scan result layout that holds nine views as final fields. They are the
 * root ConstraintLayout, the RecyclerView, a LinearLayout for the ad view, a clean button, text
 * and icon views, and allView, which is typed only as View.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScanResultBinding extends ViewDataBinding {
    /**
     * Declared as plain View, so callers get no widget-specific methods without a cast.
     */
    public final View allView;
    public final TextView allOneText;
    public final TextView cleanButton;
    public final AppCompatImageView moreIcon;
    public final RecyclerView recycler;
    public final LinearLayout scanAdView;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView skyOtherIcon;
    public final AppCompatImageView ssIcon;

    public ScanResultBinding(Object obj, View root, View allView, TextView allOneText, TextView cleanButton, AppCompatImageView moreIcon, RecyclerView recycler, LinearLayout scanAdView, ConstraintLayout rootLayout, AppCompatImageView skyOtherIcon, AppCompatImageView ssIcon) {
        super(obj, root, 0);
        this.allView = allView;
        this.allOneText = allOneText;
        this.cleanButton = cleanButton;
        this.moreIcon = moreIcon;
        this.recycler = recycler;
        this.scanAdView = scanAdView;
        this.rootLayout = rootLayout;
        this.skyOtherIcon = skyOtherIcon;
        this.ssIcon = ssIcon;
    }
}
