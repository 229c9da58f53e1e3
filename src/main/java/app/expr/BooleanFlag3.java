/*
 * Contract with one boolean readiness check; MetricsHolderC supplies values of this type.
 */
package app.expr;

public interface BooleanFlag3 {

  boolean isReady();
}
