package app.core2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import ads.webview.AdServices;
import app.remote2.AdSdk;

import java.util.Iterator;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ScreenWatcher extends Thread
{
    public final Settings2 settings;
    public final int minTextLength;
    public final int minViewCount;
    public final String watchedText;
    public final int batchSize;
    public final int retryCount;

    public final int maxTextViews;
    public final int maxWebViews;
    public final int maxGroups;

    public final boolean flagP;
    public final boolean flagQ;
    public final boolean flagR;
    public final int intervalSeconds;

    public final Object lock;
    public boolean started;
    public boolean running;

    public ScreenWatcher() {
        setName(StringTable.MessageBuilder.build("", ""));
        started = false;
        running = false;
        settings = new Settings2();
        lock = new Object();
        this.minTextLength = ((Long) ConfigKeys.sampleRateKey.get()).intValue();
        this.minViewCount = ((Long) ConfigKeys.timeoutKey.get()).intValue();
        this.batchSize = ((Long) ConfigKeys.batchSizeKey.get()).intValue();
        this.retryCount = ((Long) ConfigKeys.retryCountKey.get()).intValue();
        this.maxTextViews = ((Integer)AdSdk.INSTANCE.settings.get(ConfigKeys.maxTextViewsKey)).intValue();
        this.maxWebViews = ((Integer)AdSdk.INSTANCE.settings.get(ConfigKeys.maxWebViewsKey)).intValue();
        this.maxGroups = ((Integer)AdSdk.INSTANCE.settings.get(ConfigKeys.maxGroupsKey)).intValue();
        this.intervalSeconds = ((Long) ConfigKeys.maxAgeKey.get()).intValue();
        this.watchedText = (String) AdSdk.INSTANCE.settings.get(ConfigKeys.watchedTextKey);
        this.flagP = (Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.flagPKey);
        this.flagQ = (Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.flagQKey);
        this.flagR = (Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.flagRKey);
    }

    public final SizePair scanViews(View root, TextBlock block) {
        if (root == null) {
            return new SizePair(0, 0);
        }

        boolean isVisible = root.getGlobalVisibleRect(new Rect());
        if (!(root instanceof TextView) || (root instanceof EditText)) {

            if (root instanceof WebView && !(root instanceof Config)) {
                WebView web = (WebView) root;
                synchronized (block.lock) {
                    block.state = block.state + 1;
                }
                web.post(new JavascriptEvaluator( this, block, web, isVisible));
                return  new SizePair(0, 1);
            }

            if (root instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) root;
                int textViews = 0;
                int webViews = 0;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SizePair result = scanViews(group.getChildAt(i), block);
                    textViews += result.width;
                    webViews += result.height;
                }
                return new SizePair(textViews, webViews);
            }
            return new SizePair(0, 0);
        }


        TextView textView = (TextView) root;
        CharSequence chars  = textView.getText();
        boolean empty = TextUtils.isEmpty(chars);
        if (!empty) {
            String s = chars.toString();

            float tx = root.getX();
            float ty = root.getY();

            int width = root.getWidth();

            int height = root.getHeight();
            block.appendWord(s, isVisible, tx, ty, width, height);
            return new SizePair(1, 0);
        }

        return new SizePair(0, 0);
    }

    public final void pause() {
        synchronized (lock) {
            running = true;
            Logger2.debugChunked(StringTable.MessageBuilder.build("", "") + true);


        }
    }

    @Override
    public final void run() {
        while (true) {
            try {
                // Only scan while this app is in the foreground, unlocked, with the screen on.
                boolean screenActive = false;
                try {
                    Context context = null;
                    ActivityTracker tracker = AdServices.INSTANCE.activityTracker;
                    synchronized (tracker.lock) {
                        ActivityLifecycleTracker lifecycle = tracker.lifecycle;
                        if (lifecycle != null) {
                            context = lifecycle.application;
                        }
                    }
                    if (context != null) {
                        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringTable.MessageBuilder.build("", ""));
                        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(StringTable.MessageBuilder.build("", ""));
                        if (activityManager != null && keyguard != null) {
                            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                            if (processes != null) {
                                Iterator<ActivityManager.RunningAppProcessInfo> iter = processes.iterator();
                                while (iter.hasNext()) {
                                    ActivityManager.RunningAppProcessInfo processInfo = iter.next();
                                    if (android.os.Process.myPid() == processInfo.pid) {
                                        if (processInfo.importance == 100 && !keyguard.inKeyguardRestrictedInputMode()) {
                                            PowerManager power = (PowerManager) context.getSystemService(StringTable.MessageBuilder.build("", ""));
                                            if (power != null) {
                                                screenActive = power.isScreenOn();
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    AdServices.INSTANCE.errorReporter.report(throwable, StringTable.MessageBuilder.build("", ""));
                }

                if (screenActive) {
                    Activity activity = AdServices.INSTANCE.activityTracker.getCurrentActivity();
                    View decorView = null;
                    if (activity == null) {
                        Logger2.debugChunked(StringTable.MessageBuilder.build("", ""));
                        pause();
                    } else {
                        try {
                            if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                                decorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                            }
                        } catch (Exception exception) {
                            AdServices.INSTANCE.errorReporter.report(exception, StringTable.MessageBuilder.build("", ""));
                            Logger2.debugChunked(StringTable.MessageBuilder.build("", ""));
                        }
                        if (decorView != null) {
                            decorView.post(new ViewScanTask(this, decorView));
                        }
                    }
                } else {
                    Logger2.debugChunked(StringTable.MessageBuilder.build("", ""));
                    pause();
                }
                Thread.sleep(this.intervalSeconds * 1000);
            }  catch (InterruptedException ex) {
                Logger2.errorWithThrowable(StringTable.MessageBuilder.build("", ""), ex);
            }
            catch (Exception ex) {
                Logger2.errorWithThrowable(StringTable.MessageBuilder.build("", ""), ex);
                AdServices.INSTANCE.errorReporter.report(ex, StringTable.MessageBuilder.build("", ""));
            }
            synchronized (lock) {
                while (this.running)
                {
                    try {
                        Logger2.debugChunked(StringTable.MessageBuilder.build("", ""));
                        this.lock.wait();
                    }
                    catch (InterruptedException ignored) {}
                }

            }
        }



    }
}
