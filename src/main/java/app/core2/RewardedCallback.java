package app.core2;

import android.os.IInterface;

/** The binder callback a remote adapter reports a rewarded ad's load through. */
public interface RewardedCallback extends IInterface {
}
