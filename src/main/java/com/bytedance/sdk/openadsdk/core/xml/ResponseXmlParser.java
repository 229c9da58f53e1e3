/*
 * Walks one XML response element with a pull parser and builds an AdResponse from its children.
 * Each start tag is dispatched by name to a text reader, an item reader, d_2.a or a nested walk,
 * and unrecognised tags are skipped whole. The nested walk hands matching elements to
 * parseChildren. That method calls c_2.a only while the logo is empty and SizeXmlParser.parseAd
 * only while the base response is null, so the first value set is kept. Tracking items are
 * appended to the caller's list and, once the element closes, registered on the response's meta as
 * init events.
 */
package com.bytedance.sdk.openadsdk.core.xml;

import static strings.StringDecoder.decode;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.bidding.AdResponse;
import com.bytedance.sdk.openadsdk.core.g.a.a.c_2;
import com.bytedance.sdk.openadsdk.core.g.a.a.d_2;
import com.bytedance.sdk.openadsdk.core.tracking.event.ContentItem;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ResponseXmlParser
{
    public static AdResponse parseResponse(Context context, XmlPullParser parser,
        List<ContentItem> tracking, int estWidth, double aspectRatio)
        throws IOException, XmlPullParserException
    {
        // The parser must sit on the start tag of the expected element; require throws otherwise.
        parser.require(XmlPullParser.START_TAG, XmlParser.NAMESPACE, decode("", ""));
        AdResponse response = new AdResponse();

        // Loops until the end tag with this element's name, so the end tags of nested children do
        // not stop it.
        while(parser.next() != XmlPullParser.END_TAG
            || !decode("", "").equals(parser.getName()))
        {
            if(parser.getEventType() != XmlPullParser.START_TAG)
                continue;

            String name = parser.getName();
            if(name.equals(decode("", "")))
                response.setSourceUrl(XmlParser.readText(parser, name));
            else if(name.equals(decode("", "")))
                response.setDesc(XmlParser.readText(parser, name));
            else if(name.equals(decode("", "")))
                tracking.addAll(XmlParser.readItems(parser, name));
            else if(name.equals(decode("", "")))
            {
                // Descends only while the logo or the base response is still missing; once both
                // are set, later elements of this kind are skipped.
                if(TextUtils.isEmpty(response.getLogo())
                    || response.getBaseResponse() == null)
                {
                    while(parser.next() != XmlPullParser.END_TAG)
                    {
                        if(parser.getEventType() != XmlPullParser.START_TAG)
                            continue;

                        name = parser.getName();
                        if(decode("", "").equals(name))
                            parseChildren(context, parser, response, estWidth, aspectRatio);
                        else
                            XmlParser.skip(parser);
                    }
                }
                else
                    XmlParser.skip(parser);
            }
            else if(name.equals(decode("", "")))
            {
                // Checks the event before advancing, so the first pass sees the wrapper's own
                // start tag. It then steps through the contents until the wrapper's end tag.
                while(parser.getEventType() != XmlPullParser.END_TAG
                    || !decode("", "").equals(parser.getName()))
                {
                    parser.next();
                    if(parser.getEventType() != XmlPullParser.START_TAG)
                        continue;
                    name = parser.getName();
                    if(decode("", "").equals(name))
                    {
                        response.addInteractions(d_2.a(parser));
                    }
                }
            }
            else if(name.equals(decode("", "")))
                response.addInteractions(d_2.a(parser));
            else if(name.equals(decode("", "")))
                response.getMeta().addStartEvents(XmlParser.readItems(parser, name));
            else
                XmlParser.skip(parser);
        }

        // Includes any items the caller put in the list before this call, as well as those read
        // here.
        response.getMeta().addInitEvents(tracking);
        return response;
    }

    public static void parseChildren(Context context, XmlPullParser parser,
        AdResponse response, int pixelWidth, double aspectRatio)
        throws IOException, XmlPullParserException
    {
        while(parser.next() != XmlPullParser.END_TAG)
        {
            if(parser.getEventType() != XmlPullParser.START_TAG)
                continue;

            String name = parser.getName();
            if(decode("", "").equals(name)
                && TextUtils.isEmpty(response.getLogo()))
            {
                c_2.a(parser, response, pixelWidth, aspectRatio);
            }
            else if(decode("", "").equals(name)
                && response.getBaseResponse() == null)
            {
                response.setBaseResponse(SizeXmlParser.parseAd(context, parser));
            }
            else
                XmlParser.skip(parser);
        }
    }
}
