/*
 * Bridges JSON listener callbacks into a completer. A JSON payload completes it normally, and a
 * string message completes it exceptionally with an AdException.
 */
package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultHandler
    implements JsonMessageListener {

  public final
  Completer dispatcher ;

  public JsonResultHandler ( Completer dispatcher ) {
    super();
    this . dispatcher = dispatcher;
  }
  @Override
  public void onString ( String message ) {
    // Any IllegalStateException from the completer is caught and dropped, so it never reaches the
    // listener's caller.
    try
        {
      // A null message yields an AdException with no message rather than one built from null.
      if ( message == null ) {
        dispatcher . completeExceptionally ( new AdException ( ) ) ;
      } else {
        dispatcher . completeExceptionally ( new AdException ( message ) ) ;
      }
    }
    catch ( IllegalStateException unused ) {

    }
  }

  @Override
  public void onJson ( JSONObject payload ) {
    try
        {
      if ( false ) {
        throw ( JSONException ) null ;
      }
      this . dispatcher . complete ( payload ) ;
    }
    catch ( JSONException e ) {
      dispatcher . completeExceptionally ( e ) ;
    } catch ( IllegalStateException unused ) {

    }
  }
}
