package com.ixratec.skyclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixratec.skyclean.normal.MainActivity;
import com.ixratec.skyclean.normal.ZeroActivity;
import com.ixratec.skyclean.sky.app.SkyApplication;
import com.ixratec.skyclean.sky.at.vpn.HiddenNameShadows;
import com.ixratec.skyclean.sky.at.vpn.VpnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

// The start command's own walk (StartProgram), in its graphics mode and with its arrangements: the manifest's
// application class, the launcher that the package manager names, the VPN screen that it opens while the VPN is
// off, and the dashboard that the VPN screen's end icon opens. It fails wherever the start command would.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {HiddenNameShadows.Assets.class, HiddenNameShadows.Colors.class})
public class StartTest {
    @Test
    public void launcherOpensTheVpnScreenWhoseEndIconOpensTheDashboard() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SkyApplication);
        assertEquals(Arrays.asList(ZeroActivity.class, VpnActivity.class, MainActivity.class), StartProgram.walk());
    }
}
