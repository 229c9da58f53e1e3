package app.core2;

/** Monitors the use of a keyset's primitives: gives the logger its calls report to. */
public interface PolicySource {
    Object getDefaultPolicy();
}
