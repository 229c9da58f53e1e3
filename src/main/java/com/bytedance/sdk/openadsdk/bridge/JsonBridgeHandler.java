/*
 * Connects calls from a web page to a ClientHandle. register builds one JsonBridgeHandler per
 * bridge method, all sharing one host. It registers each handler on the WebBridge through
 * RequestUtils.sendThenGet, feeding the name each call returns into the next call. When the page
 * calls one of these methods, handle wraps the incoming JSON in a ClientHandle.RequestParams
 * carrying the handler's tag. It passes that to the host and returns the host's JSONObject reply.
 * Handlers keep no per-call state, so one instance serves repeated calls.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.StatelessMethod;
import com.bytedance.sdk.component.bridge.WebBridge;
import com.bytedance.sdk.openadsdk.core.ClientHandle;

import org.json.JSONObject;

import util.html;

public class JsonBridgeHandler extends StatelessMethod<JSONObject, JSONObject> {
  /**
   * Shared by every handler built in the same register call; each request is forwarded here.
   */
  private ClientHandle host;
  /**
   * Copied into each request as RequestParams.tag, so requests from different handlers differ only
   * by this value.
   */
  private String tag;

  /**
   * Neither argument is checked; a null host fails only when handle reaches host.request.
   */
  public JsonBridgeHandler(String tag, ClientHandle host) {
    this.host = host;
    this.tag = tag;
  }

  // Registers 34 handlers; each registration returns the name under which the next one is registered.
  public static void register(WebBridge webBridge, ClientHandle adVideoController) {
    // The result is discarded, but the call still runs before any handler is registered.
    html.removeAttribute("", "");
    // Evaluation runs inside out. The innermost sendThenGet registers the first handler under the
    // name built on its own line. Each returned string becomes the name for the enclosing call.
    // The outermost result names the last handler, which is registered directly here.
    webBridge.registerMethod(RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge,
        RequestUtils.sendThenGet(webBridge, html.removeAttribute("", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController), "", "", "", ""),
        new JsonBridgeHandler(html.removeAttribute("", ""), adVideoController));
  }

  @Override
  public JSONObject handle(JSONObject params, CallContext context) throws Exception {
    // State loop: the first pass moves to state 95, the second builds and sends the request.
    outer:
    while (true) {
      // Starting pair: state 94 falls straight to break advance, so the first inner pass changes
      // nothing but state and branch at the bottom.
      int state = 94;
      int branch = 125;
      while (true) {
        advance: {
          // Trace: 94 breaks advance, then state and branch become 95. The next pass enters case
          // 95 with branch 95 and returns.
          switch (state) {
            case 94:
              break advance;
            case 95:
              switch (branch) {
                case 94:
                case 96:
                  break advance;
                case 95: {
                  ClientHandle.RequestParams requestParams = new ClientHandle.RequestParams();
                  // The same string from html.removeAttribute is used for every handler instance.
                  requestParams.type = html.removeAttribute("", "");
                  requestParams.tag = this.tag;
                  // The page's params object is placed in the request as is, without copying here.
                  requestParams.data = params;
                  // The host's result goes back to the bridge unchanged. Any exception from
                  // request propagates out of handle, since nothing here catches it.
                  return this.host.request(requestParams, 3);
                }
                default:
                  break;
              }
              break;
            case 96:
              break;
            default:
              // Reached only for state values other than 94, 95 and 96, which the start values
              // never produce.
              continue outer;
          }
          // Checked only when the first switch ends with a plain break; branches 55 to 57 restart
          // from the initial state.
          switch (branch) {
            case 55:
            case 56:
            case 57:
              continue outer;
            default:
              break;
          }
        }
        // Runs after every break advance; with both values at 95, the next inner pass makes
        // exactly one host request and returns.
        state = 95;
        branch = 95;
      }
    }
  }

}
