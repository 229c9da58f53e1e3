// Stand-in for Kotlin's no-argument function type (Function0) under a minified name.
package fn;

public interface Initializer {
    Object invoke();
}
