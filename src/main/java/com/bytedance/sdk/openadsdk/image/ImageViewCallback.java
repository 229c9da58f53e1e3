/*
 * Shows a loaded bitmap in an ImageView. bind wraps a new instance in a ReportingCallback so
 * failures are reported, and onSuccess posts setImageBitmap to AppHandler's handler.
 */
package com.bytedance.sdk.openadsdk.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.ImageLoadListener;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.openadsdk.core.AppHandler;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.lang.ref.WeakReference;

/**
 * 回调显示
 * */
public class ImageViewCallback implements ImageLoadListener<Bitmap> {

  /**
   * Held weakly so a pending load does not keep the view alive; if the view has been collected,
   * the result is dropped.
   */
  private WeakReference<ImageView> imageRef;

  private ImageViewCallback(ImageView imageView) {
    this.imageRef = new WeakReference<>(imageView);
  }

  public static ImageLoadListener bind(AdModel model, String key, ImageView imageView) {
    return ReportingCallback.create(model, key, new ImageViewCallback(imageView));
  }

  @Override public void onSuccess(ImageResponse<Bitmap> response) {
    final ImageView imageView = imageRef.get();
    if (imageView == null) {
      return;
    }
    // Only Bitmap results are shown; a null result or one of another type is ignored.
    if (response.getResult() instanceof Bitmap) {
      final Bitmap bitmap = response.getResult();
      // Posted so the view is changed on the handler's thread, whatever thread delivers the
      // result.
      AppHandler.getHandler().post(new Runnable() {
        @Override public void run() {
          imageView.setImageBitmap(bitmap);
        }
      });
    }
  }

  /**
   * Left empty; reporting errors is done by the wrapping ReportingCallback.
   */
  @Override public void onError(int errorCode, String errorMessage, Throwable cause) {

  }
}
