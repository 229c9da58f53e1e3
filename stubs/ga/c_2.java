// Stand-in for Firebase components' ComponentContainer under its minified name (ga.c): what a component factory
// reads its dependencies from. The factories here read none, so it has no members.
package ga;

public interface c_2 {
}
