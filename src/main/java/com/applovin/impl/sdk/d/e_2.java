/*
 * Mutable tally: a(long) and b(long) add to two running sums, b() and c() each add one to a
 * counter, and a() sets a flag. a(int) and a(Exception) store the latest error code and exception,
 * overwriting any earlier value.
 */
package com.applovin.impl.sdk.d;

import android.support.v4.media.session.c_2;

import tostring.ToStringHelper;

public final class e_2
{
    private long a;
    private long d;
    private long b;
    private long e;
    private int f_3;
    private Exception g;
    private boolean c;

    /**
     * Prints the two sums, the flag and the two counters, but not the error code or exception.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(stringtable.StringDecoder.decode("", ""));
        c_2.e(builder, this.a, "", "");
        c_2.e(builder, this.b, "", "");
        ToStringHelper.appendBoolean(builder, this.c, "", "");
        c_2.e(builder, this.d, "", "");
        return builder.append(this.e).append('}').toString();
    }

    public void a() {
        c = true;
    }

    /**
     * Overloads matter here: a(5) with an int stores error code 5, while a(5L) adds 5 to the
     * running sum.
     */
    public void a(int errorCode) {
        this.f_3 = errorCode;
    }

    public void a(long bytes) {
        a += bytes;
    }

    public void a(Exception exception) {
        this.g = exception;
    }

    public void b() {
        d += 1L;
    }

    public void b(long millis) {
        b += millis;
    }

    public void c() {
        e += 1L;
    }

    public Exception d() {
        return g;
    }

    public int e() {
        return f_3;
    }
}
