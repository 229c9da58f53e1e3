/*
 * Detects a two-finger long press and shows debug menus from it. onTouchEvent records the first
 * finger on ACTION_DOWN and the second on ACTION_POINTER_DOWN, then schedules longPressRunnable
 * after a delay taken from a flag. A later event with a pointer count other than two, or a move in
 * which either finger drifts past the touch slop, cancels the press and sets the state to -1 until
 * the next down. When the runnable fires, TaskRunner sets the state to 4 and calls
 * showOptionsDialog, whose item indices go to the click listener. showChoiceDialog offers three
 * modes, preselected from the sensor manager's current mode.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import ads.webview.AdServices;
import app.core2.ConstantTable;
import app.core2.Logger2;
import app.core2.MessageDispatcher;
import app.core2.RequestMode;
import app.core2.SensorStateManager;
import app.remote2.AdSdk;
import app.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class LongPressHandler {
  public final Context context;
  public PointF downPoint;
  public PointF currentPoint;
  /**
   * States: 0 after a down, 5 while the press is pending, 4 once it fired, -1 when cancelled. In
   * states 4 and -1 every event but ACTION_DOWN is ignored.
   */
  public int gestureState = 0;
  public int touchSlop;
  public String name;
  public String code;
  public String id;
  public String tag;
  /**
   * Type 0 makes TaskRunner set the state to 4 and show the options dialog.
   */
  public TaskRunner longPressRunnable = new TaskRunner(this, 0);
  public final SensorStateManager logger;
  public MessageDispatcher handler;

  public LongPressHandler(Context context) {
    this.context = context;
    this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    AdServices services = AdServices.instance;
    // The looper is obtained before the dispatcher's handler is read. That handler posts and
    // cancels the long-press runnable.
    services.dispatcherHolder.obtainLooper();
    this.handler = services.dispatcherHolder.handler;
    this.logger = services.signalManager.sensorManager;
  }

  public final void onTouchEvent(MotionEvent event) {
    var action = event.getActionMasked();
    var historicEventCount = event.getHistorySize();
    var count = event.getPointerCount();
    // MotionEvent action codes: 0 is ACTION_DOWN, 5 is ACTION_POINTER_DOWN and 2 is ACTION_MOVE.
    if (action == 0) {
      this.gestureState = 0;
      this.downPoint = new PointF(event.getX(0), event.getY(0));
      return;
    }

    if (this.gestureState == -1) return;
    if (this.gestureState == 0) {
      // Only a second finger arriving starts the timer; any other event in state 0 is ignored.
      if (action == 5) {
        this.gestureState = 5;
        this.currentPoint = new PointF(event.getX(1), event.getY(1));
        this.handler.postDelayed(this.longPressRunnable,
            ((Long) AdSdk.instance.flagStore.get(ConstantTable.LONG_PRESS_DELAY_MILLIS)).longValue());
      }
      return;
    }

    if (this.gestureState == 5) {
      boolean moved = false;
      if (count == 2) {
        // With two pointers, non-move events leave the pending press alone.
        if (action != 2) return;
        var i = 0;
        // Every batched historical sample is checked too, so fingers that drifted and came back
        // within one event still cancel the press.
        while (true) {
          if (i >= historicEventCount) break;
          moved |= isSameGesture(event.getHistoricalX(0, i), event.getHistoricalY(0, i),
              event.getHistoricalX(1, i), event.getHistoricalY(1, i)) ? false : true;
          ++i;
        }

        // The press stays pending only when the current and all historical positions are within
        // slop. Otherwise, or with a pointer count other than two, it is cancelled.
        if (isSameGesture(event.getX(), event.getY(), event.getX(1), event.getY(1)) && !moved) return;
      }

      this.gestureState = -1;
      this.handler.removeCallbacks(this.longPressRunnable);
    }
  }

  /**
   * A dialog needs an Activity window, so any other context only logs and returns.
   * BadTokenException, thrown when that window is no longer valid, is logged rather than
   * propagated.
   */
  public final void showOptionsDialog() {
    try {
      if (!(this.context instanceof Activity)) {
        Logger2.infoChunked(StringDecoder.decode("", ""));
        return;
      }
      AdServices services = AdServices.instance;
      Versioned signalManager = services.signalManager;
      String signalToken;
      // The token is read under the signal manager's lock and is only tested for emptiness, which
      // picks the label of the second item.
      synchronized (signalManager.lock) {
        signalToken = signalManager.signalToken;
      }
      boolean empty = TextUtils.isEmpty(signalToken);
      String tokenSetOption = StringDecoder.decode("", "");
      String tokenEmptyOption = StringDecoder.decode("", "");
      String optionA = empty ? tokenEmptyOption : tokenSetOption;
      boolean ready = services.signalManager.isReady();
      String readyOption = StringDecoder.decode("", "");
      String notReadyOption = StringDecoder.decode("", "");
      String optionB = ready ? readyOption : notReadyOption;
      ArrayList paramList = new ArrayList();
      // Each index is the item's list position, or -1 if the item was left out. With the debug
      // flag off, items 3 and 4 get -1 and the list holds three entries, so the listener can map a
      // click back to its option.
      var option_0 = addIfEnabled(paramList, StringDecoder.decode("", ""), true);
      var option_1 = addIfEnabled(paramList, optionA, true);
      var option_2 = addIfEnabled(paramList, optionB, true);
      boolean debug = (Boolean) AdSdk.instance.flagStore.get(ConstantTable.DIALOG_OPTIONS_ENABLED);
      var option_3 = addIfEnabled(paramList, StringDecoder.decode("", ""), debug);
      var option_4 = addIfEnabled(paramList, StringDecoder.decode("", ""), debug);
      AlertDialog.Builder builder = WebUtils.createAlertDialogBuilder(context);
      builder.setTitle(StringDecoder.decode("", "")).setItems((CharSequence[]) paramList.toArray(new String[0]),
          new InfoDialogClickListener(this, option_0, option_1, option_2, option_3, option_4));
      builder.create().show();
    } catch (WindowManager.BadTokenException ex) {
      DebugLog.logWithThrowable("", ex);
    }
  }

  /**
   * Returns the index of the item just added, for example 2 for the third enabled add, or -1
   * without touching the list when disabled.
   */
  public static final int addIfEnabled(List<String> list, String opt, boolean isEnabled) {
    if (!isEnabled) return -1;
    list.add(opt);
    return list.size() - 1;
  }

  /**
   * All three items are always added, so their indices are 0, 1 and 2. The preselection follows
   * the mode's ordinal: 1 selects the second item, 2 the third, and anything else the first.
   */
  public final void showChoiceDialog(Context context) {
    final var options = new ArrayList();
    final var firstIndex = addIfEnabled(options, StringDecoder.decode("", ""), true);
    final var secondIndex = addIfEnabled(options, StringDecoder.decode("", ""), true);
    final var thirdIndex = addIfEnabled(options, StringDecoder.decode("", ""), true);
    final var defaultMode = RequestMode.DEFAULT;
    var selectedIndex = firstIndex;
    var ordinal = this.logger.mode.ordinal();
    if (ordinal != 1) {
      if (ordinal == 2) {
        selectedIndex = thirdIndex;
      }
    } else {
      selectedIndex = secondIndex;
    }
    WebUtils webUtils = AdServices.instance.webUtils;

    AlertDialog.Builder b = WebUtils.createAlertDialogBuilder(context);
    // The AtomicInteger carries the current selection from the single-choice listener to the
    // confirm listener, which also receives the initial, second and third indices.
    AtomicInteger selection = new AtomicInteger(selectedIndex);
    b.setTitle(StringDecoder.decode("", ""));
    b.setSingleChoiceItems((CharSequence[]) options.toArray(new String[0]), selectedIndex,
        new ChoiceSelectListener(selection));
    DismissClickListener cancelListener = new DismissClickListener(this);
    b.setNegativeButton(StringDecoder.decode("", ""), cancelListener);
    ChoiceClickListener confirmListener =
        new ChoiceClickListener(this, selection, selectedIndex, secondIndex, thirdIndex);
    b.setPositiveButton(StringDecoder.decode("", ""), confirmListener);
    b.setOnCancelListener(new DismissCancelListener(this));
    b.create().show();
  }

  /**
   * True only when each coordinate of both fingers is strictly within touchSlop of where that
   * finger went down. For example, with a slop of 16 and a down at x 100, 115 passes and 116
   * fails. Both points must already be set.
   */
  public final boolean isSameGesture(float eventX, float eventY, float moveX, float moveY) {
    return (Math.abs(this.downPoint.x - eventX) < this.touchSlop)
        && (Math.abs(this.downPoint.y - eventY) < this.touchSlop)
        && (Math.abs(this.currentPoint.x - moveX) < this.touchSlop)
        && (Math.abs(this.currentPoint.y - moveY) < this.touchSlop);
  }

  @Override
  public final String toString() {
    // Appends name, tag, id and code in that order to a builder sized for 100 characters.
    var builder = new StringBuilder(100);
    builder.append(StringDecoder.decode("", ""));
    androidx.activity.result.a_2.c(builder, this.name, "", "");
    androidx.activity.result.a_2.c(builder, this.tag, "", "");
    androidx.activity.result.a_2.c(builder, this.id, "", "");
    return com.applovin.exoplayer2.e.e.h_2.c(builder, this.code, "", "");
  }
}
