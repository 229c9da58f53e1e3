/*
 * Single-method interface that gives an item an integer score.
 */
package app.core2;

public interface Scorer {
    int score(Object item);
}
