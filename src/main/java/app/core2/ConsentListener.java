/*
 * Header callback that updates its owner's enabled state from one response header. A missing or
 * empty header value leaves the state as it is. Otherwise enabled becomes true only when the value
 * equals a decoded constant.
 */
package app.core2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import strings.MessageBuilder;

public final class ConsentListener implements HeaderCallback {
  public final SensorStateManager owner;

  public ConsentListener(SensorStateManager owner) {
    this.owner = owner;
  }

  @Override
  public final void onResponseHeaders(Map headers) {
    String header = MessageBuilder.decode("", "");
    // The map is cast to HashMap, so any other Map type throws ClassCastException.
    String consentDecisionString = (String) ((HashMap) headers).get(header);
    if (TextUtils.isEmpty(consentDecisionString)) {
      return;
    }
    owner.setEnabled(consentDecisionString.equals(MessageBuilder.decode("", "")));
  }
}
