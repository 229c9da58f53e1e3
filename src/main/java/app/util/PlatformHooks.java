/*
 * Default platform queries and callbacks that report nothing: the methods return fixed values
 * (1001, false or 0) or do nothing at all. Only getNetworkType2 reads the device, by asking the
 * system service named by a decoded key for its network type. None of the methods is final, so a
 * subclass can override any of them.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import app.core2.SharedDefaults;

public class PlatformHooks {
  public int getNetworkType2(Context context) {
    // The cast assumes the decoded service name yields a TelephonyManager.
    return ((TelephonyManager) context.getSystemService(StringTable.StringDecoder.decode("", ""))).getNetworkType();
  }

  public int getFailureCode(Context context, TelephonyManager telephonyManager) {
    return 1001;
  }

  public boolean isSupported(Context context) {
    return false;
  }

  public void onActivityPaused(Activity activity) {}

  public void onAttach(Context context) {}

  public boolean onConfigurationChanged(Activity activity, Configuration configuration) {
    return false;
  }

  public int getRingerMode(AudioManager audioManager) {
    return 0;
  }

  public PlatformHooks() {}

  public PlatformHooks(SharedDefaults map) {}
}
