/*
 * Installs one Printer on the main looper that fans each message log line out to a list of
 * printers, with any printer already installed kept as the first entry. addPrinter only queues a
 * printer, which joins the list at the next line starting with '>', the dispatch start. Queued
 * removals take effect after a line starting with '<', so the list does not change between a
 * message's start and end lines. When costListener is non-null, it receives the wall time spent on
 * each fan-out.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class MessageLogMonitor {
    private static boolean installed;
    private static PrinterDispatcher dispatcher;
    private static int maxPrinters = 5;
    private static Printer originalPrinter;
    private static CostListener costListener;

    /**
     * Runs once. It must precede addPrinter, which dereferences dispatcher.
     */
    public static void install() {
        if (installed) {
            return;
        }
        installed = true;
        dispatcher = new PrinterDispatcher();
        Printer printer = getOriginalPrinter();
        originalPrinter = printer;
        if (printer != null) {
            dispatcher.printers.add(printer);
        }
        Looper.getMainLooper().setMessageLogging(dispatcher);
    }


    /**
     * A null printer, or one already pending, is ignored; one already in the list is skipped when
     * the queue is merged.
     */
    public static void addPrinter(Printer printer) {
        if (printer != null && !dispatcher.pendingAdds.contains(printer)) {
            dispatcher.pendingAdds.add(printer);
            dispatcher.hasPendingAdds = true;
        }
    }

    public static CostListener getCostListener() {
        return costListener;
    }

    public static int getMaxPrinters() {
        return maxPrinters;
    }


    // Reads the printer already installed on the main looper, if any.
    private static Printer getOriginalPrinter() {
        // Any reflection failure yields null, and install then keeps no previous printer.
        try {
            Class<?> queueClass = Class.forName(StringTable.StringDecoder.decode("", ""));
            Field mLoggingField = queueClass.getDeclaredField(StringTable.StringDecoder.decode("", ""));
            mLoggingField.setAccessible(true);
            return (Printer) mLoggingField.get(Looper.getMainLooper());
        } catch (Exception ignored) {
        }
        return null;
    }


    public interface CostListener {
        void onDuration(long duration);
    }

    public static class PrinterDispatcher implements Printer {
        public List<Printer> printers;

        public List<Printer> pendingRemovals;

        public List<Printer> pendingAdds;

        public boolean hasPendingRemovals = false;

        public boolean hasPendingAdds = false;

        public PrinterDispatcher() {
            this.printers = new ArrayList<>();
            this.pendingRemovals = new ArrayList<>();
            this.pendingAdds = new ArrayList<>();
        }

        @Override
        public void println(String x) {
            // Empty lines are dropped before charAt(0) is read.
            if (TextUtils.isEmpty(x)) {
                return;
            }
            // Stays 0 when no listener is set, which makes the final report check skip.
            long costStart = 0L;
            if (MessageLogMonitor.getCostListener() != null) {
                costStart = System.currentTimeMillis();
            }
            if (x.charAt(0) == '>' && hasPendingAdds) {
                for (Printer p : pendingAdds) {
                    if (!printers.contains(p)) {
                        printers.add(p);
                    }
                }
                pendingAdds.clear();
                hasPendingAdds = false;
            }

            // Exceeding the limit (5) only logs; every printer is still called.
            if (printers.size() > MessageLogMonitor.getMaxPrinters()) {
                Log.e(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            }

            for (Printer p : printers) {
                if (p != null) {
                    p.println(x);
                }
            }
            // Removal also drops the printer from pendingAdds, so a printer added and removed
            // within one message never joins.
            if (x.charAt(0) == '<' && hasPendingRemovals) {
                for (Printer p : pendingRemovals) {
                    printers.remove(p);
                    pendingAdds.remove(p);
                }
                pendingRemovals.clear();
                hasPendingRemovals = false;
            }
            if (MessageLogMonitor.getCostListener() != null && costStart > 0) {
                MessageLogMonitor.getCostListener().onDuration(System.currentTimeMillis() - costStart);
            }
        }
    }
}
