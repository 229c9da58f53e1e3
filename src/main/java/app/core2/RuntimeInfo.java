package app.core2;

/** What the ads runtime knows of itself when a scheduled reporter is made (ProviderFactory6 makes a fresh one). */
public class RuntimeInfo {
}
