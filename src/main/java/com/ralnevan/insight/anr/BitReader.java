/*
 * Routes the main looper's message log to AppConfig listeners through one static Printer. init
 * installs the log monitor and registers the printer only once, and addListener may be called
 * before or after it. Invalid listeners are skipped for each line, and lines that begin with
 * neither marker reach no listener.
 */
package com.ralnevan.insight.anr;

import android.util.Printer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Feeds the main looper's message log ('>' when a message starts, '<' when it ends) to its listeners.
 */
public final class BitReader {
    /**
     * Copy-on-write lets listeners be added while a line is being dispatched; each dispatch goes
     * through a snapshot of the list.
     */
    private static final List<AppConfig> listeners = new CopyOnWriteArrayList<>();
    private static boolean installed;

    private static final Printer printer = new Printer() {
        @Override
        public void println(String x) {
            for (AppConfig listener : listeners) {
                if (!listener.isValid()) {
                    continue;
                }
                if (x.charAt(0) == '>') {
                    listener.dispatchStart(x);
                } else if (x.charAt(0) == '<') {
                    listener.dispatchEnd(x);
                }
            }
        }
    };

    /**
     * Being synchronized and checking the flag means repeated or concurrent calls install the
     * printer only once.
     */
    public static synchronized void init() {
        if (installed) {
            return;
        }
        installed = true;
        MessageLogMonitor.install();
        MessageLogMonitor.addPrinter(printer);
    }

    public static void addListener(AppConfig listener) {
        listeners.add(listener);
    }
}
