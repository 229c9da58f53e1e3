// Stand-in for AndroidX Core's IconCompat: an icon given by a drawable resource of a package ("": the caller's own).
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.text.TextUtils;

public final class IconCompat {
    public final String resPackage;
    public final int resId;

    private IconCompat(String resPackage, int resId) {
        this.resPackage = resPackage;
        this.resId = resId;
    }

    /** The icon of a drawable resource. */
    public static IconCompat b(String resPackage, int resId) {
        return new IconCompat(resPackage, resId);
    }

    /** The platform icon, the resource looked up in the given package or else the context's own. */
    public Icon toIcon(Context context) {
        return Icon.createWithResource(TextUtils.isEmpty(resPackage) ? context.getPackageName() : resPackage, resId);
    }
}
