/*
 * Provider that returns the boxed integer -1 on every get.
 */
package app.core2;

public final class DefaultIndexSupplier
    implements Provider2 {

  public final
  int value ;

  public DefaultIndexSupplier ( ) {
    super();
    value = -1 ;
  }
  @Override
  public Object get ( ) {
    return Integer.valueOf ( value ) ;
  }
}
