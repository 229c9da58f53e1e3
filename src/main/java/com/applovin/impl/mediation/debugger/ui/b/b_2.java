/*
 * Each call to a(...) rebuilds every section from scratch, so repeated calls never stack rows.
 * Sections sit in a list indexed by b_3's ordinals, which makes the enum's order the display order
 * and its size the count e() reports. Getters expose the lists behind the MAX tool rows, and l()
 * renders everything as text once data has come.
 */
package com.applovin.impl.mediation.debugger.ui.b;

import android.content.Context;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.mediation.debugger.ui.d.e_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mediation debugger's main list: the app (a), its privacy flags (b), its ad units (c), MAX's own tools (d), then
 * the mediated networks whose integration is incomplete (e) and complete (f). Empty until a(...) hands it the
 * debugger's data; an incomplete integration raises an alert once (g() its title, h() its text, b() whether shown).
 */
public class b_2 extends d_2 {

    /** The sections of the list. */
    public enum b_3 {
        /**
         * The ordinals index sections, and b(section) upper-cases the constant's name for the
         * header, so reordering or renaming a constant changes both the screen order and the
         * header text.
         */
        a, b, c, d, e, f
    }

    /** The rows of MAX's own section (d). */
    public enum a_2 {
        a, b, c, d
    }

    /**
     * Holds one row list per b_3 constant, created once in the constructor. a(...) clears these
     * lists instead of replacing them, so a list already returned by c(section) shows the new
     * rows.
     */
    private final List<List<c_2>> sections = new ArrayList<>();
    private List<com.applovin.impl.mediation.debugger.b.c.b_2> networks = Collections.emptyList();
    private List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnits = Collections.emptyList();
    private List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnitsForInit = Collections.emptyList();
    /**
     * Backs both i() and k(), and is refilled on each a(...) call.
     */
    private final List<com.applovin.impl.mediation.debugger.b.c.b_2> completeNetworks = new ArrayList<>();
    private n_2 sdk;
    /**
     * l() returns null while this is false.
     */
    private boolean loaded;
    private boolean alertShown;
    private String alertTitle;
    private String alertMessage;

    public b_2(final Context context) {
        super(context);
        // Every section list must exist before e(), a(int) or c(int) is called, since they index
        // straight into sections.
        for (int i = 0; i < b_3.values().length; i++) {
            sections.add(new ArrayList<c_2>());
        }
    }

    /** Takes the debugger's data into the list (null lists when it could not be loaded). */
    public void a(final List<com.applovin.impl.mediation.debugger.b.c.b_2> networks,
                  final List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnits,
                  final List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnitsForInit,
                  final com.applovin.impl.mediation.debugger.b.b.b_2 versionInfo, final String countryCode,
                  final String ipCountryCode, final String detectedCountryCode, final n_2 sdk) {
        this.sdk = sdk;
        // Null inputs become empty lists, so the loops and sizes below, and d(), f() and j(),
        // never see null.
        this.networks = networks != null ? networks : Collections.<com.applovin.impl.mediation.debugger.b.c.b_2>emptyList();
        this.adUnits = adUnits != null ? adUnits : Collections.<com.applovin.impl.mediation.debugger.b.a.a_2>emptyList();
        this.adUnitsForInit = adUnitsForInit != null ? adUnitsForInit
                : Collections.<com.applovin.impl.mediation.debugger.b.a.a_2>emptyList();

        // Clearing first keeps rows from piling up when a(...) runs again; completeNetworks is
        // cleared for the same reason.
        for (final List<c_2> section : sections) {
            section.clear();
        }
        completeNetworks.clear();

        final List<c_2> app = sections.get(b_3.a.ordinal());
        app.add(row(c_2.b_2.c, "SDK Version", AppLovinSdk.VERSION, false));
        // The app section has five rows with version info and four without it.
        if (versionInfo != null) {
            app.add(row(c_2.b_2.c, "Latest SDK Version", versionInfo.getRawVersion(), false));
        }
        app.add(row(c_2.b_2.c, "Country Code", countryCode, false));
        app.add(row(c_2.b_2.c, "IP Country Code", ipCountryCode, false));
        app.add(row(c_2.b_2.c, "Detected Country Code", detectedCountryCode, false));

        final List<c_2> privacy = sections.get(b_3.b.ordinal());
        final Context appContext = n_2.x();
        privacy.add(row(c_2.b_2.c, "Has User Consent", flag(com.applovin.impl.sdk.k_2.b().a(appContext)), true));
        privacy.add(row(c_2.b_2.c, "Age Restricted User", flag(com.applovin.impl.sdk.k_2.a().a(appContext)), true));
        privacy.add(row(c_2.b_2.c, "Do Not Sell", flag(com.applovin.impl.sdk.k_2.c().a(appContext)), true));

        final List<c_2> ads = sections.get(b_3.c.ordinal());
        // Uses the normalised list, so a null adUnits shows "0".
        ads.add(row(c_2.b_2.c, "Ad Units", String.valueOf(this.adUnits.size()), false));

        final List<c_2> max = sections.get(b_3.d.ordinal());
        max.add(row(c_2.b_2.d, "Ad Units", null, true));
        max.add(row(c_2.b_2.d, "Test Live Network", null, true));
        max.add(row(c_2.b_2.d, "Test Mode", null, true));
        max.add(row(c_2.b_2.d, "Initialization Ad Units", null, true));

        final List<String> incomplete = new ArrayList<>();
        for (final com.applovin.impl.mediation.debugger.b.c.b_2 network : this.networks) {
            // A network counts as complete only when its a() is exactly the status constant a.
            // Every other status sends it to section e and onto the alert's list.
            final boolean complete = network.a() == com.applovin.impl.mediation.debugger.b.c.b_2.a_2.a;
            sections.get((complete ? b_3.f : b_3.e).ordinal()).add(new com.applovin.impl.mediation.debugger.ui.b.a.a_2(network));
            if (complete) {
                completeNetworks.add(network);
            } else {
                incomplete.add(network.m());
            }
        }
        // The title and text are only ever assigned, never cleared, so once set they stay through
        // later calls.
        if (!incomplete.isEmpty()) {
            alertTitle = "Incomplete Integrations";
            // For networks named X and Y the text reads "Review the integration of: X, Y", in the
            // order the networks came.
            alertMessage = "Review the integration of: " + android.text.TextUtils.join(", ", incomplete);
        }

        // Set only after every section is filled, just before the view is told to redraw.
        loaded = true;
        notifyDataSetChanged();
    }

    private c_2 row(final c_2.b_2 kind, final String title, final String detail, final boolean clickable) {
        return c_2.a(kind).a(title).b(detail).a(clickable).a();
    }

    private static String flag(final Boolean value) {
        // A null value, meaning the flag was never set, shows as "No value set"; true and false
        // show as "true" and "false".
        return value == null ? "No value set" : String.valueOf(value);
    }

    @Override
    public int e() {
        return sections.size();
    }

    @Override
    public int a(final int section) {
        return sections.get(section).size();
    }

    @Override
    public c_2 b(final int section) {
        // A new header is built on each call from the section's enum name, so section 0 gives "A".
        return new e_2(b_3.values()[section].name().toUpperCase());
    }

    @Override
    public List<c_2> c(final int section) {
        return sections.get(section);
    }

    /** Whether the debugger's data has come. */
    public boolean a() {
        return loaded;
    }

    /**
     * Whether the incomplete-integration alert was shown; the caller records this through
     * a(boolean).
     */
    public boolean b() {
        return alertShown;
    }

    public void a(final boolean alertShown) {
        this.alertShown = alertShown;
    }

    public n_2 c() {
        return sdk;
    }

    public List<com.applovin.impl.mediation.debugger.b.a.a_2> d() {
        return adUnits;
    }

    public List<com.applovin.impl.mediation.debugger.b.a.a_2> f() {
        return adUnitsForInit;
    }

    public String g() {
        return alertTitle;
    }

    public String h() {
        return alertMessage;
    }

    /** The networks whose integration is complete, to test live. */
    public List<com.applovin.impl.mediation.debugger.b.c.b_2> i() {
        // The same live list that k() returns.
        return completeNetworks;
    }

    /** The ad units to test them with. */
    public List<com.applovin.impl.mediation.debugger.b.a.a_2> j() {
        return adUnits;
    }

    /** The networks test mode can be turned on for. */
    public List<com.applovin.impl.mediation.debugger.b.c.b_2> k() {
        return completeNetworks;
    }

    /** The list as text, to share. */
    public String l() {
        // With no data yet there is nothing to share, so this returns null rather than an empty
        // report.
        if (!loaded) {
            return null;
        }
        final StringBuilder report = new StringBuilder();
        for (int section = 0; section < sections.size(); section++) {
            // Each section writes its header's l() text, then one line per row from that row's
            // toString.
            report.append(b(section).l()).append('\n');
            for (final c_2 item : sections.get(section)) {
                report.append(item).append('\n');
            }
        }
        return report.toString();
    }

    @Override
    public String toString() {
        return "MediationDebuggerListAdapter{loaded=" + loaded + "}";
    }
}
