/*
 * Static helpers that judge whether an Android view can be seen, giving a reason string when it
 * cannot, and that walk up through its parent views.
 */
package com.iab.omid.library.applovin.utils;

import android.view.View;
import android.view.ViewParent;

public final class ViewHelper {
    public static float getElevation(View view) {
        return view.getZ();
    }

    public static boolean hasNoObstruction(View view) {
        return getObstructionReason(view) == null;
    }

    // Returns null when the view is attached, visible and not fully transparent
    public static String getObstructionReason(View view) {
        // Detachment is checked first, so a detached view gets that reason whatever its
        // visibility; alpha is read only on this view, not its ancestors.
        if (!view.isAttachedToWindow()) {
            return StringTable.StringDecoder.decode("", "");
        } else {
            switch (view.getVisibility()) {
                case View.GONE:
                    return StringTable.StringDecoder.decode("", "");
                case View.INVISIBLE:
                    return StringTable.StringDecoder.decode("", "");
                case View.VISIBLE:
                    if (view.getAlpha() == 0.0f) {
                        return StringTable.StringDecoder.decode("", "");
                    }
                    break;
                default:
                    return StringTable.StringDecoder.decode("", "");
            }
        }

        return null;
    }

    public static boolean isEffectivelyVisible(View view) {
        if (!view.isAttachedToWindow()) {
            return false;
        }

        if (!view.isShown()) {
            return false;
        }

        float alpha;
        // isShown already required every ancestor to be VISIBLE; this loop adds the alpha test up
        // the chain, so a child at alpha 1 under a parent at alpha 0 returns false, while alpha
        // 0.01 counts as visible.
        while (view != null) {
            alpha = view.getAlpha();
            if (alpha == 0.0f) {
                return false;
            }
            view = getParentView(view);
        }
        return true;
    }

    public static View getParentView(View view) {
        ViewParent parent = view.getParent();
        // A missing parent or one that is not a View yields null, which ends the loop in
        // isEffectivelyVisible.
        return (parent instanceof View) ? (View) parent : null;
    }
}
