package com.ralnevan.insight.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// A crash report's trace: a cause only a little longer than its row count is printed whole, each frame once.
public class StackTraceUtilsTest {
    @Test
    public void causeSlightlyOverRowCountPrintsEachFrameOnce() {
        StackTraceElement[] frames = new StackTraceElement[140];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new StackTraceElement("Frame", "f" + i, "Frame.java", i);
        }
        Exception cause = new Exception("cause");
        cause.setStackTrace(frames);
        Exception top = new Exception("top", cause);
        top.setStackTrace(new StackTraceElement[0]);

        String[] lines = StackTraceUtils.stackTraceToString(top).split(System.lineSeparator());

        // the throwable's line, the cause's line, then the cause's 140 frames
        assertEquals(142, lines.length);
    }
}
