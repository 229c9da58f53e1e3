/*
 * Caches child-view lookups for each parent view and offers chained setters for image and text
 * children. One shared instance is held in SingletonHolder.
 */
package app.clean;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolderHelper {

    public static final class SingletonHolder {
        public static final ViewHolderHelper instance = new ViewHolderHelper();
    }

    // child views are cached in a SparseArray kept as the parent view's tag
    public final <T extends View> T findView(View view, int childId) {
        // The parent's tag must be null or a SparseArray. Any other tag makes this cast throw
        // ClassCastException.
        SparseArray sparseArray = (SparseArray) view.getTag();
        if (sparseArray == null) {
            sparseArray = new SparseArray();
            view.setTag(sparseArray);
        }
        T childView = (T) sparseArray.get(childId);
        // An id with no match stores null. A later get then returns null again, so the search is
        // repeated on each call.
        if (childView == null) {
            childView = (T) view.findViewById(childId);
            sparseArray.put(childId, childView);
        }
        return childView;
    }

    public final ViewHolderHelper setImage(View view, int id, Drawable drawable) {
        // The id must name an ImageView, or the assignment throws ClassCastException. A missing
        // view gives NullPointerException. Returning this lets setText follow in one chain.
        ImageView imageView = this.findView(view, id);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public final ViewHolderHelper setText(View view, int id, String text) {
        TextView textView = this.findView(view, id);
        textView.setText(text);
        return this;
    }

}
