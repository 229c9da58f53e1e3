package app.base;

import app.binder.StubBase;

public abstract class RemoteServiceStub extends StubBase implements RemoteService {
  public static final int CODE = 0;

  protected RemoteServiceStub() {
    super(null);
  }
}
