// Stand-in for the AppLovin MAX debugger's list row under the obfuscated name
// com.applovin.impl.mediation.debugger.ui.d.c_2, which the first commit does not hold: a row of a kind (b_2) with a
// title and a detail, clickable or not, built by a(kind)...a().
package com.applovin.impl.mediation.debugger.ui.d;

import android.content.Context;
import android.text.SpannedString;

public class c_2 {

    /** The kinds of row: a a section header, b a title only, c a title and detail, d a title and detail that opens more. */
    public enum b_2 {
        a, b, c, d
    }

    protected final b_2 kind;
    protected final CharSequence title;
    protected final CharSequence detail;
    protected final boolean clickable;

    protected c_2(final b_2 kind, final CharSequence title, final CharSequence detail, final boolean clickable) {
        this.kind = kind;
        this.title = title;
        this.detail = detail;
        this.clickable = clickable;
    }

    public static a_3 a(final b_2 kind) {
        return new a_3(kind);
    }

    /** The row's title as text. */
    public String l() {
        return title != null ? title.toString() : "";
    }

    /** The row's detail as text. */
    public String m() {
        return detail != null ? detail.toString() : "";
    }

    public boolean n() {
        return clickable;
    }

    public CharSequence o() {
        return title;
    }

    public CharSequence p() {
        return detail;
    }

    @Override
    public String toString() {
        return l() + (detail != null ? ": " + m() : "");
    }

    /** Builds a row. */
    public static class a_3 {

        private final b_2 kind;
        private CharSequence title;
        private CharSequence detail;
        private boolean clickable;

        a_3(final b_2 kind) {
            this.kind = kind;
        }

        public a_3 a(final CharSequence title) {
            this.title = title;
            return this;
        }

        public a_3 b(final CharSequence detail) {
            this.detail = detail;
            return this;
        }

        /** The context the row's text is styled for. */
        public a_3 a(final Context context) {
            return this;
        }

        public a_3 a(final boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public c_2 a() {
            return new c_2(kind, title, detail, clickable);
        }
    }
}
