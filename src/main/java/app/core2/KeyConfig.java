/*
 * An empty public class with nothing declared inside.
 */
package app.core2;

public class KeyConfig {
}
