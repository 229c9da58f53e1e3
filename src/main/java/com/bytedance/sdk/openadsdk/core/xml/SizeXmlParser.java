/*
 * Chooses the best-scoring ad candidate among the children of one XML element for the current
 * screen. Each candidate whose attributes give at least 300x250 is read into an XmlParser.Block.
 * Each content child gets a point from UrlActionConfig.computePoint and a score from
 * BaseAdResponse.computeScore against the screen size in dp. Its content is read only if that
 * score beats the best accepted so far. A finished block with a non-empty title replaces the
 * current choice and raises maxWeight, and the last accepted block is returned, or null if none is
 * accepted.
 */
package com.bytedance.sdk.openadsdk.core.xml;

import static strings.StringDecoder.decode;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.core.bidding.BaseAdResponse;
import com.bytedance.sdk.openadsdk.core.bidding.url.UrlActionConfig;
import com.bytedance.sdk.openadsdk.core.tracking.url.TrackingTypes.ActionKind;
import com.bytedance.sdk.openadsdk.core.tracking.url.TrackingTypes.ActionType;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SizeXmlParser
{
    public static BaseAdResponse parseAd(Context context, XmlPullParser parser)
        throws IOException, XmlPullParserException
    {
        // Without a context there are no display metrics, so the whole element is consumed and no
        // candidate is chosen.
        if(context == null)
        {
            XmlParser.skip(parser);
            return null;
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int pixelWidth = metrics.widthPixels;
        int pixelHeight = metrics.heightPixels;
        float density = metrics.density;

        // Gives the screen size in dp, truncated; e.g. 1080x1920 px at density 3.0 gives 360x640.
        int widthDp = (int)((float)pixelWidth / density);
        int heightDp = (int)((float)pixelHeight / density);

        // Keeps the highest-scoring candidate of at least 300x250
        float maxWeight = Float.MIN_VALUE;
        // maxWeight starts at Float.MIN_VALUE, the smallest positive float. A block scoring zero
        // or less is therefore never accepted, since both the read checks and the final check
        // compare against it.
        BaseAdResponse response = null;
        while(parser.getEventType() != XmlPullParser.END_TAG
            || !parser.getName().equals(decode("", "")))
        {
            parser.next();
            if(parser.getEventType() != XmlPullParser.START_TAG
                || !parser.getName().equals(decode("", "")))
            {
                continue;
            }

            int width = XmlParser.toInt(parser.getAttributeValue(XmlParser.NAMESPACE,
                decode("", "")));
            int height = XmlParser.toInt(parser.getAttributeValue(XmlParser.NAMESPACE,
                decode("", "")));

            // Candidates smaller on either side are consumed unread; e.g. 320x50 fails because 50
            // < 250.
            if(width < 300 || height < 250)
            {
                XmlParser.skip(parser);
                continue;
            }

            XmlParser.Block block = new XmlParser.Block();
            while(parser.getEventType() != XmlPullParser.END_TAG
                || !parser.getName().equals(decode("", "")))
            {
                parser.next();
                if(parser.getEventType() != XmlPullParser.START_TAG)
                    continue;

                String tagName = parser.getName();
                if(tagName.equals(decode("", "")))
                {
                    ActionKind kindInline = ActionKind.a;
                    Point inlinePoint = UrlActionConfig.computePoint(context, width, height, kindInline);

                    ActionType typeInline = ActionType.a;
                    // block.weight holds the score of the most recent content child, and that
                    // value is what the final acceptance check compares.
                    block.weight = BaseAdResponse.computeScore(widthDp, heightDp, inlinePoint.x, inlinePoint.y,
                        kindInline, typeInline);

                    // A score that does not beat the best accepted candidate skips the content to
                    // its end tag instead of reading it.
                    if(block.weight <= maxWeight)
                        XmlParser.skipTo(parser, decode("", ""), XmlPullParser.END_TAG);
                    else
                    {
                        String html = XmlParser.readText(parser, decode("", ""));
                        block.configure(html, typeInline, kindInline);
                    }
                }
                else if(tagName.equals(decode("", "")))
                {
                    Point fullscreenPoint = UrlActionConfig.computePoint(context, width, height,
                        ActionKind.a);
                    ActionKind kindFullscreen = ActionKind.c;
                    ActionType typePrimary = ActionType.a;

                    block.weight = BaseAdResponse.computeScore(widthDp, heightDp,
                        fullscreenPoint.x, fullscreenPoint.y,
                        kindFullscreen, typePrimary);

                    if(block.weight <= maxWeight)
                        XmlParser.skipTo(parser, decode("", ""), XmlPullParser.END_TAG);
                    else
                    {
                        String html = XmlParser.readText(parser, decode("", ""));
                        block.configure(html, typePrimary, kindFullscreen);
                    }
                }
                else if(tagName.equals(decode("", "")))
                {
                    ActionType type = ActionType.a;

                    // The attribute must be present, since toLowerCase is called on it directly;
                    // lower-casing makes the set lookups below case-insensitive.
                    String rawName = parser.getAttributeValue(XmlParser.NAMESPACE,
                        decode("", "")).toLowerCase();

                    // Names found in primaryUrls get type b; any other name gets type c.
                    if(UrlActionConfig.primaryUrls.contains(rawName))
                        type = ActionType.b;
                    else
                        type = ActionType.c;

                    ActionKind kind = ActionKind.b;
                    Point point = UrlActionConfig.computePoint(context, width, height, kind);

                    block.weight = BaseAdResponse.computeScore(widthDp, heightDp, point.x, point.y,
                        kind, type);

                    String url = null;
                    // The text is read only for names in either set. Otherwise url stays null, and
                    // the empty check below skips the element.
                    if(UrlActionConfig.primaryUrls.contains(rawName)
                        || UrlActionConfig.secondaryUrls.contains(rawName))
                    {
                        url = XmlParser.readText(parser, decode("", ""));
                    }

                    if(block.weight <= maxWeight || TextUtils.isEmpty(url))
                        XmlParser.skipTo(parser, decode("", ""), XmlPullParser.END_TAG);
                    else
                        block.configure(url, type, kind);
                }
                else if(tagName.equals(decode("", "")))
                {
                    // Collects the text of each matching child into the block's extras until this
                    // wrapper's end tag.
                    while(parser.next() != XmlPullParser.END_TAG
                        || !parser.getName().equals(decode("", "")))
                    {
                        if(parser.getEventType() != XmlPullParser.START_TAG
                            || !parser.getName().equals(decode("", "")))
                        {
                            continue;
                        }

                        String item = XmlParser.readText(parser, decode("", ""));
                        block.addExtra(item);
                    }
                }
                else if(tagName.equals(decode("", "")))
                {
                    String item = XmlParser.readText(parser, decode("", ""));
                    block.addItem(item);
                }
                else if(tagName.equals(decode("", "")))
                {
                    block.url = XmlParser.readText(parser, decode("", ""));
                }
                else
                    XmlParser.skip(parser);
            }

            // Accepts only a block with a non-empty title whose score is at least the best so far.
            // Width and height passed on are the candidate's attribute values.
            if(!TextUtils.isEmpty(block.title) && block.weight >= maxWeight)
            {
                response = new BaseAdResponse(width, height,
                    block.type, block.kind, block.title,
                    block.items, block.extraItems, block.url);
                maxWeight = block.weight;
            }
        }

        return response;
    }
}
