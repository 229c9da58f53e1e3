// Stand-in for Firebase components' Qualified under its minified name (ga.t): a component type as the registry
// names it.
package ga;

public final class t_2<T> {
    public final Class<T> type;

    public t_2(Class<T> type) {
        this.type = type;
    }
}
