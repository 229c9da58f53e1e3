/*
 * Wraps ImageLoader in a small callback API. loadImageScaled configures one request from an
 * ImageRequest (URL, cache key, error and placeholder resources, optional extra URL, RGB_565
 * decoding, scale type, optional corner radius) and routes the library's success and error
 * callbacks through ReportingCallback into onImageResponse and onImageError. onImageResponse
 * converts the result into an ImageResult for the caller's ImageLoadListener, choosing bytes or
 * bitmap by the result's runtime type and attaching a status code read from the response extras.
 * onLoadEnd is an empty hook for subclasses, and NoOpImageListener gives callers a listener that
 * ignores every callback.
 */
package com.bytedance.sdk.openadsdk.net.image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.BitmapTransformer;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.image.ImageLoader;
import com.bytedance.sdk.openadsdk.image.ReportingCallback;
import com.bytedance.sdk.openadsdk.net.ImageRequest;

import java.util.Map;

import stringtable.StringDecoder;

public class ImageLoadHelper {
    
    /**
     * 简化加载图片的方法
     * 
     * @param imageRequest 封装的请求参数
     * @param listener 加载回调
     */
    public void loadImage(ImageRequest imageRequest,
                          ImageLoadListener listener,
                          int errorRes,
                          int placeholderRes,
                          String url, AdModel ad) {
        // Delegates with CENTER_INSIDE scaling and radius 0, so the transformer returns bitmaps
        // untouched.
        loadImageScaled(imageRequest,listener,errorRes,placeholderRes, ImageView.ScaleType.CENTER_INSIDE,url,
                0, ad);
    }


    // 加载图片
    public void loadImageScaled(ImageRequest imageRequest,
                                ImageLoadListener listener,
                          int errorRes,
                          int placeholderRes,
                          ImageView.ScaleType scaleType,
                          String url, final int radius, AdModel ad) {
        // imageRequest must be non-null. Its url is used both as the load address and as the
        // reporting URL passed to ReportingCallback.
        ImageLoader.request(imageRequest.url)
                .cacheKey(imageRequest.cacheKey)
                .error(errorRes)
                .placeholder(placeholderRes)
                .extraUrl(url)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .scaleType(scaleType)
                .useExtraUrl(!TextUtils.isEmpty(url))
                .transformer(new BitmapTransformer() {
                    @Override
                    public Bitmap transform(Bitmap b) {
                        Bitmap c;
                        // A radius of 0 or less keeps the original bitmap. A positive radius, such
                        // as 8, sends the bitmap to BitmapProcessor along with the SDK context.
                        if (radius <= 0) {
                            c = b;
                        } else {
                            c = com.bytedance.sdk.component.adexpress.graphics.BitmapProcessor.process(AdSdkManager2.getContext(), b, radius);
                        }
                        return c;
                    }
                })
                .into(
                        ReportingCallback.create(ad, imageRequest.url, new com.bytedance.sdk.component.image.ImageLoadListener() {
                            @Override
                            public void onSuccess(ImageResponse response) {
                                onImageResponse(response,listener);
                            }

                            @Override
                            public void onError(int errorCode, String message, Throwable t) {
                                onImageError(errorCode, message, t,listener);
                            }
                        })
                );
        // Invoked directly after into returns, not from either callback, so this hook fires once
        // per loadImageScaled call on the calling thread.
        onLoadEnd();
    }

    /**
     * 加载成功时回调
     */
    public void onImageResponse(ImageResponse response, ImageLoadListener listener) {
        // With a null listener the result is dropped.
        if(listener != null){
            Object body = response.getResult();
            // Read before the type check so both ImageResult forms carry the same code.
            int statusCode = parseStatusCode(response);
            if(body instanceof byte[]){
                listener.onSuccess(response.getUrl(),new ImageResult((byte[]) body,statusCode));
            }else if(body instanceof Bitmap){
                // The raw result is passed as a second bitmap only when it is itself a Bitmap;
                // otherwise null is passed.
                listener.onSuccess(response.getUrl(),new ImageResult((Bitmap) body,
                        response.getRawResult() instanceof Bitmap?(Bitmap) response.getRawResult():null,statusCode));
            }else{
                // A result that is neither a byte array nor a Bitmap, including a null result, is
                // reported as error code 0 with no Throwable.
                listener.onError(0,StringDecoder.decode("", ""),null);
            }
        }
        // The listener's onLoadEnd is reached only on this success path; onImageError does not
        // call it.
        if (listener != null) {
            listener.onLoadEnd();
        }
    }

    /**
     * Returns 0 when the extras are missing or the looked-up value is not an Integer.
     */
    private int parseStatusCode(ImageResponse response) {
        Map map = response.getExtras();

        if(map != null){
            Object r = map.get(StringDecoder.decode("", ""));
            if(r != null && r instanceof Integer){
                return (Integer) r;
            }
        }
        return 0;
    }

    /**
     * 加载失败时回调
     */
    public void onImageError(int errorCode, String message, Throwable t, ImageLoadListener listener) {
        if (listener != null) {
            listener.onError(errorCode, message, t);
        }
    }

    /**
     * 生命周期回调
     */
    public void onLoadEnd(){

    }

    /**
     * 回调接口
     */
    public interface ImageLoadListener {
        /**
         * 加载成功时回调
         */
        void onSuccess(String url, ImageResult result);

        /**
         * 加载失败时回调
         */
        void onError(int errorCode, String message, Throwable t);

        /**
         * 生命周期回调
         */
        void onLoadEnd();
    }

    /**
     * Each call returns a new instance.
     */
    public static NoOpImageListener newNoOpListener() {
        return new NoOpImageListener();
    }

    /**
     * Every callback is empty, for callers that need to start a load but ignore its outcome.
     */
    public static class NoOpImageListener implements ImageLoadListener{

        @Override
        public void onSuccess(String url, ImageResult result) {

        }

        @Override
        public void onError(int errorCode, String message, Throwable t) {

        }

        @Override
        public void onLoadEnd() {

        }
    }
}
