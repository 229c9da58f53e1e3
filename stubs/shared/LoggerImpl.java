// Stand-in for a minified logger class that app.core2.RollingHashUtil keeps one instance of, made with no target;
// nothing logs through it, so it only holds that target.
package shared;

public final class LoggerImpl {
    public final Object target;

    public LoggerImpl(Object target) {
        this.target = target;
    }
}
