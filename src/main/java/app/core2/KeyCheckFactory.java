/*
 * An empty class; only Java's default constructor is available.
 */
package app.core2;

public class KeyCheckFactory {
}
