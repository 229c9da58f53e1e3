/*
 * Declares a single-method source from which an AdConfig can be obtained.
 */
package app.core2;

public interface AdConfigProvider {
    AdConfig provide();
}
