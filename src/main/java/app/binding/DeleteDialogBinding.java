/*
 * Abstract binding for the dialog. It holds its two TextView buttons as final fields, which the
 * constructor sets once. The subclass supplies the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DeleteDialogBinding extends ViewDataBinding {
    public final TextView cancelButton;
    public final TextView deleteButton;

    public DeleteDialogBinding(Object obj, View root, TextView cancelButton, TextView deleteButton) {
        super(obj, root, 0);
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
    }
}
