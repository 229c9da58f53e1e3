/*
 * Abstract data-binding holder for a file-details layout that keeps six TextViews as public final
 * fields. FileDetailBindingImpl chooses which inflated view goes into each field and passes them
 * positionally in this constructor's order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FileDetailBinding extends ViewDataBinding {
    public final TextView cancelText;
    public final TextView deleteText;
    public final TextView modifyTimeText;
    public final TextView nameText;
    public final TextView pathText;
    public final TextView sizeText;

    public FileDetailBinding(
            Object bindingComponent,
            View root,
            TextView cancelText,
            TextView deleteText,
            TextView modifyTimeText,
            TextView nameText,
            TextView pathText,
            TextView sizeText) {
        // The 0 tells ViewDataBinding that this binding observes no observable fields.
        super(bindingComponent, root, 0);
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.modifyTimeText = modifyTimeText;
        this.nameText = nameText;
        this.pathText = pathText;
        this.sizeText = sizeText;
    }
}
