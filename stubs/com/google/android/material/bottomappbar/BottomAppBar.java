// Stand-in for Material's BottomAppBar (minified member names as its listeners call them): a toolbar at the foot of
// the screen whose floating button and menu slide to the centre or the end.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.Toolbar;

import androidx.appcompat.widget.ActionMenuView;

public class BottomAppBar extends Toolbar {
    /** The running menu and button animations, cleared when they end. */
    public Animator V;
    public Animator W;
    /** A menu to put in place once the running animation ends (0: none). */
    public int x0;

    public BottomAppBar(Context context) {
        super(context);
    }

    /** Where the floating button stands for an alignment mode (1: end, else centre). */
    public final float H(int fabAlignmentMode) {
        if (fabAlignmentMode != 1) {
            return 0f;
        }
        float half = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -half : half;
    }

    /** How far the menu moves so that it clears the button at the end; 0 at the centre. */
    public final float G(ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        if (fabAlignmentMode != 1 || !fabAttached) {
            return 0f;
        }
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int edge = rtl ? getMeasuredWidth() : 0;
        return edge - (rtl ? menuView.getRight() : menuView.getLeft());
    }

    /** Puts the menu of a resource in place. */
    public final void p(int menuRes) {
        inflateMenu(menuRes);
    }
}
