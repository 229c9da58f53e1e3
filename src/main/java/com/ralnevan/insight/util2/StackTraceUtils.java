/*
 * Turns a Throwable, with its suppressed throwables and cause chain, into text, into a flat
 * StackTraceElement array, or into strings written through NativeImpl to a file descriptor; it
 * also reads a file's head and tail, lists every thread's stack as JSON and tests for
 * out-of-memory errors. Printing starts at printThrowable and recurses through printCauseChain,
 * while collectThrowable and collectCauseChain repeat that walk into a list and
 * writeThrowableChain with writeThrowableNative repeat it toward a descriptor. The print and
 * collect walks share an identity set of throwables already seen, so a cyclic cause chain stops,
 * and they shorten long stacks to a head, a skip marker and a tail.
 */
package com.ralnevan.insight.util2;

import android.text.TextUtils;

import androidx.fragment.app.g0_2;

import com.ralnevan.insight.nativecrash.NativeImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringConcat;

/**
 * 错误堆栈
 * 1.将异常堆栈转成字符串，或经native写出
 * 2.将错误堆栈(含suppressed与cause)转成JSON
 * 3.收集全部线程的堆栈
 */

public final class StackTraceUtils {

    private static final StackTraceElement emptyElement = new StackTraceElement("", "", "", 0);

    /**
     * 读取文件的第一段和最后一段
     *
     * @param filePath 文件路径
     */
    public static String readTruncatedFile(String filePath) {
        // An empty path, or a path with no file behind it, gives null rather than an empty string.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        // Lines numbered 0 through 256 (257 lines) form the head and go straight into the builder;
        // every later line goes into a tail queue capped at 256 that drops its oldest line and
        // counts it in skipped.
        int headMax = 256;
        int tailMax = 256;
        int skipped = 0;

        Queue<String> tail = new LinkedList<>();
        List<String> head = new LinkedList<>();
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        int lineNumber = 0;

        try {
            br = new BufferedReader(new FileReader(file));

            String line;
            // Example: a 600-line file gives 257 head lines and 343 tail lines, of which the
            // oldest 87 are dropped, so skipped is 87 and the last 256 lines are kept.
            while ((line = br.readLine()) != null) {
                // 逐行赋值给line并开始while循环
                if (lineNumber <= headMax) {
                    // 异常头部分
                    head.add(line);
                    sb.append(line).append('\n');
                } else {
                    // 异常尾部分
                    tail.add(line);
                    if (tail.size() > tailMax) {
                        tail.poll();
                        ++skipped;
                    }
                }
                lineNumber++;
            }

        } catch (Throwable t) {
            // ignored
        } finally {
            // A read error ends the loop but keeps the head and tail gathered so far; the reader
            // is closed either way.
            IoUtils.closeQuietly(br);
        }

        // The tail is appended only when the file had more than 257 lines, and the helper call
        // between head and tail happens only when lines were dropped.
        if (!tail.isEmpty()) {
            if (skipped != 0) {
                g0_2.b("", "", sb, skipped, "", "");
            }

            for (String ln : tail) {
                sb.append(ln);
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * Writes one suppressed or cause throwable: prefix and indent first, then its header and
     * frames, then its own suppressed throwables with a prefix derived from prefix and a tab, then
     * its cause with the same prefix.
     */
    private static void writeThrowableNative(Throwable throwable, int fd, String indent, String prefix) {
        final StackTraceElement[] nativeStackTrace = throwable.getStackTrace();

        try {
            NativeImpl.writeFile(fd, prefix);
            NativeImpl.writeFile(fd, indent);

        } catch (Throwable ignored) {
        }

        writeExceptionHeader(throwable, fd);

        for (StackTraceElement ste : nativeStackTrace) {
            writeElementNative(ste, fd);
        }

        for (Throwable supp : throwable.getSuppressed()) {
            writeThrowableNative(supp, fd, StringConcat.concat("", ""), android.support.v4.media.session.b_2.b(prefix, "\t"));
        }
        final Throwable cause = throwable.getCause();
        if (cause != null) {
            writeThrowableNative(cause, fd, StringConcat.concat("", ""), prefix);
        }
    }

    /**
     * Prints one suppressed or cause throwable; one already in parents gets a single line and no
     * recursion, so a cycle ends there. Nested calls get half the row budget but never less than
     * 10, so depths run 128, 64, 32, 16, 10, 10.
     */
    private static void printCauseChain(Throwable cause, PrintWriter pw, StackTraceElement[] nativeStackTrace, String caption, String indent, Set<Throwable> parents, int rowCount) {

        if (parents.contains(cause)) {
            pw.println(StringConcat.concat("", "") + cause + StringConcat.concat("", ""));
            return;
        }
        parents.add(cause);
        StackTraceElement[] stackTraceElements = cause.getStackTrace();
        // Shortening starts above rowCount + rowCount/2; with rowCount 128 a 200-frame stack
        // exceeds 192, so frames 0 to 128 print, then a marker carrying 200 - 129 - 64 = 7, then
        // frames 136 to 199.
        boolean overcount = stackTraceElements.length > rowCount + rowCount / 2;
        pw.println(indent + caption + cause);
        int printCount = 0;
        for (StackTraceElement ste : stackTraceElements) {

            if (overcount && printCount > rowCount) {
                pw.println(StringConcat.concat("", "") + (stackTraceElements.length - printCount - rowCount / 2) + StringConcat.concat("", ""));
                break;
            }
            pw.println(StringConcat.concat("", "") + ste);
            printCount++;
        }
        if (overcount) {
            for (int i = stackTraceElements.length - rowCount / 2; i < stackTraceElements.length; i++) {
                pw.println(StringConcat.concat("", "") + stackTraceElements[i]);
            }
        }

        // Suppressed throwables get an indent derived from the current one, the cause keeps the
        // current indent, and both share parents so a throwable reached twice prints in full only
        // once.
        for (Throwable item : cause.getSuppressed()) {
            printCauseChain(item, pw, stackTraceElements, StringConcat.concat("", ""), android.support.v4.media.session.b_2.b(indent, "\t"), parents, rowCount / 2 > 10 ? rowCount / 2 : 10);
        }

        if (cause.getCause() != null) {
            printCauseChain(cause.getCause(), pw, stackTraceElements, StringConcat.concat("", ""), indent, parents, rowCount / 2 > 10 ? rowCount / 2 : 10);
        }
    }


    /**
     * Repeats the walk and row budgets of printCauseChain, adding frames to arr and putting
     * emptyElement where the printed form has its header, skip marker or repeat line.
     */
    private static void collectCauseChain(Throwable cause, List<StackTraceElement> arr, StackTraceElement[] nativeStackTrace, String caption, String indent, Set<Throwable> parents, int rowCount) {

        if (parents.contains(cause)) {
            arr.add(emptyElement);
            return;
        }
        parents.add(cause);
        StackTraceElement[] stackTraceElements = cause.getStackTrace();
        boolean overcount = stackTraceElements.length > rowCount + rowCount / 2;

        arr.add(emptyElement);
        int printCount = 0;
        for (StackTraceElement ste : stackTraceElements) {

            if (overcount && printCount > rowCount) {
                arr.add(emptyElement);
                break;
            }
            arr.add(ste);
            printCount++;
        }
        if (overcount) {
            for (int i = stackTraceElements.length - rowCount / 2; i < stackTraceElements.length; i++) {
                arr.add(stackTraceElements[i]);
            }
        }

        for (Throwable item : cause.getSuppressed()) {
            collectCauseChain(item, arr, stackTraceElements, StringConcat.concat("", ""), android.support.v4.media.session.b_2.b(indent, "\t"), parents, rowCount / 2 > 10 ? rowCount / 2 : 10);
        }

        if (cause.getCause() != null) {
            collectCauseChain(cause.getCause(), arr, stackTraceElements, StringConcat.concat("", ""), indent, parents, rowCount / 2 > 10 ? rowCount / 2 : 10);
        }
    }

    /**
     * Any failure while printing yields an empty string rather than partial text.
     */
    public static String stackTraceToString(Throwable throwable) {
        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter);

        try {
            printThrowable(throwable, printWriter);
            return stringWriter.toString();
        } catch (Throwable alt) {
            return "";
        } finally {
            printWriter.close();
        }
    }


    /**
     * Prints the throwable into printStream through a DigestWriter, so every line is printed and
     * the lines the filter accepts are hashed, then returns that digest as lowercase hex.
     */
    public static String dumpThrowableWithDigest(Throwable throwable, Thread thread, PrintStream printStream, DigestWriter.StackLineFilter stackLineFilter) throws IOException {

        MessageDigest digest = null;

        try {
            // If the algorithm cannot be obtained, digest stays null: the trace is still printed,
            // nothing is hashed and the method returns null.
            digest = MessageDigest.getInstance(StringConcat.concat("", ""));
        } catch (Throwable ignored) {
        }
        DigestWriter writer = new DigestWriter(printStream, digest, stackLineFilter);
        try {
            // A failure part way through is ignored, so the digest covers only the lines printed
            // before it.
            printThrowable(throwable, writer);

        } catch (Throwable t) {
        }

        // Closing the PrintWriter also closes printStream, so the caller cannot write to it
        // afterwards.
        writer.close();

        if (digest != null) {
            return toHex(digest.digest());
        }

        return null;
    }

    /**
     * Two lowercase hex digits per byte, high nibble first: byte 0x3c gives "3c", and byte -1 is
     * masked to 255 and gives "ff"; null or empty input gives "".
     */
    private static String toHex(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return "";
        }
        char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] hexChars = new char[bytes.length * 2];
        int position = 0;
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            hexChars[position++] = hexArray[v >>> 4 & 0x0F];
            hexChars[position++] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 将堆栈转换成字符串
     */
    public static String formatStackTrace(StackTraceElement[] stes) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement ste : stes) {
            appendElement(ste, builder);
        }
        return builder.toString();
    }


    /**
     * Appends class, method, file name and line number with fixed separators and returns the same
     * builder, which is how formatStackTrace joins every frame into one string.
     */
    public static StringBuilder appendElement(StackTraceElement ste, StringBuilder builder) {

        String className = ste.getClassName();
        builder.append(StringConcat.concat("", "")).append(className).append(StringConcat.concat("", "")).append(ste.getMethodName());
        builder.append(StringConcat.concat("", "")).append(ste.getFileName()).append(StringConcat.concat("", "")).append(ste.getLineNumber()).append(StringConcat.concat("", ""));
        return builder;
    }

    /**
     * 遍历堆栈，生产堆栈的下标范围
     */
    public static JSONArray getMatchingSegments(StackTraceElement[] stackElements, String[] startsWith) {
        // Finds runs of consecutive frames whose class name contains any of the given strings and
        // records each run as a start index and an exclusive end index. Example: in seven frames
        // where frames 2, 3 and 6 match, the results are {2,4} and {6,7}, the last run ending at
        // the array length.
        StackSegment currentSegment = new StackSegment(-1, -1);
        JSONArray jsonSegments = new JSONArray();
        for (int i = 0; i < stackElements.length; i++) {
            if (currentSegment.start == -1) {
                if (containsAny(stackElements[i].getClassName(), startsWith)) {
                    currentSegment.start = i;
                    currentSegment.end = i;
                }
            } else {
                if (!containsAny(stackElements[i].getClassName(), startsWith)) {
                    currentSegment.end = i;
                    jsonSegments.put(currentSegment.toJson());
                    currentSegment = new StackSegment(-1, -1);
                }
            }
        }

        if (currentSegment.start != -1) {
            currentSegment.end = stackElements.length;
            jsonSegments.put(currentSegment.toJson());
        }
        return jsonSegments;
    }

    /**
     * Same run search as getMatchingSegments, matched against whole strings instead of class
     * names.
     */
    public static JSONArray getMatchingStringSegments(String[] stackElements, String[] startsWith) {
        StackSegment currentSegment = new StackSegment(-1, -1);
        JSONArray jsonSegments = new JSONArray();
        for (int i = 0; i < stackElements.length; i++) {
            if (currentSegment.start == -1) {
                if (containsAny(stackElements[i], startsWith)) {
                    currentSegment.start = i;
                    currentSegment.end = i;
                }
            } else {
                if (!containsAny(stackElements[i], startsWith)) {
                    currentSegment.end = i;
                    jsonSegments.put(currentSegment.toJson());
                    currentSegment = new StackSegment(-1, -1);
                }
            }
        }

        if (currentSegment.start != -1) {
            currentSegment.end = stackElements.length;
            jsonSegments.put(currentSegment.toJson());
        }
        return jsonSegments;

    }


    /**
     * Writes one frame as text: class and method always, then a native method gets nothing more, a
     * known file and line get both, a file with a negative line gets the file alone, and no file
     * with a line gets the line alone; the suffix and a newline close it. A failed write drops
     * only the rest of this frame.
     */
    private static void writeElementNative(StackTraceElement ste, int fd) {
        try {
            writeStringNative(StringConcat.concat("", ""), fd);
            writeStringNative(ste.getClassName(), fd);
            writeStringNative(StringConcat.concat("", ""), fd);
            writeStringNative(ste.getMethodName(), fd);

            String suffixStart;
            String suffixEnd;
            if (ste.isNativeMethod()) {
                suffixStart = "";
                suffixEnd = "";
            } else if (ste.getFileName() != null) {
                if (ste.getLineNumber() >= 0) {
                    writeStringNative(StringConcat.concat("", ""), fd);
                    writeStringNative(ste.getFileName(), fd);
                    writeStringNative(StringConcat.concat("", ""), fd);
                    writeStringNative(String.valueOf(ste.getLineNumber()), fd);
                    suffixStart = "";
                    suffixEnd = "";
                } else {
                    writeStringNative(StringConcat.concat("", ""), fd);
                    writeStringNative(ste.getFileName(), fd);
                    suffixStart = "";
                    suffixEnd = "";
                }
            } else if (ste.getLineNumber() >= 0) {
                writeStringNative(StringConcat.concat("", ""), fd);
                writeStringNative(String.valueOf(ste.getLineNumber()), fd);
                suffixStart = "";
                suffixEnd = "";
            } else {
                suffixStart = "";
                suffixEnd = "";
            }
            writeStringNative(StringConcat.concat(suffixStart, suffixEnd), fd);
            writeStringNative("\n", fd);
        } catch (Throwable ignored) {
        }
    }

    private static void writeStringNative(String str, int fd) {
        NativeImpl.writeFile(fd, str);
    }

    /**
     * Entry point for the descriptor path; anything thrown while writing is swallowed so that
     * crash handling carries on.
     */
    public static void dumpThrowable(Throwable throwable, int fd) {
        try {
            writeThrowableChain(throwable, fd);
        } catch (Throwable t) {
            //ignored
        }
    }

    /**
     * Top-level print: the throwable's line, its frames, then suppressed throwables with a tab
     * indent and the cause with none, each nested walk starting at a budget of 128 rows.
     */
    private static void printThrowable(Throwable cause, PrintWriter pw) {
        if (cause == null || pw == null) return;
        // An identity set, so distinct throwables that are equal under equals() are still tracked
        // one by one.
        final Set<Throwable> parents = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
        parents.add(cause);
        pw.println(cause);

        final StackTraceElement[] stackElements = cause.getStackTrace();

        int printCount = 0;
        // Shortening starts above 384 frames: 500 frames print frames 0 to 256, a marker carrying
        // 500 - 257 - 128 = 115, then frames 372 to 499.
        boolean overcount = stackElements.length > 128 + 256;
        for (StackTraceElement ste : stackElements) {

            if (overcount && printCount > 256) {
                pw.println(StringConcat.concat("", "") + (stackElements.length - printCount - 128) + StringConcat.concat("", ""));
                break;
            }
            pw.println(StringConcat.concat("", "") + ste);
            printCount++;
        }
        if (overcount) {
            for (int i = stackElements.length - 128; i < stackElements.length; i++) {
                pw.println(StringConcat.concat("", "") + stackElements[i]);
            }
        }

        for (Throwable item : cause.getSuppressed()) {
            printCauseChain(item, pw, stackElements, StringConcat.concat("", ""), "\t", parents, 128);
        }

        if (cause.getCause() != null) {
            printCauseChain(cause.getCause(), pw, stackElements, StringConcat.concat("", ""), "", parents, 128);
        }

    }

    /**
     * Mirrors printThrowable into arr with the same 256 and 128 limits, giving collectStackTrace
     * the frames in printed order.
     */
    private static void collectThrowable(Throwable cause, List<StackTraceElement> arr) {
        if (cause == null || arr == null) return;
        final Set<Throwable> parents = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
        parents.add(cause);
        arr.add(emptyElement);

        final StackTraceElement[] stackElements = cause.getStackTrace();

        int printCount = 0;
        boolean overcount = stackElements.length > 128 + 256;
        for (StackTraceElement ste : stackElements) {

            if (overcount && printCount > 256) {
                arr.add(emptyElement);
                break;
            }
            arr.add(ste);
            printCount++;
        }
        if (overcount) {
            for (int i = stackElements.length - 128; i < stackElements.length; i++) {
                arr.add(stackElements[i]);
            }
        }

        for (Throwable item : cause.getSuppressed()) {
            collectCauseChain(item, arr, stackElements, StringConcat.concat("", ""), "\t", parents, 128);
        }

        if (cause.getCause() != null) {
            collectCauseChain(cause.getCause(), arr, stackElements, StringConcat.concat("", ""), "", parents, 128);
        }
    }

    /**
     * Matches by substring anywhere in input, not by prefix; a null array or an empty input gives
     * false.
     */
    public static boolean containsAny(String input, String[] startsWith) {
        if (startsWith == null || TextUtils.isEmpty(input)) return false;
        for (String item : startsWith) {
            if (input.contains(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds an object holding the thread count and an array of per-thread objects, each with name
     * and id and the formatted frames. The count is taken from the full map, so it includes
     * threads skipped below; any failure returns null.
     */
    public static JSONObject getThreadStacksJson(String skipNameStart) {
        try {
            Map<Thread, StackTraceElement[]> stacks = Thread.getAllStackTraces();
            JSONObject result = new JSONObject();
            JSONArray stringBuilder = null;
            if (stacks == null) {
                return null;
            }
            result.put(StringConcat.concat("", ""), stacks.size());
            stringBuilder = new JSONArray();
            for (Map.Entry<Thread, StackTraceElement[]> entry : stacks.entrySet()) {
                JSONObject threadItem = new JSONObject();
                Thread t = entry.getKey();
                String name = t.getName();
                // Threads named in the ignored set or starting with one of its entries are
                // skipped, as are names equal to, starting with or ending with skipNameStart.
                if (isIgnoredThread(name)) {
                    continue;
                }
                if (skipNameStart != null && (skipNameStart.equals(name) || name.startsWith(skipNameStart) || name.endsWith(skipNameStart))) {
                    continue;
                }
                threadItem.put(StringConcat.concat("", ""), t.getName() + StringConcat.concat("", "") + t.getId() + StringConcat.concat("", ""));

                JSONArray stackElementArr = null;
                // A thread whose stack array is null is still added, without frames, while one
                // with an empty array is left out.
                boolean stackNotNullOrOk = true; // 堆栈为空数组时不存储
                StackTraceElement[] ste = entry.getValue();
                if (ste != null) {
                    stackElementArr = new JSONArray();
                    for (StackTraceElement ele : ste) {
                        stackElementArr.put(ele.getClassName() + StringConcat.concat("", "") + ele.getMethodName() +
                                StringConcat.concat("", "") + ele.getLineNumber() + StringConcat.concat("", ""));
                    }
                    threadItem.put(StringConcat.concat("", ""), stackElementArr);
                    stackNotNullOrOk = stackElementArr.length() > 0;
                }
                if (stackNotNullOrOk) {
                    stringBuilder.put(threadItem);
                }
            }
            result.put(StringConcat.concat("", ""), stringBuilder);
            return result;

        } catch (Throwable t) {
            return null;
        }
    }


    /**
     * Writes the class name, then the localized message only when it is not null, then a newline;
     * write failures are ignored.
     */
    private static void writeExceptionHeader(Throwable throwable, int fd) {
        final Throwable cause = throwable;
        final String throwMessage = throwable.getLocalizedMessage();
        try {

            writeStringNative(cause.getClass().getName(), fd);
            if (throwMessage != null) {
                writeStringNative(StringConcat.concat("", ""), fd);
                writeStringNative(throwMessage, fd);
            }
            writeStringNative("\n", fd);
        } catch (Throwable alt) {
            // ignored
        }
    }

    /**
     * If collecting throws, the frames gathered before the failure are still returned.
     */
    public static StackTraceElement[] collectStackTrace(Throwable throwable) {
        List<StackTraceElement> stackTraces = new ArrayList<>();
        try {
            collectThrowable(throwable, stackTraces);
        } catch (Throwable cause) {
            //ignored
        }
        return stackTraces.toArray(new StackTraceElement[stackTraces.size()]);
    }

    private static void writeThrowableChain(Throwable throwable, int fd) {
        // A null throwable or a descriptor of zero or below writes nothing.
        if (throwable == null || fd <= 0) return;

        writeExceptionHeader(throwable, fd);
        final StackTraceElement[] nativeStackTrace = throwable.getStackTrace();
        for (StackTraceElement ste : nativeStackTrace) {
            writeElementNative(ste, fd);
        }

        final Throwable[] suppressedThrowables = throwable.getSuppressed();

        // Suppressed throwables start with a tab prefix, the cause with an empty one.
        for (Throwable supp : suppressedThrowables) {
            writeThrowableNative(supp, fd, StringConcat.concat("", ""), "\t");
        }

        final Throwable cause = throwable.getCause();
        if (cause != null) {
            writeThrowableNative(cause, fd, StringConcat.concat("", ""), "");
        }

    }

    /**
     * Tries an exact match against the set from NetworkErrors first, then a prefix match against
     * each entry; an empty name can only match exactly.
     */
    private static boolean isIgnoredThread(String threadName) {
        Set<String> ignoredThreads = NetworkErrors.getNetworkErrors();
        boolean ignored = ignoredThreads.contains(threadName);
        if (ignored) {
            return true;
        }
        for (String ignoredItem : ignoredThreads) {
            if (!TextUtils.isEmpty(threadName) && threadName.startsWith(ignoredItem)) {
                return true;
            }

        }
        return false;
    }

    /**
     * Walks the cause chain for an OutOfMemoryError; because the depth test follows each check, at
     * most 22 throwables (depths 0 to 21) are examined, which also ends a cyclic chain.
     */
    public static boolean isOutOfMemory(Throwable throwable) {
        if (throwable == null) return false;

        try {
            Throwable item = throwable;
            int depth = 0;
            while (item != null) {
                if (item instanceof OutOfMemoryError) {
                    return true;
                }
                if (depth > 20) {
                    return false;
                }
                item = item.getCause();
                ++depth;
            }
        } catch (Throwable insightEx) {
            //ignored
        }
        return false;
    }

    /**
     * Same walk and depth limit, but the error's message must also contain one of two fixed
     * strings; if the check itself throws, as it does when getMessage returns null, the answer is
     * true.
     */
    public static boolean isOutOfMemoryByMessage(Throwable throwable) {
        if (throwable == null) return false;
        try {
            Throwable item = throwable;
            int depth = 0;
            while (item != null) {
                if (item instanceof OutOfMemoryError &&
                        (item.getMessage().contains(StringConcat.concat("", "")) ||
                                item.getMessage().contains(StringConcat.concat("", "")))
                ) {
                    return true;
                }
                if (depth > 20) {
                    return false;
                }
                item = item.getCause();
                ++depth;
            }
        } catch (Throwable insightEx) {
            return true;
        }
        return false;
    }

    /**
     * Mutable start index and exclusive end index of one matching run; -1 in start marks a run not
     * yet begun.
     */
    public static class StackSegment {

        public int start;
        public int end;

        public StackSegment(int start, int end) {
            this.start = start;
            this.end = end;
        }

        /**
         * Puts both indexes under fixed keys; a failure leaves the object partly filled.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringConcat.concat("", ""), start);
                json.put(StringConcat.concat("", ""), end);
            } catch (Throwable ignored) {
            }
            return json;
        }
    }
}
