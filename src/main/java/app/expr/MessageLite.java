package app.expr;

/** A message builder as the runtime sees it. */
public interface MessageLite extends Cloneable {
}
