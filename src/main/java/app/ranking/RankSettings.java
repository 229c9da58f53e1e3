package app.ranking;

import app.core2.Provider2;

/** The graph's rank settings module: holds the rank settings and provides them. */
public class RankSettings implements Provider2 {
    public Object settings;

    @Override
    public Object get() {
        return this.settings;
    }
}
