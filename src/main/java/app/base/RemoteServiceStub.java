/*
 * Abstract service-side base for RemoteService, built on RemoteStub2 with null passed to its
 * constructor.
 */
package app.base;

import app.core2.RemoteStub2;

public abstract class RemoteServiceStub extends RemoteStub2 implements RemoteService {
  public static final int CODE = 0;

  protected RemoteServiceStub() {
    super(null);
  }
}
