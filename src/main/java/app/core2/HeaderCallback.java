/*
 * Callback interface that receives a response's header map.
 */
package app.core2;

import java.util.Map;

public interface HeaderCallback {

	void onResponseHeaders(Map headers);
}
