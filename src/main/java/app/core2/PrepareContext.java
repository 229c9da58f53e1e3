package app.core2;

/** What a SourceLoader is prepared for; MultiSourceLoader hands it on to each of its sources. */
public interface PrepareContext {
}
