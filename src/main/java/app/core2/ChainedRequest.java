package app.core2;

public final class ChainedRequest extends BaseRequest {

  public ChainedRequest(RequestConfig config) {
    super(config);

  }
}
