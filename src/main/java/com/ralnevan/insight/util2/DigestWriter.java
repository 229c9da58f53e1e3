package com.ralnevan.insight.util2;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.security.MessageDigest;

/**
 * Prints a stack trace and digests the lines its filter keeps, so that one crash site gives one digest.
 */
public class DigestWriter extends PrintWriter {
    private final MessageDigest digest;
    private final StackLineFilter filter;

    public DigestWriter(PrintStream out, MessageDigest digest, StackLineFilter filter) {
        super(out);
        this.digest = digest;
        this.filter = filter;
    }

    @Override
    public void println(String line) {
        if (digest != null && filter.accept(line)) {
            digest.update(line.getBytes());
        }
        super.println(line);
    }

    @Override
    public void println(Object value) {
        println(String.valueOf(value));
    }

    public static class StackLineFilter {
        public boolean accept(String line) {
            return true;
        }
    }
}
