/*
 * Predicate on a single string; implementations decide what counts as a match.
 */
package app.core2;

public interface StringFilter {
    boolean matches(String str);
}
