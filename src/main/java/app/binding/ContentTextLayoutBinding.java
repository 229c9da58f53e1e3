/*
 * Holds one TextView of a layout so callers can reach it directly; the constructor passes the root
 * on to ViewDataBinding with zero local fields to observe.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentTextLayoutBinding extends ViewDataBinding {

    public final TextView contentText;

    public ContentTextLayoutBinding(Object _bindingComponent, View _root, TextView contentText) {
        super(_bindingComponent, _root, 0);
        this.contentText = contentText;
    }
}
