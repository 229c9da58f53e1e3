// Stand-in for Firebase components' ComponentFactory under its minified name (ga.f): makes a component's instance
// from the container that holds its dependencies.
package ga;

public interface f_2 {
    Object a(c_2 container);
}
