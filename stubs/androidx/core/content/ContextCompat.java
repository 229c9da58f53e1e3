// Stand-in for androidx.core.content.ContextCompat (AndroidX Core): the context helpers across platform versions;
// on the versions this app runs on (API 24 and up) they are the platform's own calls.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
