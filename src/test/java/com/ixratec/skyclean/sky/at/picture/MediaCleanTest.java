/*
 * Sets up picture clean-up under Robolectric against a device media store backed by two real
 * files. Before each test, setUp writes the two files and registers TestMediaStore under
 * MediaStore.AUTHORITY, so the scan's queries and deletes reach those files. It also clears the
 * preferences. openScan waits until the list shows one row per scanned item. row() then finds a
 * file's row by matching item paths. nextStarted() waits for the next started screen, because the
 * scan and the delete finish asynchronously.
 */
package com.ixratec.skyclean.sky.at.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixratec.skyclean.R;
import com.ixratec.skyclean.clean.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adapters.MediaAdapter2;
import app.prefs.PreferenceHelper;
import strings.StringDecoder;

// Picture clean-up as the program joins it: the scan screen opened as the junk scan opens it lists the device's
// media files, the user selects and deletes, the first-use hint cleans its example, the done page leads on to the
// result page, and the preview keeps or deletes its file.
@RunWith(RobolectricTestRunner.class)
public class MediaCleanTest {
    /**
     * Each test shares this application's files directory, preferences and list of started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds 1000 bytes and is rewritten before every test.
     */
    private File small;
    /**
     * Holds 3 * 1024 * 1024 = 3,145,728 bytes and is rewritten before every test.
     */
    private File large;

    // The device's media store as the scan reads it: one row a file. The scan's column names are hidden strings, so
    // a text column reads the file's path and a number column its size; a delete removes the file it names.
    public static class TestMediaStore extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself; setUp fills this list
         * before registering the provider.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Projection, selection and sort order are ignored. Every query lists the files in the
         * list that still exist, so a file deleted earlier drops out of the next result.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<File> rows = new ArrayList<>();
            for (File file : files) if (file.exists()) rows.add(file);
            // The cursor reads rows by its current position, so getString and getLong answer for
            // whichever row the scan has moved to.
            return new AbstractCursor() {
                @Override public int getCount() { return rows.size(); }
                // There is one column name, but each getter ignores the column index it is given.
                @Override public String[] getColumnNames() { return new String[] {StringDecoder.decode("", "")}; }
                @Override public String getString(int column) { return rows.get(getPosition()).getPath(); }
                @Override public long getLong(int column) { return rows.get(getPosition()).length(); }
                // The narrowing casts are enough here because the largest file, 3,145,728 bytes,
                // fits in an int.
                @Override public int getInt(int column) { return (int) getLong(column); }
                @Override public short getShort(int column) { return (short) getLong(column); }
                @Override public float getFloat(int column) { return getLong(column); }
                @Override public double getDouble(int column) { return getLong(column); }
                @Override public boolean isNull(int column) { return false; }
            };
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Uri and selection are ignored. The file is named by args[0]: the result is 1 if that
            // file was deleted, and 0 if it was not or if no arguments were given.
            return args != null && new File(args[0]).delete() ? 1 : 0;
        }

        /**
         * Type lookup, insert and update are not used by these flows, so they return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Fills the file with size zero bytes in the app's files directory, replacing any earlier
     * copy.
     */
    private File create(String name, int size) throws IOException {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Before
    public void setUp() throws IOException {
        small = create("small.jpg", 1000);
        large = create("large.jpg", 3 * 1024 * 1024);
        TestMediaStore.files.clear();
        TestMediaStore.files.add(small);
        TestMediaStore.files.add(large);
        // Registering under the media store's authority routes the content resolver's media
        // queries and deletes to TestMediaStore.
        Robolectric.buildContentProvider(TestMediaStore.class).create(MediaStore.AUTHORITY);
        // Every preference key is the same hidden string, so the start-up's text value would stand where the scan
        // reads its first-use flags: the screens start from a fresh install's preferences.
        PreferenceHelper.INSTANCE.getPreferences().edit().clear().commit();
    }

    /**
     * Checks the condition first, then tries up to 600 more rounds of draining the main looper and
     * sleeping 10 ms. That is at least 6 seconds of real waiting before the assertion fails. The
     * sleep gives work on other threads time to post back to the main looper.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        boolean reached = done.getAsBoolean();
        for (int i = 0; i < 600 && !reached; i++, reached = done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(reached);
    }

    /**
     * A one-slot array carries the intent out of the lambda, since the lambda cannot assign a
     * local variable.
     */
    private Intent nextStarted(Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    // PictureActivity opened with the intent the junk scan builds, once its scan has listed the files.
    private PictureActivity openScan() throws InterruptedException {
        Intent intent = new Intent(app, PictureActivity.class)
                .putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        // Ready means every item has a laid-out row and the small file's row can be found, so the
        // tests' row lookups and index matches are valid.
        await(() -> rows(activity).getChildCount() == activity.getItems().size() && row(activity, small) != null);
        return activity;
    }

    /**
     * Row i here corresponds to item i only while every row is laid out, which openScan waits for.
     */
    private static ViewGroup rows(PictureActivity activity) {
        return (ViewGroup) activity.getBinding().recyclerView.getChildAt(0);
    }

    private static View row(PictureActivity activity, File file) {
        // The loop is bounded by both counts, so it is safe while the list is still filling in.
        for (int i = 0; i < activity.getItems().size() && i < rows(activity).getChildCount(); i++) {
            if (activity.getItems().get(i).getPath().equals(file.getPath())) return rows(activity).getChildAt(i);
        }
        return null;
    }

    @Test
    public void scanListsTheDeviceFilesWithTheirSizes() throws Exception {
        PictureActivity activity = openScan();
        // 1000 bytes shows in bytes, while 3,145,728 bytes shows as 3.00MB, so a megabyte here is
        // 1024 * 1024 bytes.
        assertEquals("1000B", ((TextView) row(activity, small).findViewById(R.id.size)).getText().toString());
        assertEquals("3.00MB", ((TextView) row(activity, large).findViewById(R.id.size)).getText().toString());
        // Guide items are exempt; every real file must start unselected.
        for (ScanBean item : activity.getItems()) assertTrue(item.isGuide() || !item.getSelect());
    }

    @Test
    public void singleAndAllSelection() throws Exception {
        PictureActivity activity = openScan();
        row(activity, small).findViewById(R.id.select).performClick();
        // A row's index among the children gives the item index for that row.
        assertTrue(activity.getItems().get(rows(activity).indexOfChild(row(activity, small))).getSelect());
        assertFalse(activity.getItems().get(rows(activity).indexOfChild(row(activity, large))).getSelect());

        // After select all, every item is expected to be selected, guide items included.
        activity.getBinding().selectAllButton.performClick();
        for (ScanBean item : activity.getItems()) assertTrue(item.getSelect());
    }

    @Test
    public void deletingRemovesExactlyTheSelectedFiles() throws Exception {
        PictureActivity activity = openScan();
        row(activity, large).findViewById(R.id.select).performClick();
        activity.getBinding().cleanButton.performClick();
        // The clean button only opens the bottom sheet; the delete happens once its delete button
        // confirms.
        activity.getBottomSheet().getBinding3().deleteButton.performClick();

        // The delete finishes off the main thread, so this waits for the done page instead of
        // reading the started activities at once.
        Intent done = nextStarted(DeleteOkActivity.class);
        assertFalse(large.exists());
        assertTrue(small.exists());
        assertNotNull(done.getExtras());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstUseHintCleansItsExampleOnly() throws Exception {
        PictureActivity activity = openScan();
        // The hint has no id in this flow, so it is found by its text string across the whole
        // window's views.
        String tip = app.getString(R.string.media_guide_tip);
        ArrayList<View> found = new ArrayList<>();
        await(() -> {
            activity.getWindow().getDecorView().findViewsWithText(found, tip, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // Clicking the hint leads to the done page, yet both files remain, so only the hint's
        // example was cleaned.
        found.get(0).performClick();

        nextStarted(DeleteOkActivity.class);
        assertTrue(small.exists());
        assertTrue(large.exists());
    }

    // The list of audio files, documents and apps: a row that showed the first-use example, reused for a file,
    // shows the file's picture, name and size again on the plain row.
    @Test
    public void reusedExampleRowShowsItsFile() {
        List<ScanBean> items = new ArrayList<>();
        // Item 0 is the example entry, with its last flag true; item 1 is the small file.
        items.add(new ScanBean(null, "", 0, 0, null, false, null, false, true));
        items.add(new ScanBean(null, small.getPath(), 1000, 0, null, false, "small.jpg", false, false));
        MediaAdapter2 adapter = new MediaAdapter2(app, items, "");
        // Binding the same holder to position 0 and then to position 1 reproduces a view being
        // reused for a different item.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);

        for (int id : new int[] {R.id.pic, R.id.name, R.id.size}) {
            assertEquals(View.VISIBLE, holder.itemView.findViewById(id).getVisibility());
        }
        // The file's row must not keep any background that the example row had.
        assertNull(holder.itemView.getBackground());
    }

    @Test
    public void donePageOpensTheResultPage() throws Exception {
        Intent intent = new Intent(app, DeleteOkActivity.class)
                .putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        DeleteOkActivity activity = Robolectric.buildActivity(DeleteOkActivity.class, intent).setup().get();
        // Two simulated seconds let the done page run its delayed start of the result page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        nextStarted(ResultActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewKeepsThenDeletesItsFile() throws Exception {
        Intent intent = new Intent(app, LookActivity.class).putExtra(StringDecoder.decode("", ""), small.getPath());
        LookActivity activity = Robolectric.buildActivity(LookActivity.class, intent).setup().get();
        // The complete button opens the picker dialog: cancel there must keep the file, and delete
        // must remove it and open the done page.
        activity.getBinding().complete.performClick();
        activity.getPickerDialog().getBinding3().cancelButton.performClick();
        assertTrue(small.exists());

        activity.getBinding().complete.performClick();
        activity.getPickerDialog().getBinding3().deleteButton.performClick();
        nextStarted(DeleteOkActivity.class);
        assertFalse(small.exists());
        // Only the previewed file goes; the other file is untouched.
        assertTrue(large.exists());
    }
}
