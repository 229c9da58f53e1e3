/*
 * A ConfigRequest built from a RequestConfig that adds nothing to its superclass.
 */
package app.core2;

public final class ChainedRequest extends ConfigRequest {

  public ChainedRequest(RequestConfig config) {
    super(config);

  }
}
