/*
 * A message builder seeded from NumberMatcher's default instance, adding nothing else.
 */
package app.expr;

public final class DefaultServiceTask extends MessageBuilder implements UnknownFieldsHolder {
    public DefaultServiceTask() {
        super(NumberMatcher.getDefaultInstance());
    }
}
