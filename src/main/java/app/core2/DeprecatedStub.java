/*
 * Deprecated class whose one method always throws a NullPointerException when called.
 */
package app.core2;

@Deprecated
public class DeprecatedStub {
    public void unsupported() {
        throw null;
    }
}
