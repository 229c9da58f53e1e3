/*
 * Declares a public class PeriodState that has no fields or methods.
 */
package app.core2;

public class PeriodState {
}
