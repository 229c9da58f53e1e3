/*
 * Small static helpers for playback UI. They turn a progress ratio into a clamped whole
 * percentage, format a millisecond position as minutes and seconds, and set system UI flags on a
 * decor view according to the running API level.
 */
package com.bykv.vk.openvk.component.video.media;

import android.os.Build;
import android.view.View;

import strings.StringDecoder;

public class VideoUtils {
    private static final int sdkInt = Build.VERSION.SDK_INT;

    public static int calculatePercent(long progress, long duration) {
        int percent = 0;
        if (duration > 0) {
            // Truncates toward zero, then clamps to 0..100: 30000 of 120000 gives 25, a zero or
            // negative duration gives 0, and progress past the end gives 100.
            percent = (int) ((progress * 1d / duration) * 100);
        }
        return Math.min(Math.max(0, percent), 100);
    }

    public static String formatTime(long progress) {
        StringBuilder stringBuilder = new StringBuilder();
        // Minutes do not wrap at the hour, so 3900000 ms gives 65. Seconds are the remainder
        // within the minute: 125000 gives minutes 2 and seconds 5, printed as "02", the separator,
        // then "05".
        long minutes = progress / 60000;
        long seconds = (progress % 3600000 % 60000) / 1000;
        if (minutes >= 10) {
            stringBuilder.append(minutes);
        } else if (minutes > 0) {
            stringBuilder.append(0).append(minutes);
        } else {
            // Zero and negative values both print as "00".
            stringBuilder.append(0).append(0);
        }
        stringBuilder.append(StringDecoder.decode("", ""));

        if (seconds >= 10) {
            stringBuilder.append(seconds);
        } else if (seconds > 0) {
            stringBuilder.append(0).append(seconds);
        } else {
            stringBuilder.append(0).append(0);
        }
        return stringBuilder.toString();
    }

    public static void setFullScreen(View decorView, boolean isFullScreen) {
        if (null == decorView) {
            return;
        }
        if (isFullScreen) {
            // View.VISIBLE is 0, so true clears every flag and shows the system bars; false is the
            // branch that hides them.
            decorView.setSystemUiVisibility(View.VISIBLE);
        } else {
            // API 19 and above get immersive hiding of both the status and navigation bars, with a
            // stable layout drawn as if the bars were absent. API 16 to 18 hide the status bar and
            // dim the rest; older versions can only dim the bars.
            if (VideoUtils.sdkInt >= 19) {
                // 设置隐藏状态栏
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else if (VideoUtils.sdkInt >= 16) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }
}
