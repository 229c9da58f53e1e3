/*
 * Sends a POST request carrying a JSON text body to the url inherited from BaseDownloadTask. The
 * request can be queued with an HttpCallback or run synchronously to get an ApiResponse. A body
 * must be set through setJsonBody or setBody before sending. A missing url or body ends the call
 * early: enqueue reports it through onFailure, and execute returns an ApiResponse marked as
 * failed. Responses are turned into an ApiResponse holding the headers as a map and the body as a
 * string.
 */
package com.bytedance.sdk.component.download;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.Callback;
import com.bytedance.sdk.component.net.request.Headers;
import com.bytedance.sdk.component.net.request.HttpClient;
import com.bytedance.sdk.component.net.request.MediaType;
import com.bytedance.sdk.component.net.request.Request;
import com.bytedance.sdk.component.net.request.RequestBody;
import com.bytedance.sdk.component.net.request.Response;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.HttpCallback;
import com.bytedance.sdk.component.support.Logger3;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**   json请求
 *
 */
public class JsonRequest extends BaseDownloadTask {
	/**
	 * Stays null until a setter runs, and both send methods refuse to send while it is null. The
	 * field is public, so it can also be assigned directly.
	 */
	public RequestBody body =null;
	public JsonRequest(HttpClient client) {
		super(client);
	}
	/**  设置跟body
	 *
	 * @param jsonBodyObject
	 */
	public void setJsonBody(JSONObject jsonBodyObject){
		// A null object falls back to this default text instead of the word null.
		String json =ic.a_2.a("", "");
		if (jsonBodyObject !=null){
			json =jsonBodyObject.toString();
		}
		// Each call replaces any earlier body.
		body =RequestBody.create(MediaType.parse(ic.a_2.a("", "")), json);
	}

	/**  设置跟body
	 *
	 * @param jsonStr
	 */
	public void setBody(String jsonStr){
		String json =jsonStr;
		// TextUtils.isEmpty covers both null and "", and either one falls back to the default
		// text.
		if (TextUtils.isEmpty(jsonStr)){
			json =ic.a_2.a("", "");
		}
		body =RequestBody.create(MediaType.parse(ic.a_2.a("", "")), json);
	}

	public void enqueue(final HttpCallback callback) {
		try {
			Request.Builder builder =new Request.Builder();
			// The url is checked before the body, so a request missing both reports only the url
			// failure.
			if (!TextUtils.isEmpty(url)) {
				builder.setUrl(url);
			} else {
				if (callback!=null){
					callback.onFailure(this, new IOException(ic.a_2.a("", "")));
				}
				return;
			}
			if (body ==null){
				if (callback !=null){
					callback.onFailure(this, new IOException(ic.a_2.a("", "")));
				}
				return;
			}
			addHeaders(builder);
			builder.setTag(getTag());
			Request request =builder.post(body).build();
			Call2 call2 =client.newCall(request);
			call2.enqueue(new Callback() {
				@Override
				public void onFailure(Call2 call, IOException e) {
					if (callback !=null){
						callback.onFailure(JsonRequest.this, e);
					}
				}

				@Override
				public void onResponse(Call2 call, Response response) throws IOException {
					if (callback !=null){
						IOException ex =null;
						if (response!=null){
							ApiResponse apiResponse =null;
							// Building the ApiResponse is wrapped so that errors while reading
							// headers or body reach onFailure instead of being thrown out of
							// onResponse.
							try {
								Map<String,String> headers =new HashMap<>();
								Headers headers1 = response.headers();
								if (headers1!=null) {
									for (int i = 0; i < headers1.size(); i++) {
										headers.put(headers1.name(i),headers1.value(i));
									}
								}
								apiResponse =new ApiResponse(response.isSuccessful(),response.code(),response.message(),headers,response.body().string(),response.requestTime(),response.responseTime());
							} catch (Throwable throwable){
								ex =new IOException(throwable);
							}
							if (apiResponse!=null){
								callback.onResponse(JsonRequest.this, apiResponse);
							} else {
								// Uses the captured exception, or a new IOException when none was
								// captured.
								callback.onFailure(JsonRequest.this,ex==null?new IOException(ic.a_2.a("", "")):ex);
							}
						} else {
							if (callback !=null){
								callback.onFailure(JsonRequest.this, new IOException(ic.a_2.a("", "")));
							}
						}

					}
				}
			});
		} catch (Throwable e){
			e.printStackTrace();
			if (callback != null) {
				callback.onFailure(this, new IOException(e.getMessage()));
			}
		}
	}

	/**
	 * Returns status 5000 without sending when the url or body is missing, and 5001 with the
	 * exception message when anything throws. Returns null when the response is null.
	 */
	public ApiResponse execute() {
		try {
			Request.Builder builder =new Request.Builder();
			if (!TextUtils.isEmpty(url)) {
				builder.setUrl(url);
			} else {
				Logger3.info(ic.a_2.a("", ""), ic.a_2.a("", ""));
				// The 1L request and response times are placeholders for a request that was never
				// sent.
				return new ApiResponse(false, 5000, ic.a_2.a("", ""), null,ic.a_2.a("", ""), 1L, 1L);
			}
			if (body ==null){
				Logger3.info(ic.a_2.a("", ""), ic.a_2.a("", ""));
				return new ApiResponse(false, 5000, ic.a_2.a("", ""), null,ic.a_2.a("", ""), 1L, 1L);
			}
			addHeaders(builder);
			builder.setTag(getTag());
			Request request =builder.post(body).build();
			Call2 call2 =client.newCall(request);
			Response response =call2.execute();
			if (response!=null){
				ApiResponse apiResponse =null;
				Map<String,String> headers =new HashMap<>();
				Headers headers1 = response.headers();
				if (headers1!=null){
					for (int i=0;i<headers1.size();i++){
						headers.put(headers1.name(i),headers1.value(i));
					}
				}
				apiResponse =new ApiResponse(response.isSuccessful(),response.code(),response.message(),headers,response.body().string(),response.requestTime(),response.responseTime());
				return apiResponse;
			}
		} catch (Throwable e){
			return new ApiResponse(false,5001,e.getMessage(),null,ic.a_2.a("", ""),1L,1L);
		}
		return null;
	}

}
