package app.core2;

/** The source of the pseudonymous signals an event cache is built over (ConfigBundleProvider casts its first supplier's value to it). */
public interface SignalsSource {
}
