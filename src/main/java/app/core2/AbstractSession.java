package app.core2;

public abstract class AbstractSession extends AbstractDataProvider {
}
