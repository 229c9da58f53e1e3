/*
 * Executes a Request over HttpURLConnection, either directly or through the interceptor list in
 * the request's config, while the Dispatcher's lists and limit throttle concurrent calls.
 * execute() registers the call in the ready list. It returns null when running plus ready calls
 * exceed the maximum or the call is cancelled, and otherwise runs a chain whose last link is
 * doRequest. doRequest removes the call from the ready list in its finally block, and enqueue runs
 * execute on the dispatcher's executor and passes the outcome to the Callback.
 */
package com.bytedance.sdk.component.net.request.urlconnection;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.Callback;
import com.bytedance.sdk.component.net.request.Dispatcher;
import com.bytedance.sdk.component.net.request.Interceptor;
import com.bytedance.sdk.component.net.request.Request;
import com.bytedance.sdk.component.net.request.RequestBody;
import com.bytedance.sdk.component.net.request.Response;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class HttpCall implements Call2 {

    public Request request;
    public Dispatcher dispatcher;
    /**
     * Read before the request starts and again after the response code arrives; a set flag makes
     * execute or doRequest return null.
     */
    private AtomicBoolean canceled = new AtomicBoolean(false);

    public HttpCall(Request request, Dispatcher dispatcher) {
        this.request = request;
        this.dispatcher = dispatcher;
    }

    /**
     * A string body is written only when the request method matches the single method name checked
     * here, the body type is STRING and its content is non-empty.
     */
    private boolean isStringBody(RequestBody body) {
        if (body == null || request == null) {
            return false;
        }
        if (!StringTable.StringDecoder.decode("","").equalsIgnoreCase(request.getMethod())) {
            return false;
        }
        if (body.type != RequestBody.BodyType.STRING) {
            return false;
        }
        return !TextUtils.isEmpty(body.content);
    }

    private boolean isBytesBody(RequestBody body) {
        if (body == null || request == null) {
            return false;
        }
        if (!StringTable.StringDecoder.decode("","").equalsIgnoreCase(request.getMethod())) {
            return false;
        }
        if (body.type != RequestBody.BodyType.BYTES) {
            return false;
        }
        return body.bytes != null && body.bytes.length > 0;
    }

    /**
     * Looks for one particular header name; when it is present, doRequest does not add the
     * payload's content type, so the caller's header is the only one sent.
     */
    private boolean hasExtraHeader() {
        if (request.getHeaders() == null) {
            return false;
        }
        return request.getHeaders().containsKey(StringTable.StringDecoder.decode("",""));
    }

    @Override
    public Response execute() throws IOException {
        // Each call counts itself once, leaving the running list and joining the ready list before
        // counting. Example with a maximum of 64: with 10 running and 55 ready including this
        // call, 65 exceeds 64 and null is returned.
        dispatcher.getRunningCalls().remove(this);
        dispatcher.getReadyCalls().add(this);
        int reqCount = dispatcher.getRunningCalls().size() + dispatcher.getReadyCalls().size();
        if (reqCount > dispatcher.getMaxRequests()) {
            dispatcher.getReadyCalls().remove(this);
            return null;
        }

        if (canceled.get()) {
            dispatcher.getReadyCalls().remove(this);
            return null;
        }

        try {
            if (request.config != null && request.config.interceptors != null && request.config.interceptors.size() > 0) {
                // A copy is extended so the configured list is untouched; the appended interceptor
                // ends the chain by calling doRequest on whatever request the previous link passes
                // on.
                ArrayList<Interceptor> interceptors = new ArrayList<>(request.config.interceptors);
                interceptors.add( new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return doRequest(chain.request());
                    }});
                return interceptors.get(0).intercept(new RealChain(interceptors, request));
            } else {
                return doRequest(request);
            }
        } catch (Throwable e) {
            // Any Throwable, including runtime errors from interceptors, reaches the caller as an
            // IOException carrying only the message.
            throw new IOException(e.getMessage());
        }
    }

    public Call2 newCall() {
        return new HttpCall(request, dispatcher);
    }

    public Response doRequest(Request request) throws IOException {
        try {
            URL url = new URL(request.getUrl().url().toString());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            if(request.getHeaders() != null && request.getHeaders().size() > 0){
                for(Map.Entry<String, List<String>> r : request.getHeaders().entrySet()){
                    for (String s : r.getValue()) {
                        // Each value in a header's list is added as its own request property, so
                        // multi-valued headers keep all their values.
                        connection.addRequestProperty(r.getKey(), s);
                    }
                }
            }
            if (request.config != null) {
                if (request.config.connectTimeoutUnit != null) {
                    // Timeouts are converted to milliseconds and cast to int, and each is set only
                    // when its unit is configured.
                    connection.setConnectTimeout((int) request.config.connectTimeoutUnit.toMillis(request.config.connectTimeout));
                }
                if (request.config.readTimeoutUnit != null) {
                    connection.setReadTimeout((int) request.config.readTimeoutUnit.toMillis(request.config.readTimeout));
                }
            }
            if (request.getPayload() == null) {
                connection.setRequestMethod(StringTable.StringDecoder.decode("",""));
            } else {
                if (!hasExtraHeader()) {
                    if (request.getPayload().contentType != null){
                        connection.addRequestProperty(StringTable.StringDecoder.decode("",""), request.getPayload().contentType.toString());
                    }
                }
                connection.setRequestMethod(request.getMethod());
                // The body is written only for that one method; any other method with a payload
                // sends headers only. String content is encoded with the platform default charset.
                if (StringTable.StringDecoder.decode("","").equalsIgnoreCase(request.getMethod())) {
                    OutputStream out = connection.getOutputStream();
                    if (isBytesBody(request.getPayload())) {
                        out.write(request.getPayload().bytes);
                    } else if (isStringBody(request.getPayload())) {
                        out.write(request.getPayload().content.getBytes());
                    }
                    out.flush();
                    out.close();
                }
            }
            connection.connect();
            // getResponseCode forces the exchange to complete, so this cancellation check happens
            // after the server has answered.
            connection.getResponseCode();
            if (canceled.get()) {
                connection.disconnect();
                return null;
            }
            Response response = new UrlConnectionResponse(connection, request);
            return response;
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        } finally {
            // Runs on every exit from doRequest (success, cancellation or exception), so a call
            // that reaches doRequest does not stay in the ready list.
            dispatcher.getReadyCalls().remove(this);
        }
    }


    @Override
    public void enqueue(final Callback callback) {
        dispatcher.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = execute();
                    // A null from execute, caused by the limit or by cancellation, is reported
                    // through onFailure, so callers get a failure rather than a null response.
                    if(null == response){
                        callback.onFailure(HttpCall.this, new IOException(StringTable.StringDecoder.decode("","")));
                    } else {
                        callback.onResponse(HttpCall.this, response);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(HttpCall.this, e);
                }
            }
        });
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Gives a fresh call that shares the request and dispatcher but has its own cancel flag.
        return newCall();
    }


}
