package app.expr;

public final class AppInfoBuilder extends MessageBuilder implements UnknownFieldsHolder {

  public AppInfoBuilder() {
    super(AppInfo2.getDefaultInstance());
  }
}
