package app.remote2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.ContentProviderClient;

import app.core2.CacheHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The ads SDK starts through the provider the manifest registers: attached, it reads the manifest and sets up the
// preload holder; with no ads app id in the manifest, no preload starts.
@RunWith(RobolectricTestRunner.class)
public class InitProviderTest {
    @Test
    public void manifestProviderAttachesWithoutPreloading() {
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.ixratec.skyclean.mobileadsinitprovider");
        assertNotNull(client);
        client.close();

        assertNotNull(CacheHolder.instance);
        assertFalse(CacheHolder.instance.started.get());
    }
}
