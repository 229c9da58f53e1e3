/*
 * Groups unrelated static helpers. They cover merging text through a chain of TextMarkup patterns,
 * distance and interpolation, passing exceptions to a coroutine context's handler, reading raw
 * resources into strings, parallel-array lookup, and string resources by name. Instances also
 * serve as an Accepter that completes a listener and as a ValueSupplier2 that reads from
 * MetricsFlags. readRawResourceById resolves a resource and hands its stream to readStream.
 * handleUncaught calls addSuppressedSafely when a handler itself fails.
 */
package support;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.media.session.StringConcat;
import android.text.TextUtils;

import app.base.Preconditions;

import builder.StringBuilderHelper;

import checks.NullChecks;

import com.applovin.sdk.R;

import app.core2.Accepter;
import app.core2.CompletionListener;
import app.core2.FactorySupplier;
import app.core2.ServiceFactory;

import coroutine.ExecutionContext;

import expr.MetricsFlags;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import job.ExceptionHandler;
import job.FallbackExceptionHandler;

import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;

import platform.JdkSupport;
import platform.PlatformImplementations;

import stringtable.StringDecoder;

import text.TextMarkup;

public final class ResourceUtils implements Accepter, ValueSupplier2 {
    /**
     * Attribute ids kept in this order: name at index 0, then id, then tag.
     */
    public static final int[] ATTRS_NAME_ID_TAG = new int[]{
            android.R.attr.name,
            android.R.attr.id,
            android.R.attr.tag
    };
    public static final int[] ATTRS_NAME_TAG = new int[]{
            android.R.attr.name,
            android.R.attr.tag
    };

    public static final ResourceUtils INSTANCE = new ResourceUtils();

    public static final ServiceFactory SERVICE_FACTORY = new ServiceFactory(1);

    public static final FactorySupplier FACTORY_SUPPLIER = new FactorySupplier(2);

    public static final ResourceUtils DEFAULT_INSTANCE = new ResourceUtils();

    /**
     * Builds input from source with StringBuilderHelper.compose. It then scans replacement for
     * pairs of decoded start and end markers and records each pair as a range; a start with no end
     * runs to the end of the string. Seven TextMarkup appenders are tried in order, and the first
     * one that reports success wins. If none succeeds, the result is StringConcat.concat(input,
     * replacement).
     */
    public static String replaceSegments(String source, String replacement) {
        Pattern pattern = TextMarkup.secondPattern;
        StringBuilder sb = new StringBuilder();
        String input = StringBuilderHelper.compose("", "", sb, source, "", "");
        NullChecks.checkNotNull(replacement, StringDecoder.decode("", ""));
        ArrayList arrayList = new ArrayList();
        int length = replacement.length();
        int i = 0;
        while (i < length) {
            int start = replacement.indexOf(StringDecoder.decode("", ""), i);
            if (start < 0) {
                break;
            }
            int end = replacement.indexOf(StringDecoder.decode("", ""), start);
            if (end < 0) {
                arrayList.add(new int[]{start, length});
                break;
            } else {
                arrayList.add(new int[]{start, end});
                // Resumes the scan after the end marker so the same marker is not matched again.
                i = end + StringDecoder.decode("", "").length();
            }
        }
        int[][] ranges = (int[][]) arrayList.toArray(new int[0][2]);
        // The buffer capacity covers both strings plus 16 characters of slack.
        StringBuilder sb2 = new StringBuilder(replacement.length() + input.length() + 16);
        return TextMarkup.appendWithGroup(replacement, sb2, TextMarkup.firstPattern, input, ranges) || TextMarkup.appendAfterMatch(replacement, sb2, TextMarkup.secondPattern, input, ranges) || TextMarkup.appendWithGroup(replacement, sb2, TextMarkup.thirdPattern, input, ranges) || TextMarkup.appendAfterMatch(replacement, sb2, TextMarkup.fourthPattern, input, ranges) || TextMarkup.appendWithGroup(replacement, sb2, TextMarkup.fifthPattern, input, ranges) || TextMarkup.appendAfterMatch(replacement, sb2, TextMarkup.sixthPattern, input, ranges) || TextMarkup.appendAfterMatch(replacement, sb2, TextMarkup.seventhPattern, input, ranges) ? sb2.toString() : StringConcat.concat(input, replacement);
    }

    /**
     * Euclidean distance. For example, (0,0) to (3,4) gives 5.
     */
    public static float distance(float cx, float cy, float x, float y) {
        return (float) Math.hypot(x - cx, y - cy);
    }

    /**
     * Linear interpolation: f=0 gives a and f=1 gives b. For example, a=2, b=6, f=0.25 gives
     * 0.5+1.5=3.
     */
    public static float lerp(float a, float b, float f) {
        return (b * f) + (a * (1.0f - f));
    }

    @Override
    public Object get2() {
        DeferredValue value = ConfigRegistry.shortTimeoutMs;
        return MetricsFlags.INSTANCE.get().readValue();
    }

    @Override
    public void accept(Object listener) {
        ((CompletionListener) listener).onComplete();
    }

    /**
     * Calls Throwable.addSuppressed through a reflected Method. It does nothing when the method is
     * null or when both arguments are the same object, which addSuppressed would reject. Null
     * arguments and any reflection failure are rethrown unchecked through sneakyThrow.
     */
    public static final void addSuppressedSafely(Throwable exception, Throwable suppressed) {
        try {
            Intrinsics.checkNotNullParameter(exception, StringDecoder.decode("", ""));
            Intrinsics.checkNotNullParameter(suppressed, StringDecoder.decode("", ""));
            if (exception != suppressed) {
                Objects.requireNonNull(PlatformImplementations.IMPLEMENTATIONS);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                Method method = JdkSupport.ReflectedMethods.addSuppressed;
                if (method != null) {
                    method.invoke(exception, suppressed);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Prefers the context's ExceptionHandler. When there is none, the fallback handler gets the
     * exception. When the handler throws a different throwable, the fallback gets a
     * RuntimeException that wraps that error and carries the original as suppressed.
     */
    public static final void handleUncaught(ExecutionContext context, Throwable exception) {
        try {
            ExceptionHandler handler = context.get(ExceptionHandler.Key.INSTANCE);
            if (handler != null) {
                handler.handleException(exception);
                return;
            }
        } catch (Throwable error) {
            if (exception != error) {
                RuntimeException wrapped = new RuntimeException(StringDecoder.decode("", ""), error);
                addSuppressedSafely(wrapped, exception);
                exception = wrapped;
            }
            FallbackExceptionHandler.handle(context, exception);
            return;
        }
        FallbackExceptionHandler.handle(context, exception);
    }

    public static String readRawResourceById(Context context, String type, long offset, int length) {
        Resources resources = context.getApplicationContext().getResources();
        // The package name comes from a known dimen resource id, so the lookup searches the
        // package that owns that resource.
        String str = resources.getResourcePackageName(R.dimen.abc_alert_dialog_button_dimen);

        // type is passed as the resource name. An unknown name gives id 0, and openRawResource
        // then throws Resources.NotFoundException.
        return readStream(
                resources.openRawResource(
                        resources.getIdentifier(type, StringDecoder.decode("", ""), str)),

                offset, length
        );
    }

    /**
     * Skips offset bytes, then reads up to length bytes, or to the end when length is 0 or less,
     * in chunks of 1024. For example, length 2500 reads 1024, 1024, then 452 bytes. The bytes are
     * decoded with a charset name from the string table. I/O and encoding errors come back as
     * RuntimeException.
     */
    public static String readStream(InputStream stream, long offset, int length) {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            stream.skip(offset);
            if (length <= 0) {
                length = Integer.MAX_VALUE;
            }
            while (length > 0) {
                // Never asks for more than remains, so reading stops exactly at length.
                int read = stream.read(buffer, 0, Math.min(length, 1024));
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
                length -= read;
            }
            stream.close();
            try {
                return byteArrayOutputStream.toString(StringDecoder.decode("", ""));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(StringDecoder.decode("", ""), e);
            }
        } catch (IOException e) {
            throw new RuntimeException(StringDecoder.decode("", ""), e);
        }
    }

    /**
     * Returns the tabSet entry at the first index where gameSet equals s, with null matching null.
     * Only indices within the shorter array are checked, and null comes back when nothing matches.
     * For example, s="b", gameSet {"a","b"} and tabSet {"x","y"} give "y".
     */
    public static String lookupMapping(String s, String[] gameSet, String[] tabSet) {
        Preconditions.checkNotNull(gameSet);
        Preconditions.checkNotNull(tabSet);
        int count = Math.min(gameSet.length, tabSet.length);
        for (int i = 0; i < count; i++) {
            String candidate = gameSet[i];
            if (!(s == null && candidate == null) && (s == null || !s.equals(candidate))) {
            } else {
                return tabSet[i];
            }
        }

        return null;
    }

    public static String getLocalizedString(Context context, String name) {
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        // A null or empty name is replaced by a package name from app.measurement.ResourceUtils
        // before the lookup.
        if (TextUtils.isEmpty(name)) {
            name = app.measurement.ResourceUtils.getResourcePackageName2(context);
        }
        return app.measurement.ResourceUtils.getStringResourceByName(StringDecoder.decode("", ""),

                resources, name);
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
