/*
 * Parses an XML ad response string into an AdResponse with an XmlPullParser, and records a numeric
 * error code in state inherited from BaseRequest. loadRequest builds the parser and hands it to
 * parseRoot. parseRoot scans the root's children and passes one element kind to ResponseXmlParser
 * and another to parseWrapper. parseWrapper collects tracking items and events, resolves a
 * referenced string through fetch and calls loadRequest on it again, then merges its own data into
 * the inner result. updateResult copies errorCode and attempts into the stats object, and the
 * static helpers read text, skip subtrees and wrap strings as ContentItem lists.
 */
package com.bytedance.sdk.openadsdk.core.xml;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.bytedance.sdk.openadsdk.core.bidding.AdResponse;
import com.bytedance.sdk.openadsdk.core.bidding.BaseAdResponse;
import com.bytedance.sdk.openadsdk.core.bidding.VideoPlayStats;
import com.bytedance.sdk.openadsdk.core.g.a.a.c_2;
import com.bytedance.sdk.openadsdk.core.tracking.url.TrackingTypes;
import com.bytedance.sdk.openadsdk.core.tracking.event.ContentItem;
import com.bytedance.sdk.openadsdk.core.bidding.request.BaseRequest;
import com.bytedance.sdk.openadsdk.core.bidding.request.EventSink;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import stringtable.StringDecoder;

public class XmlParser extends BaseRequest {
    // 不区分命名空间
    public static final String NAMESPACE = null;

    public XmlParser(Context context, int width, int height) {
        super(context, width, height);
    }

    /**
     * Returns Integer.MIN_VALUE as a sentinel instead of throwing: "12" gives 12, while null, "",
     * "abc" or an overflowing "2147483648" all give MIN_VALUE, so callers must test for that
     * value.
     */
    public static int toInt(String str) {
        int iIntValue;
        if (TextUtils.isEmpty(str)) {
            return Integer.MIN_VALUE;
        }
        try {
            iIntValue = Integer.valueOf(str).intValue();
        } catch (NumberFormatException unused) {
            iIntValue = Integer.MIN_VALUE;
        }
        return iIntValue;
    }

    /**
     * Holds one titled action with its type, kind and url, plus two separate ContentItem lists;
     * weight starts at Float.MIN_VALUE, which is the smallest positive float, not a negative
     * number.
     */
    public static class Block {
        public String title;
        public TrackingTypes.ActionType type;
        public TrackingTypes.ActionKind kind;
        public String url;
        public final List<ContentItem> items = new ArrayList();
        public final List<ContentItem> extraItems = new ArrayList();
        public float weight = Float.MIN_VALUE;

        public Block() {
        }

        public Block(String str, TrackingTypes.ActionType actionType, TrackingTypes.ActionKind kind) {
            configure(str, actionType, kind);
        }

        public void configure(String str, TrackingTypes.ActionType actionType, TrackingTypes.ActionKind kind) {
            this.title = str;
            this.type = actionType;
            this.kind = kind;
        }

        /**
         * Each call wraps one string as one ContentItem; addExtra does the same for extraItems.
         */
        public void addItem(String str) {
            this.items.add(new ContentItem.Builder(str).build());
        }

        public void addExtra(String str) {
            this.extraItems.add(new ContentItem.Builder(str).build());
        }
    }

    /**
     * Null or empty URLs are ignored; otherwise one item is reported, as WRAPPER_ERROR when
     * attempts is above zero and as ROOT_ERROR when it is zero.
     */
    private void trackError(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ContentItem.reportEvents(Collections.singletonList(new ContentItem.Builder(str).build()), this.attempts > 0 ? EventSink.WRAPPER_ERROR : EventSink.ROOT_ERROR, -1L, null);
    }

    @Override // com.bytedance.sdk.openadsdk.core.bidding.request.BaseRequest
    public AdResponse loadRequest(String str, List<ContentItem> list) {
        InputStream inputStream = null;
        this.errorCode = 0;
        if (this.appContext == null) {
            this.errorCode = -1;
            return null;
        }
        if (TextUtils.isEmpty(str)) {
            this.errorCode = -2;
            return null;
        }
        try {
            inputStream = new ByteArrayInputStream(str.getBytes(StringDecoder.decode("", "")));
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setFeature(StringDecoder.decode("", ""), false);
            xmlPullParser.setInput(inputStream, StringDecoder.decode("", ""));
            // Moves to the first start tag so that parseRoot's require check sees the root
            // element.
            xmlPullParser.nextTag();
            AdResponse adResponse = parseRoot(xmlPullParser, list);
            updateResult(adResponse);
            return adResponse;
        } catch (Exception unused) {
            this.errorCode = -3;
            updateResult((AdResponse) null);
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused2) {
                }
            }
        }
    }

    /**
     * stats is created lazily, and its width and height fields carry errorCode and attempts;
     * enabled becomes true only when the response has no start events, and a null response leaves
     * it unchanged.
     */
    private void updateResult(AdResponse adResponse) {
        if (this.stats == null) {
            this.stats = new BaseRequest.Dimensions();
        }
        this.stats.width = this.errorCode;
        this.stats.height = this.attempts;
        if (adResponse != null) {
            this.stats.enabled = adResponse.getMeta().startEvents.size() <= 0;
        }
    }

    private AdResponse parseRoot(XmlPullParser xmlPullParser, List<ContentItem> list) throws IOException, XmlPullParserException {
        // Event 2 is START_TAG, 3 is END_TAG, 1 is END_DOCUMENT and 4 is TEXT in XmlPullParser;
        // parsing fails here unless the root tag matches.
        xmlPullParser.require(2, NAMESPACE, StringDecoder.decode("", ""));
        String errorUrl = null;
        boolean vastInline = false;
        while (true) {
            int next = xmlPullParser.next();
            if (next == 1) {
                break;
            }
            if (next == 2) {
                String name = xmlPullParser.getName();
                if (StringDecoder.decode("", "").equals(name)) {
                    errorUrl = readText(xmlPullParser, name);
                } else if (StringDecoder.decode("", "").equals(name)) {
                    String attributeValue = xmlPullParser.getAttributeValue(NAMESPACE, StringDecoder.decode("", ""));
                    // When the attribute passes isWithinLimit, the element's children are scanned
                    // until its own end tag; when it fails, the whole subtree is skipped.
                    if (isWithinLimit(attributeValue)) {
                        while (true) {
                            if (xmlPullParser.next() == 3) {
                                if (StringDecoder.decode("", "").equals(xmlPullParser.getName())) {
                                    break;
                                }
                            } else if (xmlPullParser.getEventType() == 2) {
                                String name2 = xmlPullParser.getName();
                                if (StringDecoder.decode("", "").equals(name2)) {
                                    // A parsed response is accepted only if it has a non-empty
                                    // logo; a response without one sets -6 and stops parsing,
                                    // while a null result lets scanning continue with the next
                                    // child.
                                    AdResponse adResponse = ResponseXmlParser.parseResponse(this.appContext, xmlPullParser, list, this.widthDp, this.ratio);
                                    if (adResponse != null) {
                                        if (!TextUtils.isEmpty(adResponse.getLogo())) {
                                            return adResponse;
                                        }
                                        this.errorCode = -6;
                                        return null;
                                    }
                                } else if (StringDecoder.decode("", "").equals(name2)) {
                                    // A null result, for example after the depth limit, does not
                                    // stop the scan; later siblings are still tried.
                                    AdResponse adResponse2 = parseWrapper(xmlPullParser, list);
                                    if (adResponse2 != null) {
                                        return adResponse2;
                                    }
                                } else {
                                    skip(xmlPullParser);
                                }
                            }
                        }
                    } else {
                        skip(xmlPullParser);
                    }
                    // Set once the element has been seen, whether it was accepted or skipped, so
                    // -4 means the document had no such element at all.
                    vastInline = true;
                } else {
                    skip(xmlPullParser);
                }
            }
        }
        if (!vastInline) {
            this.errorCode = -4;
            trackError(errorUrl);
        }
        // The method reaches this point only without a result; a zero code becomes -5, and an
        // earlier non-zero code such as -6 is kept.
        if (this.errorCode == 0) {
            this.errorCode = -5;
            return null;
        }
        return null;
    }

    // 解析外层节点，取得其引用的内容后递归解析，并合并外层的事件与信息
    private AdResponse parseWrapper(XmlPullParser xmlPullParser, List<ContentItem> list) throws XmlPullParserException, IOException {
        if (this.attempts >= 5) { // 若具有多层级 壳子广告，则不解析
            // skip consumes the entire subtree, so the caller's loop resumes at the next sibling.
            skip(xmlPullParser);
            return null;
        }
        // Collects this outer level's events so that they can be merged into the nested result
        // after the recursive call.
        VideoPlayStats videoPlayStats = new VideoPlayStats(null);
        String urlText = null;
        BaseAdResponse baseAdResponse = null;
        // Runs until the end tag with the element's own name and dispatches only start tags;
        // unrecognised tags are not skipped, so their children are still visited.
        while (xmlPullParser.getEventType() != 3 || !StringDecoder.decode("", "").equals(xmlPullParser.getName())) {
            xmlPullParser.next();
            if (xmlPullParser.getEventType() != 2) {
                continue;
            }
            String name = xmlPullParser.getName();
            int tagIndex = -1;
            // The equals check after each hash match guards against hash collisions; a tagIndex of
            // -1 means the tag is ignored.
            switch (name.hashCode()) {
                case -587420703:
                    if (name.equals(StringDecoder.decode("", ""))) {
                        tagIndex = 0;
                    }
                    break;
                case 67232232:
                    if (name.equals(StringDecoder.decode("", ""))) {
                        tagIndex = 1;
                    }
                    break;
                case 611554000:
                    if (name.equals(StringDecoder.decode("", ""))) {
                        tagIndex = 3;
                    }
                    break;
                case 1150879268:
                    if (name.equals(StringDecoder.decode("", ""))) {
                        tagIndex = 5;
                    }
                    break;
                case 2107600959:
                    if (name.equals(StringDecoder.decode("", ""))) {
                        tagIndex = 4;
                    }
                    break;
                case 2114088489:
                    if (name.equals(StringDecoder.decode("", ""))) {
                        tagIndex = 2;
                    }
                    break;
                default:
                    break;
            }
            if (tagIndex == 0) {
                // The text is resolved through fetch; an empty result advances the parser to a
                // closing tag, sets -2 and abandons this level.
                urlText = fetch(readText(xmlPullParser, StringDecoder.decode("", "")), list);
                if (TextUtils.isEmpty(urlText)) {
                    skipTo(xmlPullParser, StringDecoder.decode("", ""), 3);
                    this.errorCode = -2;
                    return null;
                }
            } else if (tagIndex == 1) {
                // Appended to the caller's list, which is the same list passed down into the
                // nested parse, so items from every level accumulate in one place.
                list.add(new ContentItem.Builder(readText(xmlPullParser, StringDecoder.decode("", ""))).build());
            } else if (tagIndex == 2) {
                videoPlayStats.addStartEvents(readItems(xmlPullParser, name));
            } else if (tagIndex == 3) {
                c_2.a(xmlPullParser, videoPlayStats);
            } else if (tagIndex == 4) {
                videoPlayStats.addResumeEvents(readItems(xmlPullParser, StringDecoder.decode("", "")));
            } else if (tagIndex == 5) {
                baseAdResponse = SizeXmlParser.parseAd(this.appContext, xmlPullParser);
            }
        }
        // A missing reference leaves urlText null, so the nested call fails with -2; the nested
        // call also resets errorCode and rewrites stats.
        AdResponse adResponse = loadRequest(urlText, list);
        if (adResponse != null) {
            // The inner base response takes precedence, and the outer one fills in only when the
            // inner has none.
            if (adResponse.getBaseResponse() == null) {
                adResponse.setBaseResponse(baseAdResponse);
            }
            adResponse.getMeta().mergeFrom(videoPlayStats);
        }
        return adResponse;
    }

    public static List<ContentItem> readItems(XmlPullParser xmlPullParser, String str) throws IOException, XmlPullParserException {
        // Yields at most one item, because the whole trimmed text becomes a single entry.
        return toItemList(readText(xmlPullParser, str));
    }

    /**
     * Expects the parser on the named start tag and leaves it on the matching end tag; an empty
     * element returns "", and a child element makes require throw.
     */
    public static String readText(XmlPullParser xmlPullParser, String str) throws IOException, XmlPullParserException {
        String str2 = "";
        xmlPullParser.require(2, NAMESPACE, str);
        if (xmlPullParser.next() == 4) {
            str2 = xmlPullParser.getText().trim();
            xmlPullParser.nextTag();
        }
        xmlPullParser.require(3, NAMESPACE, str);
        return str2;
    }

    private static List<ContentItem> toItemList(String str) {
        return toItems(str, false);
    }

    // 跳过当前节点及其全部子节点
    public static void skip(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        if (xmlPullParser.getEventType() != 2) {
            throw new IllegalStateException();
        }
        // Tracks nesting depth. For <a><b/></a> the depth goes 1, 2, 1, 0, so the loop stops on
        // a's end tag.
        int i = 1;
        while (i != 0) {
            int next = xmlPullParser.next();
            if (next == 2) {
                i++;
            } else if (next == 3) {
                i--;
            }
        }
    }

    public static void skipTo(XmlPullParser xmlPullParser, String str, int i) throws XmlPullParserException, IOException {
        // Advances until the current event has type i and the given name, or the document ends; if
        // the parser already matches, it does not move.
        while (xmlPullParser.getEventType() != 1) {
            if (!str.equals(xmlPullParser.getName()) || xmlPullParser.getEventType() != i) {
                xmlPullParser.next();
            } else {
                return;
            }
        }
    }

    private static List<ContentItem> toItems(String str, boolean z) {
        // An empty string gives a new mutable empty list, and otherwise the result is an immutable
        // single-item list carrying flag z.
        if (TextUtils.isEmpty(str)) {
            return new ArrayList();
        }
        return Collections.singletonList(new ContentItem.Builder(str).setFlag(z).build());
    }
}
