/*
 * Message builder that starts from AppInfo's default instance or from a given AppInfo2.
 */
package app.expr;

public final class AppInfoBuilder extends MessageBuilder implements UnknownFieldsHolder {
    public AppInfoBuilder() {
        super(AppInfo.getDefaultInstance());
    }

    public AppInfoBuilder(AppInfo2 defaultInstance) {
        super(defaultInstance);
    }
}
