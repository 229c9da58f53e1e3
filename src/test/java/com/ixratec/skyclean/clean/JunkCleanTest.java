/*
 * Drives the junk-clean screens on Robolectric, one flow per test. A scan screen runs until it
 * starts the result page, and a scan coroutine runs directly over a fake media store. The group
 * screen deletes one selected file, and the result screen handles a follow-up click. Test files
 * are written under the shadow external storage with real sizes. The Media provider serves them to
 * the app by reading the static FILES list, so a query sees whatever the list holds when it runs.
 */
package com.ixratec.skyclean.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.ixratec.skyclean.sky.at.picture.DeleteOkActivity;
import com.ixratec.skyclean.sky.control.ControlActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

// The junk clean as the program joins it: the scan screen as ControlActivity opens it, the scan over the media
// store, the group list as the scan screen opens it (select, clean), and the result page as DeleteOkActivity opens it.
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    /**
     * Row n of any Media cursor is FILES.get(n), and the row count is the list's size when
     * getCount is called.
     */
    private static final ArrayList<File> FILES = new ArrayList<>();

    /** The media store over the files a test made: a path in each text column, a size in each number column. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, the selection and the sort order. Every query returns one row per FILES
         * entry, with the caller's projection as column names, so any column index is accepted.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return new AbstractCursor() {
                @Override public int getCount() { return FILES.size(); }
                @Override public String[] getColumnNames() { return projection; }
                // Any text column gives the file's full path and any long column gives its length
                // in bytes, so Pictures/a.jpg reads as its path with size 10.
                @Override public String getString(int column) { return FILES.get(getPosition()).getPath(); }
                @Override public long getLong(int column) { return FILES.get(getPosition()).length(); }
                // The other number types read 0, and no column ever reads as null.
                @Override public short getShort(int column) { return 0; }
                @Override public int getInt(int column) { return 0; }
                @Override public float getFloat(int column) { return 0; }
                @Override public double getDouble(int column) { return 0; }
                @Override public boolean isNull(int column) { return false; }
            };
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes report no change and leave FILES as it is.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Writes size zero bytes to name under the shadow external storage and creates parent folders
     * first, so File.length() afterwards equals size.
     */
    private static File file(String name, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[size]); }
        return f;
    }

    /**
     * Takes the oldest activity start the application recorded out of its queue, or returns null
     * when none is pending; each call consumes one start.
     */
    private static Intent next(Activity activity) {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds a list entry from the file on disk, copying its name, path and size as they are at
     * this call.
     */
    private static ExpandableMode.ChildItem child(File f) {
        ExpandableMode.ChildItem item = new ExpandableMode.ChildItem();
        item.setName(f.getName());
        item.setPath(f.getPath());
        item.setSize(f.length());
        return item;
    }

    @Test
    public void scanOpenedFromControlMovesOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanScanActivity.class).putExtra("", "");
        CleanScanActivity activity = Robolectric.buildActivity(CleanScanActivity.class, intent).setup().get();
        // Advances the main looper's clock by ten seconds and runs every task due in that window.
        // If the scan has started nothing by then, next returns null and the check fails on it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertEquals(DeleteOkActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void scanFindsTheMediaFiles() throws Exception {
        // FILES is static, so it is emptied before the two files are added. Sizes 10 and 20 give
        // the expected group size of 30.
        FILES.clear();
        FILES.add(file("Pictures/a.jpg", 10));
        FILES.add(file("Movies/b.mp4", 20));
        // Registers Media under the authority media, the authority of the platform's MediaStore
        // URIs, so the app's media queries reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanScanActivity.class);
        CleanScanActivity activity = Robolectric.buildActivity(CleanScanActivity.class, intent).setup().get();
        // The list gets three empty groups before the scan runs; the checks below read group 0
        // after the scan has filled it.
        for (int i = 0; i < 3; i++) activity.getScannedItems().add(new ExpandableMode());
        // This continuation drops the coroutine's result, because the test checks the state left
        // on the activity.
        Continuation<kotlin.Unit> done = new Continuation<kotlin.Unit>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { }
        };
        // An Unconfined scope runs the body on this thread up to its first real suspension, so
        // work that never suspends is done when invoke returns. The two files then give 2 children
        // and 10 + 20 = 30 bytes.
        new ScanThreeSbJunkCoroutine(activity, null).invoke(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), done);
        assertEquals(2, activity.getScannedItems().get(0).getChildData().size());
        assertEquals(30L, activity.getScannedItems().get(0).getGroupSize());
        assertTrue(activity.getScanStarted());
    }

    @Test
    public void cleaningDeletesExactlyTheSelectedFiles() throws Exception {
        File keep = file("Download/keep.tmp", 5);
        File gone = file("Download/gone.tmp", 7);
        Robolectric.setupContentProvider(Media.class, "media"); // the media store, holding none of them
        ExpandableMode group = new ExpandableMode();
        group.getChildData().add(child(keep));
        group.getChildData().add(child(gone));
        ArrayList<ExpandableMode> groups = new ArrayList<>();
        groups.add(group);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanGroupActivity.class).putExtra("", groups);
        CleanGroupActivity activity = Robolectric.buildActivity(CleanGroupActivity.class, intent).setup().get();
        // Child 0 is keep.tmp. The assertions below expect only gone.tmp to be deleted, so after
        // this toggle keep.tmp must be out of the selection.
        activity.getAdapter().listener.onChildSelectToggle(0, 0);
        // Clicking the header text starts the clean of the selected files.
        activity.getBinding().headerText.performClick();
        Intent opened = null;
        // Each pass sleeps 100 ms in real time, so work on other threads can run, then drains the
        // main looper. After at most 50 passes, about 5 seconds, opened is still null if nothing
        // started.
        for (int i = 0; i < 50 && opened == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            opened = next(activity);
        }
        assertFalse(gone.exists());
        assertTrue(keep.exists());
        assertEquals(DeleteOkActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void resultListsFollowUpsThatOpenTheirFlow() {
        // the activity service under its hidden name, which reads as ""
        shadowOf(RuntimeEnvironment.getApplication()).setSystemService("",
                RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("", "");
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // Each result bean must appear as exactly one row of the recycler view.
        assertEquals(activity.getResultBeans().size(), activity.getBinding().recyclerView.getAdapter().getItemCount());
        ShadowEnvironment.addExternalDir("sdcard"); // storage access is granted on it
        // Calls the click handler directly for position 1, with no view click; the start it
        // records is read on the next line.
        new app.clean.ResultItemClickHandler(activity).invoke(1);
        assertEquals(ControlActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
