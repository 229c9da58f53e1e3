package app.core2;

import app.remote2.AdClickListener;

/** The listeners of one ad's events: two told each ad event, one told of its clicks (AdListener hands them on). */
public class AdListenerSet {
    /** Told of one ad event. */
    public interface Listener {
        void fire();
    }

    public final Listener first;
    public final Listener second;
    public final AdClickListener click;

    public AdListenerSet(Listener first, Listener second, AdClickListener click) {
        this.first = first;
        this.second = second;
        this.click = click;
    }

    public final Listener firstListener() {
        return this.first;
    }

    public final Listener secondListener() {
        return this.second;
    }

    public final AdClickListener clickListener() {
        return this.click;
    }
}
