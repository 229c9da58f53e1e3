package com.ixratec.skyclean.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.FrameLayout;

import com.ixratec.skyclean.R;
import com.ixratec.skyclean.notice.powerful.PowerfulNoticeService;
import com.ixratec.skyclean.sky.control.ControlActivity;
import com.ixratec.skyclean.sky.control.MiddleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ic.StringTable;

// The persistent notification: the service that ZeroActivity starts posts it in the foreground on its own channel,
// a tap on its card opens MiddleActivity, and NoticeClickReceiver routes a click to the screen it names.
@RunWith(RobolectricTestRunner.class)
public class PersistentNoticeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void nameTheNotificationService() {
        // the service name is a hidden string: here it stands as the helper gives it
        shadowOf(app).setSystemService(StringTable.decode("", ""), app.getSystemService(NotificationManager.class));
    }

    @Test
    public void serviceKeepsTheNotificationAndItsCardOpensMiddleActivity() {
        PowerfulNoticeService service = Robolectric.buildService(PowerfulNoticeService.class,
                new Intent(app, PowerfulNoticeService.class)).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(1991, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        assertEquals(R.layout.nb_clean_a_cup, notification.contentView.getLayoutId());

        notification.bigContentView.apply(app, new FrameLayout(app)).findViewById(R.id.bg).performClick();
        assertEquals(MiddleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clickReceiverOpensTheScreenItNames() {
        Intent click = new Intent(app, NoticeClickReceiver.class).putExtra(StringTable.decode("", ""), StringTable.decode("", ""));
        new NoticeClickReceiver().onReceive(app, click);
        assertEquals(ControlActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
