/*
 * Checks that loading profiles from the JSON server list set on VpnFlags leaves exactly one stored
 * VPN profile per entry, in list order, and none from before.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.vpn.ui.VpnFlags;

import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

// The remote config's server list, as the launcher's fetch hands it on: it replaces the VPN profiles kept.
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Test
    public void serverListReplacesTheStoredProfiles() {
        Profile old = new Profile();
        old.name = "Old";
        // The profile named Old goes in before the load; the size check below then shows it did
        // not survive alongside the two JSON entries.
        PrivateDatabase.m.a().b(old);
        VpnFlags.INSTANCE.setKey("[{\"name\":\"Canada\",\"host\":\"canada.example\"},{\"name\":\"Japan\",\"host\":\"japan.example\"}]");
        RemoteConfigLoader.INSTANCE.loadProfiles();
        List<Profile> kept = PrivateDatabase.m.a().d();
        // Two entries in the array give exactly two kept profiles.
        assertEquals(2, kept.size());
        assertEquals("Canada", kept.get(0).name);
        assertEquals("japan.example", kept.get(1).host);
        // Ids come out positive, and userOrder rises with position in the array.
        assertTrue(kept.get(0).id > 0 && kept.get(1).userOrder > kept.get(0).userOrder);
    }
}
