/*
 * Callback that receives a ReportBuilder and can also build a message string from one.
 */
package app.core2;

public interface ResultHandler2 {
  void onResult(final ReportBuilder data);

  @Deprecated
  String getMessage(final ReportBuilder data);
}
