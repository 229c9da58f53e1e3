package app.core2;

/** The application module a request graph is built with (ComponentBuilder's callback, which DirectoryProviderFactory hands out). */
public class AppContext {
    /** The app's own provider, where it hands one in: ResourceResolver then asks the parent loader for type-1 requests. */
    public Object provider;
}
