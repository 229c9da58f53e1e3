/*
 * Describes an HTTP request through abstract getters for URL, method, headers, tag, cache control
 * and optional payload, plus a public config that HttpCall reads for interceptors and timeouts.
 * Builder collects the same fields, and build() returns an anonymous Request that reads them live.
 * newBuilder() seeds a Builder from an existing request so it can be changed and rebuilt.
 */
package com.bytedance.sdk.component.net.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Request {

    /**
     * Not carried by the Builder, so a request made by build() or newBuilder().build() starts with
     * config null until setConfig is called.
     */
    public HttpClient config;


    public void setConfig(HttpClient config) {
        this.config = config;
    }

    public abstract HttpUrl getUrl();
    public abstract String getMethod();
    public abstract Map<String, List<String>> getHeaders();
    public abstract Object getTag();
    public abstract CacheControl getCacheControl();
    /**
     * Defaults to no payload; HttpCall then sets a fixed method and writes no body.
     */
    public RequestBody getPayload(){ return null;}

    public Builder newBuilder(){
        return new Builder(this);
    };

    public static class Builder{
        public HttpUrl url;
        public String method;
        public Map<String, List<String>> headers;
        public Object tag;
        public CacheControl cacheControl;

        public RequestBody payload;

        public Builder setCacheControl(CacheControl cacheControl){
            this.cacheControl = cacheControl;
            return this;
        }

        /**
         * headers must be non-null: the no-arg constructor creates an empty map, while
         * Builder(Request) keeps whatever map the source returns. Repeated names append, so adding
         * one name twice yields a two-element list that is sent as two header values.
         */
        public Builder addHeader2(String name, String value){
            if (!headers.containsKey(name)) {
                headers.put(name, new ArrayList<String>());
            }
            headers.get(name).add(value);
            return this;
        }

        public Builder setTag(Object tag){
            this.tag = tag;
            return this;
        }

        public Builder setUrl(HttpUrl url){
            this.url = url;
            return this;
        }

        public Builder addHeader(String name, String  value){
            return addHeader2(name, value);
        }

        public Builder get(){
            return setMethod(StringTable.StringDecoder.decode("",""), null);
        }


        public Builder post(RequestBody payload){
            return setMethod(StringTable.StringDecoder.decode("",""), payload);
        }
        /**
         * get() and post() both go through here, so calling get() after post() also clears the
         * payload.
         */
        private Builder setMethod(String method, RequestBody payload){
            this.method = method;
            this.payload = payload;
            return this;
        }

        public Builder(){
            headers = new HashMap<>();
        }
        public Builder(Request request) {
            this.url = request.getUrl();
            this.method = request.getMethod();
            // The map is taken by reference; for a source made by build(), later addHeader calls
            // also show in that source's headers.
            this.headers = request.getHeaders();
            this.tag = request.getTag();
            this.payload = request.getPayload();
            this.cacheControl = request.getCacheControl();
        }

        public Request build(){
            // The anonymous request reads the Builder's fields on each call, so setter calls made
            // after build() change what the built request returns.
            return new Request() {
                @Override
                public HttpUrl getUrl() {
                    return url;
                }

                @Override
                public String getMethod() {
                    return method;
                }

                @Override
                public Map getHeaders() {
                    return headers;
                }

                @Override
                public Object getTag() {
                    return tag;
                }

                @Override
                public CacheControl getCacheControl() {
                    return cacheControl;
                }

                @Override
                public RequestBody getPayload() {
                    return payload;
                }

                @Override
                public String toString(){

                    return "";
                }
            };
        }

        public Builder setUrl(String url) {
            return setUrl(HttpUrl.parse(url));
        }
    }
}
