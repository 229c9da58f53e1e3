// Stand-in for the provider a deferred value arrives through, under a minified name.
package lazy;

public interface ValueSource {
    Object get();
}
