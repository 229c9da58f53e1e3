/*
 * Counter that yields successive ids and text labels. The first advance sets baseValue, each later
 * one adds increment, and the label is the prefix followed by the value; for example, base 1 and
 * increment 8 give 1, 9, 17.
 */
package app.core2;

import app.stringtable.MessageBuilder;

public final class TimestampState {
    public final String prefix;
    public final int baseValue;
    public final int increment;
    public int value;
    public String label;

    public TimestampState(int kind, int baseValue, int increment) {
        // A kind of Integer.MIN_VALUE gives an empty prefix.
        this.prefix = kind != Integer.MIN_VALUE ? com.applovin.exoplayer2.e.g.s_2.b("",
                "", com.applovin.exoplayer2.e.i.a0.a(kind)) : "";
        this.baseValue = baseValue;
        this.increment = increment;
        // Integer.MIN_VALUE marks a counter that has not been advanced yet, and ensureStarted
        // throws until advance has run.
        this.value = Integer.MIN_VALUE;
        this.label = "";
    }

    public void advance() {
        int i = value;
        int next;
        if (i == Integer.MIN_VALUE) {
            next = baseValue;
        } else {
            next = i + increment;
        }
        value = next;
        label = prefix + next;
    }

    public void ensureStarted() {
        if (value == Integer.MIN_VALUE) {
            throw new IllegalStateException(MessageBuilder.decode("",
                    ""));
        }
    }
}
