/*
 * Sets up the notification cleaner's screens under Robolectric and checks how they work together.
 * Notifications are fed to SkyNotificationService through its shadow's active list and its own
 * posted callback. Between tests the shared AppState list of managed apps is emptied, so no app
 * starts out blocked. The guide test grants listener access through the NotificationManager
 * shadow, then cycles the screen's pause and resume so it checks access again.
 */
package com.ixratec.skyclean.sky.at.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.ixratec.skyclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.state.AppState;
import ic.StringTable;

// The notification cleaner as the program joins it: the listener catches what other apps post, the cleaner
// screen (opened as ControlActivity opens it) lists it and clears it; the manage screen blocks an app; the guide
// leads to the listener access and on to the cleaner.
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {
    /**
     * Each test shares this application's package manager, system services and list of started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Puts the text in the extras under the decoded key, on channel "c" with notification id 1. It
     * registers the notification as active for the given package, then reports it to the service
     * as if just posted.
     */
    private String post(SkyNotificationService service, String pkg, String text) {
        Bundle extras = new Bundle();
        extras.putString(StringTable.decode("", ""), text);
        Notification n = new Notification.Builder(app, "c").setSmallIcon(R.drawable.placeholder).addExtras(extras).build();
        String key = shadowOf(service).addActiveNotification(pkg, 1, n);
        // Index 0 is only the new notification because each test builds a fresh service and posts
        // once.
        service.onNotificationPosted(service.getActiveNotifications()[0]);
        return key;
    }

    @Test
    public void caughtNotificationIsListedAndCleared() {
        // AppState.INSTANCE outlives a single test, so a blocked app left by another test would
        // cancel this notification before it could be listed.
        AppState.INSTANCE.getManageBeans().clear();
        SkyNotificationService service = Robolectric.buildService(SkyNotificationService.class).create().get();
        post(service, "com.other.app", "Sale today");

        NotificationActivity activity =
                Robolectric.buildActivity(NotificationActivity.class, new Intent(app, NotificationActivity.class)).setup().get();
        TextView name = activity.getBinding().recycler.findViewById(R.id.name);
        assertEquals("Sale today", name.getText().toString());

        activity.getBinding().cleanButton.performClick();
        // Runs the work the clean button posts to the main looper before the checks read the
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, service.getActiveNotifications().length);
        // A null lookup means no row with a name view is left in the list.
        assertEquals(null, activity.getBinding().recycler.findViewById(R.id.name));
    }

    @Test
    public void appSelectedOnManageScreenHasItsNotificationsCancelled() {
        AppState.INSTANCE.getManageBeans().clear();
        // A launcher-category ResolveInfo for the package, labelled "A shop", is what lets the
        // manage screen list the app as its first row.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.other.app";
        info.activityInfo.applicationInfo.nonLocalizedLabel = "A shop";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);

        // The first child of the first row is clicked to select the app for blocking.
        ManageActivity manage = Robolectric.buildActivity(ManageActivity.class).setup().get();
        ((android.view.ViewGroup) manage.getBinding().recycler.getChildAt(0)).getChildAt(0).performClick();

        SkyNotificationService service = Robolectric.buildService(SkyNotificationService.class).create().get();
        post(service, "com.other.app", "Sale today");
        // Zero active notifications right after posting shows the service cancelled it because the
        // app was selected.
        assertEquals(0, service.getActiveNotifications().length);
    }

    @Test
    public void guideOpensListenerSettingsThenTheCleaner() {
        ActivityController<GuideActivity> guide =
                Robolectric.buildActivity(GuideActivity.class, new Intent(app, GuideActivity.class)).setup();
        // Before access is granted, tapping the title must send the user to the system's
        // listener-access settings.
        guide.get().getBinding().title.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(app.getSystemService(NotificationManager.class))
                .setNotificationListenerAccessGranted(new ComponentName(app, SkyNotificationService.class), true);
        // Pausing and resuming makes the guide check access again; with access now granted, it
        // opens the cleaner and finishes.
        guide.pause().resume();
        assertEquals(NotificationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.get().isFinishing());
    }
}
