/*
 * Sends HTTP GET requests whose query string combines the url inherited from BaseDownloadTask with
 * a parameter map. The request can be queued with an HttpCallback or run synchronously to get an
 * ApiResponse. Unless rawUrl is set, both paths take the scheme, host and encoded path from the
 * parsed URL. They then merge the URL's own query parameters into params and add each non-empty
 * key as an encoded query parameter. Next they apply the base task's headers, the cache policy and
 * the tag. Each response is flattened into an ApiResponse holding the success flag, status code,
 * message, a header map, the body text and the request and response times.
 */
package com.bytedance.sdk.component.download;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.request.CacheControl;
import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.Callback;
import com.bytedance.sdk.component.net.request.Headers;
import com.bytedance.sdk.component.net.request.HttpClient;
import com.bytedance.sdk.component.net.request.HttpUrl;
import com.bytedance.sdk.component.net.request.Request;
import com.bytedance.sdk.component.net.request.Response;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.HttpCallback;
import com.bytedance.sdk.component.support.Logger3;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FormRequest extends BaseDownloadTask {
    /**
     * Cache policy built with noCache; options starts with this value.
     */
    public static final CacheControl defaultOptions =new CacheControl.Builder().noCache().build();
    public static final CacheControl noFollowOptions =new CacheControl.Builder().build();

    /**
     * Cache policy that enqueue and execute set on every request they build.
     */
    private CacheControl options = defaultOptions;
    /**
     * Parameters for the query string. Each build also writes the URL's own query parameters into
     * this map, and those entries stay after the call, replacing any earlier value under the same
     * name.
     */
    private Map<String,String> params;
    /**
     * When true, url goes to the request builder as is, and params and the URL's query are not
     * touched.
     */
    private boolean rawUrl = false;

    public FormRequest(HttpClient client) {
        super(client);
        // A null value is allowed here; it is sent as an empty string.
        params = new HashMap<>();
    }

    /**
     * Null keys are logged and dropped, and a repeated key replaces the earlier value.
     */
    public void addParam(String k,String v) {
        if (k == null){
            Logger3.info(ic.a_2.a("", ""), ic.a_2.a("", ""));
            return;
        }
        params.put(k, v);
    }

    /**
     * The given map is used directly, so merged URL parameters are written into the caller's own
     * map.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setRawUrl(boolean rawUrl) {
        this.rawUrl = rawUrl;
    }


    /**
     * Runs asynchronously. Any Throwable raised while the request is being built or queued is
     * caught and sent to callback.onFailure as an IOException carrying the same message.
     */
    public void enqueue(final HttpCallback callback) {
        try {
            Request.Builder builder =new Request.Builder();
            if(this.rawUrl) {
                builder.setUrl(url);
            } else {
                HttpUrl.Builder builder1 =new HttpUrl.Builder();
                // Only the scheme, host and encoded path are copied from the parsed URL; its query
                // is handled below.
                Uri uri =Uri.parse(url);
                String scheme =uri.getScheme();
                builder1.scheme(scheme);
                String host =uri.getHost();
                builder1.host(host);
                String path =uri.getEncodedPath();
                if (!TextUtils.isEmpty(path)){
                    // If the path starts with the given prefix, substring(1) drops its first
                    // character before it is set as the encoded path.
                    builder1.encodedPath(path.startsWith(ic.a_2.a("", ""))?path.substring(1):path);
                }

                // For a name that appears several times in the URL, getQueryParameter returns only
                // its first value, so later values are lost.
                Set<String> keyValues =uri.getQueryParameterNames();
                if (keyValues!=null&&keyValues.size()>0){
                    for (String key:keyValues){
                        params.put(key,uri.getQueryParameter(key));
                    }
                }
                for(Map.Entry<String,String> entry: params.entrySet()){
                    String key =entry.getKey();
                    String value =entry.getValue();
                    // Entries with a null or empty key are skipped. Key and value are URL-encoded
                    // before being added.
                    if (!TextUtils.isEmpty(key)) {
                        builder1.addQueryParameter(URLEncoder.encode(key,ic.a_2.a("", "")), URLEncoder.encode(value==null?"":value,ic.a_2.a("", "")));
                    }
                }
                builder.setUrl(builder1.build());
            }
            addHeaders(builder);
            builder.setCacheControl(options);
            builder.setTag(getTag());
            // builder.get() makes this a GET request with no body.
            Call2 call =client.newCall(builder.get().build());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call2 call, IOException e) {
                    // The null checks let a caller send the request without a callback.
                    if (callback !=null){
                        callback.onFailure(FormRequest.this, e);
                    }
                }

                @Override
                public void onResponse(Call2 call, Response response) throws IOException {
                    if (callback !=null){
                        ApiResponse apiResponse =null;
                        Map<String,String> headers =new HashMap<>();
                        // When response is null, the callback gets neither onResponse nor
                        // onFailure.
                        if (response!=null) {
                            Headers headers1 = response.headers();
                            if (headers1!=null) {
                                // Headers are copied by index into a map, so for a repeated name
                                // only the last value is kept.
                                for (int i = 0; i < headers1.size(); i++) {
                                    headers.put(headers1.name(i),headers1.value(i));
                                }
                            }
                            // The body is read fully as a string here; an IOException from reading
                            // it is thrown out of onResponse.
                            apiResponse =new ApiResponse(response.isSuccessful(),response.code(),response.message(),headers,response.body().string(),response.requestTime(),response.responseTime());
                            callback.onResponse(FormRequest.this, apiResponse);
                        }
                    }
                }
            });
        } catch (Throwable e){
            // The stack trace is printed only when Logger3 logging is enabled; the callback is
            // notified either way.
            if (Logger3.isEnabled()){
                e.printStackTrace();
            }
            if (callback !=null){
                callback.onFailure(this,new IOException(e.getMessage()));
            }
        }
    }

    /**
     * Blocks the calling thread. Returns null when the response is null or when any Throwable is
     * raised, whose stack trace is printed, so callers must check for null.
     */
    public ApiResponse execute(){
        try {
            Request.Builder builder =new Request.Builder();
            if(this.rawUrl) {
                builder.setUrl(url);
            } else {
                HttpUrl.Builder builder1 =new HttpUrl.Builder();
                Uri uri =Uri.parse(url);
                String scheme =uri.getScheme();
                builder1.scheme(scheme);
                String host =uri.getHost();
                builder1.host(host);
                String path =uri.getEncodedPath();
                if (!TextUtils.isEmpty(path)){
                    builder1.encodedPath(path.startsWith(ic.a_2.a("", ""))?path.substring(1):path);
                }

                Set<String> keyValues =uri.getQueryParameterNames();
                if (keyValues!=null&&keyValues.size()>0){
                    for (String key:keyValues){
                        params.put(key,uri.getQueryParameter(key));
                    }
                }
                for(Map.Entry<String,String> entry: params.entrySet()){
                    String key =entry.getKey();
                    String value =entry.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        builder1.addQueryParameter(URLEncoder.encode(key,ic.a_2.a("", "")), URLEncoder.encode(value==null?"":value,ic.a_2.a("", "")));
                    }
                }
                builder.setUrl(builder1.build());
            }
            addHeaders(builder);
            builder.setCacheControl(options);
            builder.setTag(getTag());
            Call2 call =client.newCall(builder.get().build());
            Response response =call.execute();
            if (response!=null){
                Map<String,String> headers =new HashMap<>();
                Headers headers1 =response.headers();
                if (headers1!=null){
                    for (int i=0;i<headers1.size();i++){
                        headers.put(headers1.name(i),headers1.value(i));
                    }
                }

                return new ApiResponse(response.isSuccessful(),response.code(),response.message(),headers,response.body().string(),response.requestTime(),response.responseTime());
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
        return null;
    }

}
