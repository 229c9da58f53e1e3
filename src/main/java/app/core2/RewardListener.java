package app.core2;

import android.os.IInterface;

/** The reward listener as the native ad manager's setRewardListener takes it; CallbackInterface (proxy CallbackProxy2) is it. */
public interface RewardListener extends IInterface {
}
