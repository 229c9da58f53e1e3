/*
 * Stack-trace filter that drops repeated runs of frames beyond a per-instance limit: 2 by default,
 * or 10 through the int constructor. It returns the input array itself when nothing was dropped.
 */
package app.core2;

import java.util.HashMap;

public final class StackTraceDeduper implements stacktrace.StackTraceFilter {
    public int maxRepeats;

    // Collapses repeated blocks of frames, keeping at most maxRepeats copies of each block.
    @Override
    public final StackTraceElement[] filter(StackTraceElement[] stack) {
        int i = maxRepeats;
        // Maps each frame to the last position where it began a scan step; a hit suggests that a
        // block of length pos minus that position may be repeating.
        HashMap positions = new HashMap();
        StackTraceElement[] out = new StackTraceElement[stack.length];
        int write = 0;
        int repeats = 1;
        int pos = 0;
        while (pos < stack.length) {
            StackTraceElement stackTraceElement = stack[pos];
            Integer index = (Integer) positions.get(stackTraceElement);
            int next = pos;
            boolean repeat = false;
            if (index != null) {
                int block = pos - index;
                // The repeat check needs the whole candidate block to fit before the array's end.
                if (pos + block <= stack.length) {
                    repeat = true;
                    int j = 0;
                    while (true) {
                        if (j >= block) {
                            break;
                        }
                        if (!stack[index + j].equals(stack[pos + j])) {
                            repeat = false;
                            break;
                        }
                        j++;
                    }
                }
                if (repeat) {
                    int num = pos - index;
                    // The block is copied only while fewer than maxRepeats copies have been
                    // written, but it is skipped either way; with limit 2, A B A B A B yields A B
                    // A B.
                    if (repeats < i) {
                        System.arraycopy(stack, pos, out, write, num);
                        write += num;
                        repeats++;
                    }
                    next = pos + num - 1;
                }
            }
            if (!repeat) {
                out[write] = stack[pos];
                write++;
                repeats = 1;
            }
            positions.put(stackTraceElement, Integer.valueOf(pos));
            pos = next + 1;
        }
        StackTraceElement[] result = new StackTraceElement[write];
        System.arraycopy(out, 0, result, 0, write);
        if (write < stack.length) {
            return result;
        }
        return stack;
    }

    public StackTraceDeduper(int i) {
        maxRepeats = 10;
    }

    public StackTraceDeduper() {
        maxRepeats = 2;
    }
}
