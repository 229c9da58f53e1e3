/*
 * Stateless bridge method that sets the controller's volume from page parameters, capped by the ad
 * model's audio volume. It returns a JSON object holding a status code and the volume chosen. One
 * instance is registered on the WebBridge and serves every call, holding the controller weakly.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.StatelessMethod;
import com.bytedance.sdk.component.bridge.WebBridge;
import com.bytedance.sdk.openadsdk.core.ClientHandle;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * @brief 音量处理bridge方法
 *
 * 根据JS传入的参数与广告模型的音量设置音量
 */
public class JsVolumeHandler extends StatelessMethod<JSONObject, JSONObject> {
   private WeakReference<ClientHandle> controllerRef;

   /**
    * 构造函数
    * @param controller ClientHandle实例
    */
   public JsVolumeHandler(ClientHandle controller){
      this.controllerRef = new WeakReference<>(controller);
   }
   
   public static void register(WebBridge webBridge, ClientHandle controller) {
      webBridge.registerMethod(StringDecoder.decode("", ""), new JsVolumeHandler(controller));
   }

    @Override
    public JSONObject handle(JSONObject jsonObject, CallContext iCallback) throws Exception {
        JSONObject res = new JSONObject();

        // With no live controller the empty result object is returned instead of an error.
        if (controllerRef == null || controllerRef.get() == null) return res;

        ClientHandle controller = controllerRef.get();
        AdModel adModel = controller.getAdModel();

        try {
            // The flag counts as set when its value is 1, and a missing key defaults to 1; only
            // then is setVolume called and code set to 0.
            boolean muted = jsonObject.optInt(StringDecoder.decode("", ""), 1) == 1;
            // 获取要设置的音量，如果没有传递volume参数则默认为-1
            int size = jsonObject.optInt(StringDecoder.decode("", ""), -1);
            // A missing ad model gives a cap of 0, so every request then resolves to volume 0.
            int maxAudio = adModel == null ? 0 : adModel.getAudioVolume();

            int currentVolume;
            // Examples: requested 80 with cap 50 gives 50; nothing requested with cap 30 gives 30;
            // requested 40 with a negative cap gives 40.
            if (size >= 0 && maxAudio >= 0) {
                // 传递了volume参数时，使用传递的值但不超过adModel的音量
                currentVolume = Math.min(size, maxAudio);
            } else if (size < 0) {
                // 没有传递volume参数时，使用adModel的值（无效时为0）
                currentVolume = maxAudio >= 0 ? maxAudio : 0;
            } else {
                // adModel的音量无效时使用传递的值
                currentVolume = size;
            }
            
            // 设置返回码，如果设置了音量返回0，如果没有修改音量则返回-1
            int code = -1;
            if (muted) {
                controller.setVolume(currentVolume);
                code = 0;
            }
            res.put(StringDecoder.decode("", ""), code);
            res.put(StringDecoder.decode("", ""), currentVolume);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return res;
    }
}
