/*
 * Collects stateless helpers for resolving cursor column names, reading a Reader line by line or
 * in full, padding an AnimatorSet, and picking a string from JSON by regular-expression rules.
 * Cursor lookup passes from getColumnIndexOrThrow into findColumnIndex. JSON lookup passes from
 * findFirstMatchingString into anyPatternMatches, which reads a shared case-sensitivity flag for
 * each pattern. forEachLine streams lines through lineSequence and closes the reader, while
 * readText leaves closing to the caller. The instance methods serve the implemented callback
 * interfaces and keep no fields.
 */
package app.util2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import ads.webview.AdServices;

import com.applovin.sdk.R;

import app.remote2.AdSdk;

import app.core2.SharedCallback;
import app.core2.Listener;
import app.core2.PlaybackLifecycle;
import app.core2.Accepter;
import app.core2.BooleanFlag;
import app.core2.FactoryHolder;
import app.core2.ConstantTable;
import app.core2.DefaultIndexSupplier;
import app.core2.Provider2;
import app.io.LineSequence;

import java.io.BufferedReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

import requests.InfoRequestImpl;
import requests.InfoRequest;

/**
 * Shared helpers for cursors, readers, animators and JSON pattern lookup.
 */
public class MiscUtils implements handlers.PathHandler, Accepter, Listener {

    public static final int[] LAYOUT_ATTRS = {R.attr.keylines, R.attr.statusBarBackground};

    public static final int[] LAYOUT_PARAM_ATTRS = {android.R.attr.layout_gravity, R.attr.layout_anchor,
            R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge, R.attr.layout_keyline};

    public static final MiscUtils instance = new MiscUtils();

    public static final FactoryHolder factoryHolder = new FactoryHolder(0);

    public static final SharedCallback sharedCallbackTwo = new SharedCallback(2);

    /**
     * A second instance, distinct from instance; neither holds state, so either serves the same
     * calls.
     */
    public static final MiscUtils sharedInstance = new MiscUtils();
    /** The timeout policy a fetcher starts with: none set (-1). */
    public static final Provider2<Integer> defaultInstance = new DefaultIndexSupplier();

    public MiscUtils(){}

    /**
     * The context is not kept, so this builds the same object as the no-argument constructor.
     */
    public MiscUtils(Context context) {}

    /**
     * A new request with a null argument is built on each call, so callers never share one.
     */
    public static InfoRequest emptyInstance() {
        return new InfoRequestImpl(null);
    }

    /**
     * Only loc is used: m moves along the first axis by loc and not at all along the second,
     * whatever width and height are.
     */
    public void applyScroll(float loc, float width, float height, MeasurementDatabase m) {
        m.translateAxis(loc, 0f);
    }

    /**
     * The argument must be a PlaybackLifecycle, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object view) {
        ((PlaybackLifecycle) view).onHide();
    }

    @Override
    public Object getDefaultValue() {
        // The int is boxed to an Integer on return.
        return -1;
    }

    /**
     * Returns -1 when no form of the name is found.
     */
    public static final int findColumnIndex(Cursor cursor, String name) {
        checks.Intrinsics.checkParameterNotNull(cursor, strings.StringCodec.decode("", ""));
        strings.StringCodec.decode("", "");
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        // Retry with the name wrapped in backticks.
        int quotedIndex = cursor.getColumnIndex("`" + name + "`");
        // Both the plain and the backtick-quoted lookups have failed here.
        if (quotedIndex < 0) {
            // Only on API level 25 and lower, and only for a non-empty name, are the columns
            // scanned for a name ending in a dot followed by name.
            if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
                String[] columnNames = cursor.getColumnNames();
                checks.Intrinsics.checkValueNotNull(columnNames, strings.StringCodec.decode("", ""));
                strings.StringCodec.decode("", "");
                strings.StringCodec.decode("", "");
                String suffix = "." + name;
                String quotedSuffix = "." + name + "`";
                int position = 0;
                for (String columnName : columnNames) {
                    // For name id, column t.id has length 4, which meets the minimum of 4, and
                    // ends with .id, so its position is returned; `t.id` qualifies by its leading
                    // backtick and its ending .id plus a backtick. The first such column wins.
                    if (columnName.length() >= name.length() + 2 && (text.PathUtils.endsWith(columnName, suffix) || (columnName.charAt(0) == '`' && text.PathUtils.endsWith(columnName, quotedSuffix)))) {
                        return position;
                    }
                    position++;
                }
            }
            // Any negative result, including a failed scan, is returned as exactly -1.
            quotedIndex = -1;
        }
        return quotedIndex;
    }

    /**
     * Delegates to findColumnIndex, so table-prefixed and backtick-quoted names are accepted too.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
        checks.Intrinsics.checkParameterNotNull(cursor, strings.StringCodec.decode("", ""));
        strings.StringCodec.decode("", "");
        int index = findColumnIndex(cursor, name);
        if (index >= 0) {
            return index;
        }

        String availableColumns;
        // The column list is only for the error message; if reading it fails, the failure is
        // logged and fixed text takes its place so the IllegalArgumentException is still thrown.
        try {
            String[] columnNames = cursor.getColumnNames();
            checks.Intrinsics.checkValueNotNull(columnNames, strings.StringCodec.decode("", ""));
            availableColumns = arrays.ArrayUtils.join(columnNames);
        } catch (Exception ex) {
            Log.d(strings.StringCodec.decode("", ""), strings.StringCodec.decode("", ""), ex);
            availableColumns = strings.StringCodec.decode("", "");
        }

        throw new IllegalArgumentException(builders.MessageBuilder.build("", "", new StringBuilder(), name,
                "", "", availableColumns));
    }

    /**
     * Plays the animators together, preceded by an empty animator that lasts until the
     * latest of them ends.
     */
    public static void playTogetherPadded(AnimatorSet set, List<Animator> animators) {
        // Example: A with delay 100 and duration 300 ends at 400, and B with delay 0 and duration
        // 500 ends at 500, so the padding lasts 500.
        long max = 0L;

        int numAnims = animators.size();
        for (int z = 0; z < numAnims; z++) {
            Animator item = animators.get(z);
            long startDelay = item.getStartDelay();
            // Start delay is added because an animator ends at its delay plus its duration.
            max = Math.max(max, item.getDuration() + startDelay);
        }

        // A 0-to-0 animator changes no value; it only stretches the set to the latest end.
        Animator temp = ValueAnimator.ofInt(0, 0);
        temp.setDuration(max);
        // The caller's list is changed in place and must accept additions; calling twice with the
        // same list adds a second padding animator.
        animators.add(0, temp);
        set.playTogether(animators);
    }

    public static final void forEachLine(Reader source, fn.Action action) {
        strings.StringCodec.decode("", "");
        strings.StringCodec.decode("", "");
        // An existing BufferedReader is reused; any other reader is wrapped with an 8192-character
        // buffer, and the wrapper is what gets closed.
        BufferedReader reader = source instanceof BufferedReader ? (BufferedReader) source : new BufferedReader(source, 8192);
        try {
            // Each line is handed to action one at a time, in reading order.
            for (Iterator iterator = lineSequence(reader).iterator(); iterator.hasNext();) {
                Object line = iterator.next();
                action.invoke(line);
            }
        } catch (Throwable error) {
            // On failure the error is rethrown after the reader is closed, with the error passed
            // along to closeFinally.
            try {
                throw error;
            } finally {
                closing.Closeables.closeFinally(reader, error);
            }
        }
        // On the normal path the reader is closed with no pending error.
        closing.Closeables.closeFinally(reader, null);
    }

    public static final void requireValid(tasks.TaskHandle handle) {
        checks.Intrinsics.checkParameterNotNull(handle, strings.StringCodec.decode("", ""));
    }

    /**
     * Reads until read reports -1; the reader is left open.
     */
    public static final String readText(Reader reader) {
        try {
            strings.StringCodec.decode("", "");
            StringWriter buffer = new StringWriter();
            strings.StringCodec.decode("", "");
            strings.StringCodec.decode("", "");
            char[] chars = new char[8192];
            // Only the count just read is appended, since the last chunk may fill the buffer
            // partly.
            for (int read = reader.read(chars); read >= 0; read = reader.read(chars)) {
                buffer.write(chars, 0, read);
            }
            String result = buffer.toString();
            checks.Intrinsics.checkValueNotNull(result, strings.StringCodec.decode("", ""));
            return result;
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException, leaves unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public static final sequences.ItemSequence lineSequence(BufferedReader reader) {
        checks.Intrinsics.checkParameterNotNull(reader, strings.StringCodec.decode("", ""));
        return sequences.SequenceUtils.wrap(new LineSequence(reader));
    }

    public static final lazy.LazyValue toSequence(fn.Initializer initializer) {
        strings.StringCodec.decode("", "");
        return new lazy.Lazy<>(initializer);
    }

    public static final boolean isMainThread() {
        // A thread without a looper gets null from myLooper, so it counts as not the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns an empty string when root is null, the list is missing, or no mapping qualifies.
     */
    public static String findFirstMatchingString(JSONObject root, String rawUrl, String urlList) {
        if (root == null) {
            return "";
        }

        JSONArray urls = root.optJSONArray(urlList);
        if (urls != null) {
            // Mappings are tried in array order and the first qualifying one wins; entries that
            // are not objects are skipped.
            for (int i = 0; i < urls.length(); i++) {
                JSONObject mapping = urls.optJSONObject(i);
                if (mapping != null) {
                    JSONArray patterns = mapping.optJSONArray(strings.StringCodec.decode("", ""));
                    JSONArray exPatterns = mapping.optJSONArray(strings.StringCodec.decode("", ""));
                    // A mapping needs one include pattern to match and no exclude pattern to
                    // match; a missing exclude array excludes nothing, because anyPatternMatches
                    // gives false for null.
                    if (anyPatternMatches(patterns, rawUrl) && !anyPatternMatches(exPatterns, rawUrl)) {
                        return mapping.optString(strings.StringCodec.decode("", ""), "");
                    }
                }
            }
        }

        return "";
    }

    /**
     * Converts binary data to a hex string.
     */
    public static String toHexString(byte[] bytes) {
        // Each byte becomes two characters, high nibble first, so capacity is twice the length;
        // bytes must not be null.
        StringBuilder result = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // Example: byte 0x3C gives 60, so the lookups use indices 3 and 12.
            int num = b & 0xFF;
            String hexChars = strings.StringCodec.decode("", "");
            result.append(hexChars.charAt((num >> 4) & 0xF)).append(hexChars.charAt((num & 0xF)));
        }
        return result.toString();
    }

    public static boolean arrayContains(Object[] array, Object value) {
        // A null array is treated as empty, giving false.
        int size = array == null ? 0 : array.length;
        int index = 0;
        while (index < size) {
            // The scan stops at the first element found equal.
            if (!app.base.ObjectHelper.equal(array[index], value)) {
                index++;
            } else {
                return index >= 0;
            }
        }

        return false;
    }

    public static boolean anyPatternMatches(JSONArray patterns, String value) {
        // A null pattern array or null value gives false.
        if (patterns == null || value == null) {
            return false;
        }

        for (int i = 0; i < patterns.length(); i++) {
            String pattern = patterns.optString(i);
            try {
                BooleanFlag flag = ConstantTable.caseInsensitiveMatching;
                // The flag is read again for each pattern, and the stored value must be a Boolean
                // for the cast.
                if (((Boolean) AdSdk.instance.flags.get(flag)).booleanValue()) {
                    // lookingAt anchors at the start but not the end: pattern abc matches abcdef
                    // but not xabc.
                    if (Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(value).lookingAt()) {
                        return true;
                    }
                } else {
                    if (Pattern.compile(pattern).matcher(value).lookingAt()) {
                        return true;
                    }
                }
            } catch (PatternSyntaxException e) {
                // An invalid pattern is reported and skipped, and the remaining patterns are still
                // tried.
                AdServices.instance.crashReporter.report(e, strings.StringCodec.decode("", ""));
            }
        }

        return false;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the method end there.
        throw (T) thrown;
    }
}
