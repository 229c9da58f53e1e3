// Stand-in for androidx.appcompat.widget.AppCompatImageView (AndroidX AppCompat): an ImageView; the AppCompat
// tinting back-port is not needed on the platform versions the app runs on.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context) {
        super(context);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
