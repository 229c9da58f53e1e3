package app.core2;

public final class SessionProxy extends KeyClassHolder {

  public SessionProxy(KeyClassSource value) {
    super(value);
  }
}
