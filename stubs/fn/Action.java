// Stand-in for Kotlin's one-argument function type (Function1) under a minified name.
package fn;

public interface Action {
    Object invoke(Object value);
}
