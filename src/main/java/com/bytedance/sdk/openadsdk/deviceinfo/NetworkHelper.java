/*
 * Maps the integer network type from NetworkUtils to a label string from StringDecoder, giving
 * codes 2 through 6 each their own label.
 */
package com.bytedance.sdk.openadsdk.deviceinfo;

import android.content.Context;

import com.bytedance.sdk.component.utils.NetworkUtils;

import stringtable.StringDecoder;

public class NetworkHelper {

    public static String getNetworkType(Context context) {
        int type = NetworkUtils.getNetworkType(context, 0L);

        switch (type) {
            case 6: {
                return StringDecoder.decode("", "");
            }
            case 5: {
                return StringDecoder.decode("", "");
            }
            case 4: {
                return StringDecoder.decode("", "");
            }
            case 3: {
                return StringDecoder.decode("", "");
            }
            case 2: {
                return StringDecoder.decode("", "");
            }
        }
        // Any other code, such as 0, 1 or a negative value, falls through to this default label.
        return StringDecoder.decode("", "");
    }

}
