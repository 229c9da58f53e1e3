/*
 * Places each home-screen widget the manifest registers into Robolectric's widget host and runs
 * its provider's update. It then checks the figure the widget draws, and that clicking it opens
 * ZeroActivity. The shadow ProviderUpdates routes an update addressed to a provider to the ids
 * bound to it, so a provider that updates by ComponentName still reaches widget 7. Each test seeds
 * its value, in AppState or in the shadowed file-system stats, before place() runs onUpdate,
 * because the views are read only after that update.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.state.AppState;
import com.ixratec.skyclean.R;
import com.ixratec.skyclean.normal.ZeroActivity;
import com.ixratec.skyclean.sky.at.normal.widget.BatteryWidget;
import com.ixratec.skyclean.sky.at.normal.widget.BoostWidget;
import com.ixratec.skyclean.sky.at.normal.widget.StorageWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The Config line installs ProviderUpdates in place of the default AppWidgetManager shadow for
 * every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetUpdateTest.ProviderUpdates.class)
public class WidgetUpdateTest {
    /** The widget service hands an update addressed to a provider on to each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // getAppWidgetIds returns only the ids bound to that provider, so the views reach the
            // widget bound in place(); with none bound, the id array is empty.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /** Places one widget of the provider the manifest registers, lets the host update it, and clicks it. */
    private View place(Class<? extends AppWidgetProvider> provider) throws Exception {
        // Set only when the manifest registers a receiver with this provider's class name for the
        // update action; the metadata check below reads it.
        ActivityInfo receiver = null;
        // The query is limited to this package, with GET_META_DATA so that metaData is filled for
        // the provider-info check.
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName()),
                PackageManager.GET_META_DATA)) {
            if (info.activityInfo.name.equals(provider.getName())) receiver = info.activityInfo;
        }
        // getInt gives 0 when the key is absent, so a nonzero id shows the receiver points at
        // widget info.
        assertNotEquals(0, receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Binding id 7 lets the shadow find the widget by provider and gives getViewFor a view to
        // return.
        shadowOf(manager).bindAppWidgetId(7, new ComponentName(context, provider));
        // onUpdate is called directly on a fresh provider, not through a broadcast.
        provider.newInstance().onUpdate(context, manager, new int[] {7});
        View view = shadowOf(manager).getViewFor(7);
        // The click must launch ZeroActivity; getNextStartedActivity reads the intent that the
        // click started.
        view.findViewById(R.id.btn).performClick();
        assertEquals(ZeroActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        return view;
    }

    private static int progress(View view) {
        return ((ProgressBar) view.findViewById(R.id.skyWidgetProgress)).getProgress();
    }

    private static String name(View view) {
        return ((TextView) view.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void batteryWidgetShowsTheBatteryLevel() throws Exception {
        // 64, set through setRetryCount, must show as the bar's progress and as a 64% suffix on
        // the name.
        AppState.INSTANCE.setRetryCount(64);
        View view = place(BatteryWidget.class);
        assertEquals(64, progress(view));
        assertTrue(name(view).endsWith("64%"));
    }

    @Test
    public void boostWidgetShowsTheBoostFigure() throws Exception {
        // 42, set through setNoticeCount, must show as progress and as a 42% suffix.
        AppState.INSTANCE.setNoticeCount(42);
        View view = place(BoostWidget.class);
        assertEquals(42, progress(view));
        assertTrue(name(view).endsWith("42%"));
    }

    @Test
    public void storageWidgetShowsUsedOfTotalStorage() throws Exception {
        // 16 GB of 4 KB blocks, 4 GB of them free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4194304, 1048576, 1048576);
        View view = place(StorageWidget.class);
        ProgressBar bar = view.findViewById(R.id.skyWidgetProgress);
        // With 4 KB blocks, 4194304 blocks are 16 GB and 1048576 free blocks are 4 GB. The bar
        // counts hundredths of a GB, so the 16 GB total gives max 1600 and the 12 GB used gives
        // 1200.
        assertEquals(1600, bar.getMax());
        assertEquals(1200, bar.getProgress());
        // The name shows used first and total last, to one decimal place.
        assertTrue(name(view).startsWith("12.0") && name(view).endsWith("16.0"));
    }
}
