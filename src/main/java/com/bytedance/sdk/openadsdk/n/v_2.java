/*
 * Installs itself as the process-wide uncaught exception handler and always passes each crash on
 * to the handler it replaced. Crashes whose stack trace mentions the package of AdSlot are counted
 * in a properties file under the app's files directory. When a third such crash lands within five
 * minutes of the first, the file is deleted and c() runs a series of clean-up calls. Creating an
 * instance through a() has the side effect of replacing the default handler.
 */
package com.bytedance.sdk.openadsdk.n;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l_2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.n_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Properties;

public class v_2 implements Thread.UncaughtExceptionHandler {
    /**
     * Field initializers run before the constructor body, so this captures the handler installed
     * before this one; calling a() twice makes the second instance wrap the first.
     */
    private Thread.UncaughtExceptionHandler a = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * Directory path for the counter file; it stays null until b() finds a Context.
     */
    private String b;

    private v_2() {
        Thread.setDefaultUncaughtExceptionHandler(this);
        b();
    }

    public static v_2 a() {
        return new v_2();
    }

    /**
     * With no Context the path stays unset and the crash path retries. The result of mkdirs is
     * ignored, so the path is stored even if the directory could not be made.
     */
    private void b() {
        Context context = n_2.a();
        if (context == null) {
            return;
        }
        try {
            File filesDir = context.getFilesDir();
            File dir = new File(filesDir, ic.a_2.a("", ""));
            dir.mkdirs();
            this.b = dir.getPath();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Each step has its own try, so a failure in one still lets the later steps run. A lookup that
     * yields null is skipped, and invoke with a null target calls a static method.
     */
    private void c() {
        try {
            Method method = com.bytedance.sdk.component.utils.x_2.a(ic.a_2.a("", ""), ic.a_2.a("", ""), Context.class);
            if (method != null) {
                method.invoke(null, n_2.a());
            }
        } catch (Throwable ignored) {
        }
        try {
            Method method = com.bytedance.sdk.component.utils.x_2.a(ic.a_2.a("", ""), ic.a_2.a("", ""), Context.class);
            if (method != null) {
                method.invoke(null, n_2.a());
            }
        } catch (Throwable ignored) {
        }
        try {
            com.bytedance.sdk.openadsdk.core.settings.n_2.b().a();
        } catch (Throwable ignored) {
        }
        try {
            com.bytedance.sdk.component.adexpress.cache.AdCache.clearCache();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The check is a substring match on the whole trace text, so a frame from any class in
        // that package or its subpackages counts.
        boolean fromSdk = false;
        try {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            String string = stringWriter.toString();
            if (string != null) {
                fromSdk = string.contains(AdSlot.class.getPackage().getName());
            }
        } catch (Throwable ignored) {
        }
        if (fromSdk) {
            a(thread, throwable);
        }
        Thread.UncaughtExceptionHandler handler = this.a;
        // Skipping this instance stops endless recursion when the captured handler is this object.
        if (handler != null && handler != this) {
            handler.uncaughtException(thread, throwable);
        }
    }

    // Counts crashes in a properties file; on the third within five minutes the file is deleted and c() runs
    private void a(Thread thread, Throwable throwable) {
        FileOutputStream fileOutputStream = null;
        FileInputStream fileInputStream = null;
        try {
            if (TextUtils.isEmpty(this.b)) {
                b();
            }
            if (TextUtils.isEmpty(this.b)) {
                return;
            }
            File file = new File(this.b, ic.a_2.a("", ""));
            boolean limitReached = false;
            if (file.exists() && file.isFile() && file.canRead()) {
                Properties properties = new Properties();
                fileInputStream = new FileInputStream(file);
                properties.load(fileInputStream);
                // Missing keys fall back to fixed defaults. A stored value that is not a number
                // makes valueOf throw; the catch logs it and nothing is written.
                String countValue = properties.getProperty(ic.a_2.a("", ""), ic.a_2.a("", ""));
                String timeValue = properties.getProperty(ic.a_2.a("", ""), ic.a_2.a("", ""));
                int count = Integer.valueOf(countValue).intValue();
                long savedTime = Long.valueOf(timeValue).longValue();
                long elapsed = System.currentTimeMillis() - savedTime;
                boolean restartWindow = true;
                // Example: the first crash stores count 1 at time T. A crash at T+1 min gives
                // count 2 and keeps T. One at T+3 min reaches 3, so the file is deleted and c()
                // runs. The window counts from T and does not slide; a crash at T+6 min resets the
                // count to 1 and stores a new time.
                if (elapsed < 300000) {
                    count++;
                    restartWindow = false;
                } else {
                    count = 1;
                }
                if (count >= 3) {
                    limitReached = true;
                    // The zeroed count only reaches the log, because the file is deleted in this
                    // case.
                    count = 0;
                }
                l_2.e(ic.a_2.a("", ""), ic.a_2.a("", "") + count + ic.a_2.a("", "") + limitReached + ic.a_2.a("", "") + restartWindow);
                if (limitReached) {
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                } else {
                    properties.setProperty(ic.a_2.a("", ""), String.valueOf(count));
                    if (restartWindow) {
                        properties.setProperty(ic.a_2.a("", ""), String.valueOf(System.currentTimeMillis()));
                    }
                    fileOutputStream = new FileOutputStream(file);
                    properties.store(fileOutputStream, ic.a_2.a("", ""));
                }
            } else {
                // A missing or unreadable file starts a new window at count 1.
                Properties freshProperties = new Properties();
                freshProperties.setProperty(ic.a_2.a("", ""), String.valueOf(1));
                freshProperties.setProperty(ic.a_2.a("", ""), String.valueOf(System.currentTimeMillis()));
                fileOutputStream = new FileOutputStream(file);
                freshProperties.store(fileOutputStream, ic.a_2.a("", ""));
                l_2.e(ic.a_2.a("", ""), ic.a_2.a("", ""));
            }
            if (limitReached) {
                c();
            }
        } catch (Throwable error) {
            l_2.c(ic.a_2.a("", ""), ic.a_2.a("", ""), error);
        } finally {
            // Both streams are closed here whatever path was taken, and close errors are ignored.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Throwable ignored) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
