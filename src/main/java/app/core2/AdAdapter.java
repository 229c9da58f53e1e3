package app.core2;

/** What an ad's session subcomponent is built over (Adapter of kind 4 carries a native ad's parts). */
public interface AdAdapter {
}
