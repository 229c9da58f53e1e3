/*
 * Opens InfoActivity with an empty intent and checks it in one pass. First it reads the version
 * text. Then it taps the rate row and inspects the store intent that row starts. Last, it taps the
 * back mark and expects the screen to finish.
 */
package com.ixratec.skyclean.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixratec.skyclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The info page as the dashboard's info tile opens it.
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    @Test
    public void showsTheManifestsVersionAndTheRateRowOpensThisAppsStorePageAndTheBackMarkCloses() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, new Intent()).setup().get();
        // The test name says this expected version comes from the manifest, so the two must change
        // together.
        assertEquals("1.0", ((TextView) info.findViewById(R.id.version)).getText().toString());
        info.findViewById(R.id.dogView).performClick();
        Intent store = shadowOf(info).getNextStartedActivity();
        // Only the end of the data URI is checked: it must end in this app's package name,
        // whatever store address comes before it.
        assertTrue(store.getData().toString().endsWith(info.getPackageName()));
        info.findViewById(R.id.more).performClick();
        assertTrue(info.isFinishing());
    }
}
