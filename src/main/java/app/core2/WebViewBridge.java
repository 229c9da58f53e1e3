/*
 * Interface for a view-backed script bridge that evaluates code strings, attaches a view, sends
 * messages with parameters, and exposes settings, readiness and teardown.
 */
package app.core2;

import android.view.View;

import java.util.Map;

public interface WebViewBridge {

  void evaluateJs(String javascriptCode);

  void attachView(View view);

  SessionSettings getSettings();

  boolean isReady();

  void destroy();

  void sendMessage(String message, Map paramMap, int switchingDataType);
}
