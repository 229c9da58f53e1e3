// Stands in for Play services' Api.ApiOptions.NoOptions: the options of an API that takes none (app-set id's).
package app.api;

public final class NoOptions implements Api.ApiOptionsKey {
    public static final NoOptions NO_OPTIONS = new NoOptions();

    private NoOptions() {
    }
}
