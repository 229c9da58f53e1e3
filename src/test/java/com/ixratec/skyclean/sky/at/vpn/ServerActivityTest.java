/*
 * Sets up ServerActivity with two stored profiles and the Assets shadow's country list. It checks
 * how profiles are listed, which flag each gets and which row is marked as shown. It then checks
 * that a tap publishes the tapped profile through StorageViewModel and closes the list. The static
 * keep helper is also used by VpnTest to store its servers.
 */
package com.ixratec.skyclean.sky.at.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;
import com.ixratec.skyclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.prefs.StorageViewModel;

// The server list as the VPN screen opens it (the shown server's name under ""): the kept profiles with their
// country flags, the shown one marked; a tapped server goes back as the chosen profile.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenNameShadows.Assets.class)
public class ServerActivityTest {
    /**
     * Builds a profile whose host is the lowercased name plus ".example", for example
     * "canada.example". It gives the profile the id that the database call returns, so later
     * checks can compare ids.
     */
    static Profile keep(String name) {
        Profile p = new Profile();
        p.name = name;
        p.host = name.toLowerCase() + ".example";
        p.id = PrivateDatabase.m.a().b(p);
        return p;
    }

    @Test
    public void listsKeptServersAndTappedOneBecomesChosen() {
        PrivateDatabase.m.a().f();
        keep("Canada");
        Profile other = keep("Tuvalu");

        // The extra names Canada as the server being shown, so its row is the one expected to be
        // marked.
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServerActivity.class).putExtra("", "Canada")).setup().get();
        // Canada is in the asset's country list and gets its flag; Tuvalu is not, so it falls back
        // to sky_vpn_default.
        assertEquals(R.mipmap.canada, activity.getProfiles().get(0).icon);
        assertEquals(R.mipmap.sky_vpn_default, activity.getProfiles().get(1).icon);
        assertTrue(activity.getProfiles().get(0).select);

        ViewGroup rows = (ViewGroup) activity.getBinding().recyclerView.getChildAt(0);
        // Rows follow the order the profiles were stored in, so row 1 is Tuvalu.
        assertEquals("Tuvalu", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());
        rows.getChildAt(1).performClick();
        // The chosen profile is read back from the StorageViewModel that VpnActivity observes, and
        // matched by id.
        assertEquals(other.id, StorageViewModel.Companion.getGet().getProfile().getValue().id);
        assertTrue(activity.isFinishing());
    }
}
