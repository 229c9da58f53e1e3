/*
 * Turns a request holder into a ProcessedResponse. For status -2 it builds headers, a request body
 * and a timeout; for any other status it records a failure and throws. Each outcome is first
 * recorded on requestQueue through the shared requestSink, so success and failure both leave an
 * event. In the success path the API-key header is either the whole key or, when a config flag is
 * on, only the matching parts LOCALE_PATTERN finds in it.
 */
package app.core2;

import app.remote2.SdkServices;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocaleRequestProcessor implements JsonWriter2 {

    public static final Pattern LOCALE_PATTERN =
            Pattern.compile(StringTable.MessageBuilder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public final String apiKey;
    public final AdFormat requestQueue;
    public final EventBuilder requestSink;

    public LocaleRequestProcessor(String apiKey, AdFormat requestQueue, EventBuilder requestSink) {
        this.apiKey = apiKey;
        this.requestQueue = requestQueue;
        this.requestSink = requestSink;
    }

    @Override
    public Object write(Object requestHolderInput) throws Exception {
        // The timeout comes from the params and defaults to 60000 when absent.
        int timeout = ((RequestHolder2) requestHolderInput).params.optInt(StringTable.MessageBuilder.decode("", ""), 60000);
        int respStatus = ((RequestHolder2) requestHolderInput).data.status;
        ProcessedResponse processedResponse;
        String appendQueryParameter = "";

        // -2 is the only success status. Status 1 maps to RequestException code 2 carrying the
        // joined messages, and any other status maps to code 1.
        if (respStatus == -2) {
            Map<String, String> headers = new HashMap<>();
            // An API-key header is added only when the data flags hasApiKey and apiKey is
            // non-empty.
            if ((((RequestHolder2) requestHolderInput).data.hasApiKey) && !TextUtils.isEmpty(this.apiKey)) {
                if ((Boolean) SdkServices.AdSdk.instance.config.get(ConstantTable.localeFlag)) {
                    String apiKey2 = "";
                    if (!(TextUtils.isEmpty(this.apiKey))) {
                        Matcher matcher = LOCALE_PATTERN.matcher(this.apiKey);
                        // Each first capture group whose lowercase form starts with one of two
                        // prefixes is appended, with a separator before all but the first. No
                        // header is set if nothing matches.
                        while (matcher.find()) {
                            String lang = matcher.group(1);
                            if (lang != null) {

                                if (lang.toLowerCase(Locale.ROOT).startsWith(StringTable.MessageBuilder.decode("", "")) || lang.toLowerCase(Locale.ROOT).startsWith(StringTable.MessageBuilder.decode("", ""))) {
                                    if (!TextUtils.isEmpty(apiKey2)) {
                                        apiKey2 += StringTable.MessageBuilder.decode("", "");
                                    }
                                    apiKey2 += lang;
                                }
                            }
                        }
                    }
                    if (!(TextUtils.isEmpty(apiKey2))) {
                        headers.put(StringTable.MessageBuilder.decode("", ""), apiKey2);
                    }
                }
                else {
                    headers.put(StringTable.MessageBuilder.decode("", ""), this.apiKey);
                }
            }
            if (((RequestHolder2) requestHolderInput).data.includeHeaders) {
                RequestHelper.addHeaders(headers, ((RequestHolder2) requestHolderInput).params);
            }
            if (((RequestHolder2) requestHolderInput).data != null) {
                if (!TextUtils.isEmpty(((RequestHolder2) requestHolderInput).data.localeTag)) {
                    // The localeTag becomes the UTF-8 request body; without one the body is an
                    // empty byte array.
                    appendQueryParameter = ((RequestHolder2) requestHolderInput).data.localeTag;
                }
            }
            AdFormat adFormat = this.requestQueue;

            EventBuilder sink = this.requestSink;
            // The success event is queued before the response object is built.
            sink.setSuccess(true);
            adFormat.addEvent(sink);
            processedResponse =
                    new ProcessedResponse(((RequestHolder2) requestHolderInput).data.url,
                            timeout, headers,
                            appendQueryParameter.getBytes(Charsets.UTF8),
                            "",
                            ((RequestHolder2) requestHolderInput).data.includeHeaders);
        }
        else {
            RequestException e = null;
            if (respStatus == 1) {
                String messages = "";
                if (((RequestHolder2) requestHolderInput).data.messages != null) {
                    messages = TextUtils.join(StringTable.MessageBuilder.decode("", ""),
                            ((RequestHolder2) requestHolderInput).data.messages);
                    Logger2.errorChunked(messages);
                }
                e =
                        new RequestException(2, StringTable.MessageBuilder.decode("", "") + messages);
            }
            else {
                e = new RequestException(1);
            }
            EventBuilder sink = this.requestSink;
            sink.setCause(e);
            sink.setSuccess(false);
            // The failure is queued before the throw, so it is recorded even though the caller
            // only sees the exception.
            this.requestQueue.addEvent(sink);
            throw e;
        }
        return processedResponse;
    }
}
