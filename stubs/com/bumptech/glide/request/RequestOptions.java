// Stand-in for com.bumptech.glide.request.RequestOptions (Glide image loading): how a loaded image is shown.
package com.bumptech.glide.request;

public class RequestOptions {
    public boolean centerCrop;

    /** centerCrop() under its minified name: the image fills the view, cut to its shape. */
    public RequestOptions h() {
        centerCrop = true;
        return this;
    }
}
