package app.providers;

/** The configuration object that EngineProvider makes. */
public final class AppConfig {
}
