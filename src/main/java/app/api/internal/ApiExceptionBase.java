/*
 * Exception subtype whose constructor calls StringTable.decode and discards its result.
 */
package app.api.internal;

import app.api.BaseApiException;
import strings.StringTable;

public class ApiExceptionBase extends BaseApiException {

  public ApiExceptionBase() {
    StringTable.decode("", "");
  }
}
