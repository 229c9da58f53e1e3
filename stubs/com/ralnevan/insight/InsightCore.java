// Stand-in for the crash reporter's core (its root package is not in the first commit): the application context,
// the start time, the app's version and the reporter's settings. The app configures no upload server, so the
// settings are the defaults of a reporter that keeps its records locally.
package com.ralnevan.insight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.ralnevan.insight.runtime.SessionIdUtils;

public final class InsightCore {

    private static final long INIT_TIME = System.currentTimeMillis();
    private static final InsightCore INSTANCE = new InsightCore();
    private static final Config CONFIG = new Config();
    private static final Params PARAMS = new Params();
    private static final SessionHolder SESSION_HOLDER = new SessionHolder();
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static InsightCore getInstance() {
        return INSTANCE;
    }

    // The application that runs this process, looked up once.
    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (Throwable ignored) {
            }
        }
        return context;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static Params getParams() {
        return PARAMS;
    }

    public static SessionHolder getSessionHolder() {
        return SESSION_HOLDER;
    }

    public static long getInitTime() {
        return INIT_TIME;
    }

    public static String getAppVersion() {
        PackageInfo info = packageInfo();
        return info == null ? "" : String.valueOf(info.versionName);
    }

    public static String getBuildId() {
        PackageInfo info = packageInfo();
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    // Crash directory names: time_type_session_flags_end (the crash file manager reads parts 0, 1, 2 and 4).
    public static String buildCrashDirName(long time, CrashType type, boolean isOom, boolean ignored) {
        String flags = (isOom ? "oom" : "") + (ignored ? "ignored" : "");
        return time + "_" + type.getName() + "_" + SessionIdUtils.getSessionId(getContext()) + "_"
                + (flags.isEmpty() ? "normal" : flags) + "_" + System.currentTimeMillis();
    }

    public static String getJavaFileName() {
        return "java_" + SessionIdUtils.getSessionId(getContext());
    }

    public static String getNativeFileName() {
        return "native_" + SessionIdUtils.getSessionId(getContext());
    }

    public EncryptImpl getEncryptImpl() {
        return new EncryptImpl() {
            @Override
            public byte[] encrypt(byte[] data) {
                return data;
            }
        };
    }

    private static PackageInfo packageInfo() {
        try {
            Context c = getContext();
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Encrypts upload fields; no key is configured, so data goes as it is. */
    public interface EncryptImpl {
        byte[] encrypt(byte[] data);
    }

    public static final class Config {

        public String getAppId() {
            Context c = getContext();
            return c == null ? "" : c.getPackageName();
        }

        /** No upload server is configured. */
        public String getConfigUrl() {
            return "";
        }

        public boolean isApmExists() {
            return false;
        }

        public boolean isCrashIgnored(String digest) {
            return false;
        }

        public boolean isDebugMode() {
            Context c = getContext();
            return c != null && (c.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        public int getLogcatDumpCount() {
            return 500;
        }

        public int getLogcatLevel() {
            return 0;
        }

        public ICrashFilter getCrashFilter() {
            return null;
        }
    }

    /** What the host passes in: its session id is the reporter's own. */
    public static final class Params {
        public String getSessionId() {
            return SessionIdUtils.getSessionId(getContext());
        }
    }

    public static final class SessionHolder {
        private volatile String sessionId;

        public boolean hasSessionId() {
            return sessionId != null;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
