/*
 * Bridge method that passes each ad-event JSON payload from the page to ClientHandle.onAdEvent.
 * register installs a provider on the WebBridge that builds a new handler around the same
 * controller each time it is asked. Each handler holds the controller only through a weak
 * reference. Once the controller has been collected, the next call terminates the method instead
 * of forwarding the payload.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.StatefulMethod;
import com.bytedance.sdk.component.bridge.WebBridge;
import com.bytedance.sdk.openadsdk.core.ClientHandle;
import com.bytedance.sdk.openadsdk.jslistener.JsListener;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * @brief 广告事件处理bridge方法
 *
 * 将JS传入的数据交给ClientHandle处理，使用弱引用避免内存泄漏
 */
public class JsAdEventHandler extends StatefulMethod<JSONObject, JSONObject> {
   /**
    * Read fresh on every invoke; a cleared reference means the controller has been
    * garbage-collected.
    */
   private WeakReference<ClientHandle> controllerRef;

   /**
    * 构造函数
    * @param controller ClientHandle实例
    */
   public JsAdEventHandler(ClientHandle controller){
      this.controllerRef = new WeakReference<>(controller);
   }
   
   public static void register(WebBridge webBridge, ClientHandle controller) {
      webBridge.registerMethod(StringDecoder.decode("", ""), new StatefulMethod.Provider() {
         @Override
         public StatefulMethod create() {
            return new JsAdEventHandler(controller);
         }
      });
   }

   @Override
   public void invoke(JSONObject jsonObject, CallContext iCallback) throws Exception {
      ClientHandle controller = controllerRef.get();
      // A collected controller turns the call into terminate() alone, and the payload is dropped.
      if (controller == null) {
         terminate();
         return;
      }
      
      // Nothing is written back through the CallContext, so the page gets no result from this
      // call.
      controller.onAdEvent(jsonObject, new JsListener() {
      });
   }

   @Override
   public void onTerminate() {

   }
}
