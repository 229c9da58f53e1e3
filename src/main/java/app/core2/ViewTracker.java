/*
 * Keeps uptime timestamps of the latest and previous session, click and view signal requests, with
 * -1 meaning none yet, and decides whether a view counts as visible. recordVisibility marks a view
 * visible when it covers at least half the screen area, or when it has zero area and a reflective
 * name lookup on it matches. SignalService writes the session and click pairs directly.
 */
package app.core2;

import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import strings.MessageBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ViewTracker {
  public long sessionSignalTime = -1L;
  public long previousSessionSignalTime = -1L;
  public long viewSignalTime = -1L;
  public long previousViewSignalTime = -1L;
  public long visibleViewTime = -1L;
  public long previousVisibleViewTime = -1L;
  public long clickSignalTime = -1L;
  public long previousClickSignalTime = -1L;

  public final void recordVisibility(Context context, View view) {
    previousViewSignalTime = viewSignalTime;
    viewSignalTime = SystemClock.uptimeMillis();

    // The previous visible time is overwritten only when a visible time exists. A run of
    // non-visible calls therefore keeps the last real value.
    long lastVisibleTimestamp = visibleViewTime;
    if (lastVisibleTimestamp != -1L) {
      long a = (long) lastVisibleTimestamp;
      previousVisibleViewTime = a;
    }
    WindowManager wm =
        (WindowManager) context.getSystemService(MessageBuilder.build("", ""));
    Display display = wm.getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    // Tries getRealMetrics first and falls back to getMetrics when the method is missing.
    try {
      display.getRealMetrics(displayMetrics);
    } catch (NoSuchMethodError e) {
      display.getMetrics(displayMetrics);
    }
    int screenWidth = displayMetrics.widthPixels;
    int screenHeight = displayMetrics.heightPixels;
    // The view's size is clamped to the screen first. On a 1080x1920 screen (2073600 px), a
    // 1080x900 view doubles to 1944000, which is below that, while a 1080x1000 view doubles to
    // 2160000 and counts as visible.
    int width = Math.min(view.getWidth(), displayMetrics.widthPixels);
    int height = Math.min(view.getHeight(), displayMetrics.heightPixels);
    int displayArea = width * height;
    int totalDisplayArea = screenWidth * screenHeight;
    // Views covering less than half of the screen only count when their reflected name matches.
    if (displayArea + displayArea < totalDisplayArea) {
      // A small view with non-zero area is rejected at once. Only a zero-area view goes on to the
      // reflective check.
      if (displayArea != 0) {
        visibleViewTime = -1L;
        return;
      }
      View child = view;
      boolean matches = false;
      try {
        if (child.getClass().getName().contains(MessageBuilder.build("", ""))) {
          // When the class name matches, the first child is inspected instead. The cast requires
          // the view to be a ViewGroup.
          child = ((ViewGroup) child).getChildAt(0);
        }
        Method accessor =
            child
                .getClass()
                .getMethod(MessageBuilder.build("", ""));
        Object result =
            accessor.invoke(child);
        Field valueField =
            result
                .getClass()
                .getField(MessageBuilder.build("", ""));
        int value = (Integer) valueField.get(result);
        Method lookupMethod;

        lookupMethod =
            result
                .getClass()
                .getMethod(
                    MessageBuilder.build("", ""),
                    Integer.TYPE);

        // The lookup is invoked with a null receiver, so it must be a static method.
        String name = (String) lookupMethod.invoke(null, value);
        if (name.contains(MessageBuilder.build("", ""))
            || name.contains(MessageBuilder.build("", ""))
            || name.contains(MessageBuilder.build("", ""))) {
          matches = true;
        }
      } catch (SecurityException | ReflectiveOperationException ignored) {
      }
      // Any security or reflection failure leaves matches false, so the view is treated as not
      // visible.
      if (!matches) {
        visibleViewTime = -1L;
        return;
      }
    }
    visibleViewTime = viewSignalTime;
  }
}
