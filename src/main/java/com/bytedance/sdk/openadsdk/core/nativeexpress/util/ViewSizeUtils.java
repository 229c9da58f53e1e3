/*
 * Works out the usable window size in dp as a (horizontal, vertical) pair that follows the given
 * orientation. getWindowSize measures the decor view first. If either side is under 10 dp, as when
 * the view has not been laid out and reports zero, it falls back to getDimensionsInOrientation,
 * which uses the real screen size less the status bar height.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;

import strings.StringDecoder;

public class ViewSizeUtils {
    public static Pair<Float, Float> getWindowSize(Window window, int orientation) {
        float[] dimensions = new float[2];

        final View decorView = window.getDecorView();
        // Taking the left and top padding twice assumes equal padding on both sides of each axis.
        dimensions[0] = decorView.getWidth() - decorView.getPaddingLeft() * 2;
        dimensions[1] = decorView.getHeight() - decorView.getPaddingTop() * 2;


        dimensions[0] = DisplayUtils.pxToDp(window.getContext(), dimensions[0]);
        dimensions[1] = DisplayUtils.pxToDp(window.getContext(), dimensions[1]);


        // A side under 10 dp is taken as unmeasured, so the size is rebuilt from the screen
        // metrics.
        if (dimensions[0] < 10 || dimensions[1] < 10) {
            Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            int statusBarHeight = (int) DisplayUtils.getStatusBarHeight();
            int statusBarHeightDp = DisplayUtils.pxToDp(window.getContext(), statusBarHeight);
            dimensions = getDimensionsInOrientation(window.getContext(), statusBarHeightDp, orientation);
        }

        float sizeX, sizeY;
        // Sorting the sides makes their order irrelevant; for example {800, 360} gives (360, 800)
        // in portrait and (800, 360) in landscape.
        final float height = Math.max(dimensions[0], dimensions[1]);
        final float width = Math.min(dimensions[0], dimensions[1]);

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            sizeX = width;
            sizeY = height;
        } else {
            sizeX = height;
            sizeY = width;
        }
        return new Pair<>(sizeX, sizeY);
    }

    public static float getScreenHeight(Context context) {
        float screenHeight = DisplayUtils.getRealScreenWidth(context);
        return DisplayUtils.pxToDp(context, screenHeight);
    }

    /**
     * Swaps the two screen values when the orientation flag and the width-versus-height test
     * disagree, then takes the bar height off one side. For example, portrait with width 400,
     * height 800 and bar 24: the swap gives width 800 and height 400, width becomes 776, and {400,
     * 776} is returned.
     */
    private static float[] getDimensionsInOrientation(Context context, int statusAndNavBarHeight, int orientation) {
        float screenWidth = getScreenWidth(context);
        float screenHeight = getScreenHeight(context);

        boolean isPortrait = (orientation == Configuration.ORIENTATION_PORTRAIT);
        boolean isMorePortraitThanLandscape = (screenWidth > screenHeight);

        if (isPortrait != isMorePortraitThanLandscape) {
            // Swaps the two values without a temporary: for 400 and 800 the sum is 1200, then
            // height becomes 400 and width becomes 800.
            screenWidth = screenWidth + screenHeight;
            screenHeight = screenWidth - screenHeight;
            screenWidth = screenWidth - screenHeight;
        }

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth -= statusAndNavBarHeight;
        } else {
            screenHeight -= statusAndNavBarHeight;
        }

        // Returned as {height, width}; getWindowSize takes max and min, so the order does not
        // matter there.
        return new float[]{screenHeight, screenWidth};
    }

    public static float getScreenWidth(Context context) {
        float screenWidth = DisplayUtils.getRealScreenHeight(context);
        return DisplayUtils.pxToDp(context, screenWidth);
    }

}
