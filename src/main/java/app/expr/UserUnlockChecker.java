/*
 * Reports whether the current Android user is still locked, returning true only on API 24 or later
 * before the user has been seen as unlocked. The volatile unlocked flag latches once an unlocked
 * state is seen, and later calls return false without taking the lock. Below API 24 the flag
 * starts as true, so the check never runs.
 */
package app.expr;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.UserManager;
import android.util.Log;
import app.util.Utils;

public final class UserUnlockChecker {
    public static UserManager userManager;
    public static volatile boolean unlocked;

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean checkUserLocked(Context context) {
        // The volatile read avoids the lock once the user is unlocked, and the second read inside
        // the lock stops two threads from both querying.
        if (UserUnlockChecker.isNougatOrLater() && !unlocked) {
            synchronized (UserUnlockChecker.class) {
                if (!unlocked) {
                    int attempt = 1;
                    boolean isUnlocked;
                    // Up to two attempts, since the system service can throw transiently
                    while (true) {
                        if (attempt <= 2) {
                            if (userManager == null) {
                                userManager = context.getSystemService(UserManager.class);
                            }
                            UserManager manager = userManager;
                            if (manager == null) {
                                // With no UserManager available, the user is treated as unlocked,
                                // which also latches the flag.
                                isUnlocked = true;
                                break;
                            }
                            try {
                                // A user that is not running also counts as unlocked, so only a
                                // running user that is still locked yields true.
                                isUnlocked = manager.isUserUnlocked() || !manager.isUserRunning(Process.myUserHandle());
                            } catch (NullPointerException nullPointerException) {
                                Log.w(Utils.decode("", ""), Utils.decode("", ""), nullPointerException);
                                // The cached manager is dropped so that the next attempt fetches
                                // it again from the context.
                                userManager = null;
                                attempt++;
                                continue;
                            }
                        } else {
                            // After two failed attempts the user is reported as locked, and since
                            // the flag stays unlatched, the next call tries again.
                            isUnlocked = false;
                        }
                        if (isUnlocked) {
                            userManager = null;
                        }
                        break;
                    }
                    if (isUnlocked) {
                        unlocked = true;
                    }
                    return !isUnlocked;
                }
            }
        }
        return false;
    }

    static {
        unlocked = !UserUnlockChecker.isNougatOrLater();
    }
}
