/*
 * Carries a load's ConfigHolder4. The no-argument constructor leaves it null, and the other
 * constructor does not keep extras.
 */
package app.core2;

public class LoadParams {
    /** The load's request-config holder. */
    public ConfigHolder4 holder;

    public LoadParams() {
    }

    public LoadParams(ConfigHolder4 holder, Object extras) {
        this.holder = holder;
    }
}
