/*
 * Builds tracking URLs for one request by filling placeholders in each template with request
 * values. These are the content id, an alternate flag, the config name, tokens from a
 * RemoteConfig2, the pending queue items and two fixed strings. When query values are given and
 * the deep-link handler trusts the host, they are added as query parameters. buildUrlList and
 * buildUrls both delegate without the alternate flag; they differ only in passing null or empty
 * extra values, which are handled alike.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.time.Clock;
import app.core2.ShaderRepository;
import app.text.MessageBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class UrlBuilder {
    public final Context context;
    public final String configId;
    public final StringPair stringPair;
    public final ConfigHolder2 configHolder;
    public final Clock clock;
    public final DeepLinkHandler deepLinkHandler;
    public final EventQueue eventQueue;
    public final String primaryValue;
    public final String secondaryValue;
    /** The ad response whose reward item the ping URLs carry, and the request's own reward item. */
    public RemoteConfig2 templateSource;
    public JsonParcelable defaultTemplate;

    public UrlBuilder(EventQueue eventQueue, AdConfig adConfig, String primaryValue, String secondaryValue, Context context, StringPair stringPair, ConfigHolder2 configHolder, Clock clock, DeepLinkHandler deepLinkHandler) {
        this.eventQueue = eventQueue;
        this.configId = adConfig.name;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.context = context;
        this.stringPair = stringPair;
        this.configHolder = configHolder;
        this.clock = clock;
        this.deepLinkHandler = deepLinkHandler;
    }

    /**
     * Empty or null input gives the empty string; with debug network logging on, a fixed
     * replacement is returned in place of the value.
     */
    public static String maskValue(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (DebugNetworkLogger.isLoggingEnabled()) {
            return MessageBuilder.decode("", "");
        }
        return str;
    }

    public static String replacePlaceholder(String str, String placeholder, String value) {
        // replaceAll treats the placeholder as a regular expression and the value as a replacement
        // pattern, so $ or \ in the value is interpreted; an empty or null value removes the
        // placeholder.
        return str.replaceAll(placeholder, true == TextUtils.isEmpty(value) ? "" : value);
    }

    /** The urls of {@code list} for this request, without the alternate flag or any added query values. */
    public final List buildUrlList(EventPair pair, RemoteConfig2 config, List list) {
        return buildUrlsWithParams(pair, config, false, null, null, list);
    }

    public final List buildUrlsWithParams(EventPair pair, RemoteConfig2 config, boolean useAlternate, String queryValue, String extraValue, List list) {
        ArrayList arrayList = new ArrayList();
        // The alternate flag picks one of two fixed strings for the flag placeholder.
        String flagValue = true != useAlternate ? MessageBuilder.decode("", "") : MessageBuilder.decode("", "");
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // Templates are handled in order, so each output URL sits at the same position as its
            // template.
            String template = (String) it.next();
            // pair.event.details must be an AdRequestConfig, or this cast throws.
            String withKey = replacePlaceholder(template, MessageBuilder.decode("", ""), ((AdRequestConfig) pair.event.details).contentId);
            String withFlag = replacePlaceholder(withKey, MessageBuilder.decode("", ""), flagValue);
            String url = replacePlaceholder(withFlag, MessageBuilder.decode("", ""), this.configId);
            // Without a config the token placeholders stay unfilled and no decoration is applied.
            if (config != null) {
                String withClick = replacePlaceholder(url, MessageBuilder.decode("", ""), config.clickToken);
                String withView = replacePlaceholder(withClick, MessageBuilder.decode("", ""), config.viewToken);
                String withRequest = replacePlaceholder(withView, MessageBuilder.decode("", ""), config.requestToken);
                Context context = this.context;
                url = UrlDecorator.decorate(withRequest, context, config.trackingOptions);
            }
            String itemsPlaceholder = MessageBuilder.decode("", "");
            EventQueue queue = this.eventQueue;
            Objects.requireNonNull(queue);
            // Pending queue items are joined into one value; an empty queue gives an empty string,
            // which removes the placeholder.
            String withItems = replacePlaceholder(url, itemsPlaceholder, TextUtils.join(MessageBuilder.decode("", ""), queue.pending));
            String withPrimary = replacePlaceholder(withItems, MessageBuilder.decode("", ""), this.primaryValue);
            String result = replacePlaceholder(withPrimary, MessageBuilder.decode("", ""), this.secondaryValue);
            // The query value needs the global flag on and a non-empty value, while the extra
            // value needs only to be non-empty.
            boolean appendQuery = ((Boolean) ShaderRepository.instance.flags.get(ConstantTable.APPEND_QUERY_PARAMS)).booleanValue() && !TextUtils.isEmpty(queryValue);
            boolean appendExtra = true ^ TextUtils.isEmpty(extraValue);
            if (appendQuery || appendExtra) {
                // URLs on hosts the handler does not trust are kept as they are, with neither
                // parameter added.
                if (this.deepLinkHandler.isTrustedHost(Uri.parse(result))) {
                    Uri.Builder buildUpon = Uri.parse(result).buildUpon();
                    if (appendQuery) {
                        buildUpon = buildUpon.appendQueryParameter(MessageBuilder.decode("", ""), queryValue);
                    }
                    if (appendExtra) {
                        buildUpon = buildUpon.appendQueryParameter(MessageBuilder.decode("", ""), extraValue);
                    }
                    result = buildUpon.build().toString();
                }
            }
            arrayList.add(result);
        }
        return arrayList;
    }

    public final List buildUrls(EventPair pair, RemoteConfig2 config, List list) {
        return buildUrlsWithParams(pair, config, false, "", "", list);
    }
}
