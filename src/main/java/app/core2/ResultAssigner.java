/*
 * Mapper that stores its input, cast to ComponentHolder, as the target's session and returns the
 * target itself rather than the input.
 */
package app.core2;

public final class ResultAssigner implements Mapper {
  public final TransferState target;

  @Override
  public final Object apply(Object value) {
    TransferState target = this.target;
    target.session = (ComponentHolder) value;
    return target;
  }

  public ResultAssigner(TransferState target) {
    this.target = target;
  }
}
