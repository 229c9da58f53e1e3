/*
 * Bridge method that ends the controller's session when the page calls it. Each invocation first
 * refreshes the AdSdkManager2 singleton, then resolves the weakly held ClientHandle and calls
 * endSession on it. A collected controller is logged as an error and the method terminates.
 * register installs a provider that builds a new handler around the same controller on each
 * request.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.StatefulMethod;
import com.bytedance.sdk.component.bridge.WebBridge;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.ClientHandle;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * @brief JS会话处理bridge方法
 *
 * 使用弱引用持有ClientHandle，避免内存泄漏
 */
public class JsSessionHandler extends StatefulMethod<JSONObject, JSONObject> {
   private WeakReference<ClientHandle> controllerRef;

   /**
    * 构造函数
    * @param controller ClientHandle实例
    */
   public JsSessionHandler(ClientHandle controller){
      this.controllerRef = new WeakReference<>(controller);
   }
   
   public static void register(WebBridge webBridge, ClientHandle controller) {
      webBridge.registerMethod(StringDecoder.decode("", ""), new StatefulMethod.Provider() {
         @Override
         public StatefulMethod create() {
            return new JsSessionHandler(controller);
         }
      });
   }

    @Override
    public void invoke(JSONObject jsonObject, CallContext iCallback) throws Exception {
        // The refresh runs before the null check, so it still happens when the controller has
        // already been collected.
        AdSdkManager2.getInstance().refresh();
        ClientHandle controller = controllerRef.get();
        if (controller == null) {
            Logger2.e(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            terminate();
            return;
        }

        // The JSON payload and the CallContext are not read; the call itself is the whole signal.
        controller.endSession();
    }

   @Override
   public void onTerminate() {

   }
}
