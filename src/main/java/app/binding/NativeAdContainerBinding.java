/*
 * Base binding that holds nine final view references, which a concrete layout binding looks up and
 * passes in. Subclasses such as ActivityPictureBinding pass their id-table slots in this
 * constructor's parameter order, so the order of the two must stay aligned.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the picture screen: the media list, its title and buttons, the size text and the container
 * that a native ad goes into.
 */
public abstract class NativeAdContainerBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final AppCompatImageView backButton;
    public final TextView titleText;
    public final AppCompatImageView selectAllButton;
    public final TextView selectAllText;
    public final TextView tvSize;
    public final TextView tvUnit;
    public final RecyclerView recyclerView;
    public final TextView cleanButton;

    public NativeAdContainerBinding(Object _bindingComponent, View _root, FrameLayout adContainer, AppCompatImageView backButton, TextView titleText, AppCompatImageView selectAllButton, TextView selectAllText, TextView tvSize, TextView tvUnit, RecyclerView recyclerView, TextView cleanButton) {
        // 0 is the count of observed fields: this binding tracks no observable variables.
        super(_bindingComponent, _root, 0);
        // Each field is assigned once here and never changes afterwards, so callers may hold on to
        // the views.
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.titleText = titleText;
        this.selectAllButton = selectAllButton;
        this.selectAllText = selectAllText;
        this.tvSize = tvSize;
        this.tvUnit = tvUnit;
        this.recyclerView = recyclerView;
        this.cleanButton = cleanButton;
    }
}
