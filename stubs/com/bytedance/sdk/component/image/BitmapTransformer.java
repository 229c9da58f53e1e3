// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project: turns a decoded
// bitmap into the one shown (rounded, blurred ...).
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;

public interface BitmapTransformer {

    Bitmap transform(Bitmap bitmap);
}
