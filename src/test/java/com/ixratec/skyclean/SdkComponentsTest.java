/*
 * Asks Robolectric's package manager, which reads the merged manifest, to resolve an explicit
 * intent for each listed SDK activity and to return the service entry of the transport discovery
 * component. Any entry that is missing fails the test, and an activity failure carries that
 * class's name as its message.
 */
package com.ixratec.skyclean;

import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.applovin.creative.MaxCreativeDebuggerActivity;
import com.applovin.mediation.MaxDebuggerActivity;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitsListActivity;
import com.applovin.mediation.MaxDebuggerDetailActivity;
import com.applovin.mediation.MaxDebuggerTestLiveNetworkActivity;
import com.applovin.mediation.MaxDebuggerTestModeNetworkActivity;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.GoogleApiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The bundled SDKs start these screens by class (the AppLovin debuggers, Play services' resolution screen) and look
// the transport service's entry up by class (BackendRegistry): the manifest declares each, so each resolves.
@RunWith(RobolectricTestRunner.class)
public class SdkComponentsTest {
    @Test
    public void componentsStartedByClassResolve() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Both lookups go through this one package manager, so they see the same manifest entries
        // that the app itself would see.
        PackageManager packages = context.getPackageManager();
        for (Class<?> screen : new Class<?>[] {MaxDebuggerActivity.class, MaxDebuggerAdUnitsListActivity.class,
                MaxDebuggerAdUnitDetailActivity.class, MaxDebuggerDetailActivity.class,
                MaxDebuggerTestLiveNetworkActivity.class, MaxDebuggerTestModeNetworkActivity.class,
                MaxCreativeDebuggerActivity.class, GoogleApiActivity.class}) {
            // An explicit intent names its component directly, so with flags 0 the result is null
            // only when the manifest has no entry for that class.
            assertNotNull(screen.getName(), packages.resolveActivity(new Intent(context, screen), 0));
        }
        // getServiceInfo throws NameNotFoundException for an undeclared service rather than
        // returning null, and the throws clause lets that fail the test too.
        assertNotNull(packages.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class),
                PackageManager.GET_META_DATA));
    }
}
