/*
 * Fills FileDetailBinding from an inflated view. VIEW_ID_MAP gives each view id a slot number, and
 * the constructor passes 12 (one more than the top slot, 11) and the map to ViewDataBinding.p,
 * then casts slots of the returned array into the parent's fields. dirtyFlags is set to 1 before
 * requestRebind and reset to 0 by executeBindings, which assigns no view values, so
 * hasPendingBindings is true only until that runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixratec.skyclean.R;

public final class FileDetailBindingImpl extends FileDetailBinding {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        FileDetailBindingImpl.VIEW_ID_MAP.put(R.id.one, 1);
        FileDetailBindingImpl.VIEW_ID_MAP.put(R.id.two, 2);
        FileDetailBindingImpl.VIEW_ID_MAP.put(R.id.name, 3);
        FileDetailBindingImpl.VIEW_ID_MAP.put(R.id.three, 4);
        FileDetailBindingImpl.VIEW_ID_MAP.put(R.id.size, 5);
        FileDetailBindingImpl.VIEW_ID_MAP.put(R.id.four, 6);
        FileDetailBindingImpl.VIEW_ID_MAP.put(R.id.modify, 7);
        FileDetailBindingImpl.VIEW_ID_MAP.put(R.id.modifyTime, 8);
        FileDetailBindingImpl.VIEW_ID_MAP.put(R.id.path, 9);
        FileDetailBindingImpl.VIEW_ID_MAP.put(R.id.cancel, 10);
        FileDetailBindingImpl.VIEW_ID_MAP.put(R.id.delete, 11);
    }

    public FileDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 12, FileDetailBindingImpl.VIEW_ID_MAP));
    }

    private FileDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots follow the map: R.id.cancel is 10, so bindings[10] becomes cancelText. Slot 0,
        // which no id uses, is the root RelativeLayout, and slots 1, 2, 4, 6 and 7 get no field.
        super(bindingComponent, view, (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[8],
                (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }
}
