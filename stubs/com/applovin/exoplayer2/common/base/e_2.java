// Stand-in for the obfuscated activity-start helper com.applovin.exoplayer2.common.base.e_2 of a minified library:
// b starts the activity of the given class with the given extras.
package com.applovin.exoplayer2.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class e_2 {
    private e_2() {
    }

    public static void b(Context context, Class<?> activityClass, Bundle extras) {
        context.startActivity(new Intent(context, activityClass).putExtras(extras));
    }
}
