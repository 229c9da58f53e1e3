/*
 * On API level 30, forces the network type to 0 when the NETWORK_TYPE_FORCED_OFF flag is set, and
 * otherwise returns the parent helper's result.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;

import app.core2.ConstantTable;
import app.remote2.AdSdk;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
    @TargetApi(30)
public final class Api30CutoutHelper extends CutoutHelper {

  @Override
  public final int getNetworkType2(Context context) {
    return (Boolean) AdSdk.instance.flagStore.get(ConstantTable.NETWORK_TYPE_FORCED_OFF)
        ? 0 : super.getNetworkType2(context);
  }
}
