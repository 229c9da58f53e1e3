/*
 * Runnable that sends one event to a bridge view. The argument array holds a looked-up key
 * followed by the flag as "true" or "false".
 */
package app.core2;

import java.util.Objects;

import app.strings.StringTable;

public final class ReportRunnable2 implements Runnable {
  public final BridgeView target;

  public final boolean flag;

  public ReportRunnable2(BridgeView target, boolean flag) {
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final void run() {
        BridgeView bridgeView = this.target;
        boolean z = this.flag;
        // Throws NullPointerException before building the event if the target is null.
        Objects.requireNonNull(bridgeView);
        String[] strArr = new String[2];
        strArr[0] = StringTable.lookup("", "");
        strArr[1] = String.valueOf(z);
        bridgeView.sendEvent(StringTable.lookup("", ""), strArr);
  }
}
