/*
 * Gathers tracking resources from the children of the current XML element into a set of
 * TrackingUrl. For each matching child it reads a vendor attribute, then scans that child's
 * content for a resource URL, parameters and script text. It builds an entry through
 * TrackingUrl.create only when a resource URL was found. A null parser yields an empty set.
 */
package com.bytedance.sdk.openadsdk.core.g.a.a;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.bidding.TrackingUrl;
import com.bytedance.sdk.openadsdk.core.xml.XmlParser;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class d_2 {
	
	public static Set<TrackingUrl> a(XmlPullParser parser) throws XmlPullParserException, IOException {
		if(parser == null) {
			return new HashSet<>();
		}
		
		final HashSet<TrackingUrl> result = new HashSet<>();
		
		// Stops at the first END_TAG of any name. Matched children are read to their own end tag
		// and others are skipped, so that tag closes the container.
		while(parser.next() != XmlPullParser.END_TAG) {
			if(parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			
			final String tagName = parser.getName();
			
			if(StringTable.StringDecoder.decode("", "").equals(tagName)) {
				final String vendorKey = parser.getAttributeValue(XmlParser.NAMESPACE, StringTable.StringDecoder.decode("", ""));
				String resourceUrl = null;
				String jsCode = null;
				String params = null;
				
				// The current event is checked before advancing, so the loop starts on the matched
				// start tag and runs to the end tag with the same name.
				while(parser.getEventType() != XmlPullParser.END_TAG
						|| !StringTable.StringDecoder.decode("", "").equals(parser.getName())) {
					parser.next();
					if(parser.getEventType() != XmlPullParser.START_TAG) {
						continue;
					}
					
					final String tag = parser.getName();
					int tagIndex = -1;
					int hashCode = tag.hashCode();
					if(hashCode != 1335132887) {
						if(hashCode != 1561251035) {
							if(hashCode == 1749252741 && tag.equals(StringTable.StringDecoder.decode("", ""))) {
								tagIndex = 2;
							}
						} else if(tag.equals(StringTable.StringDecoder.decode("", ""))) {
							tagIndex = 0;
						}
					} else if(tag.equals(StringTable.StringDecoder.decode("", ""))) {
						tagIndex = 1;
					}
					
					switch(tagIndex) {
					case 0:
						// Resource and parameter text are taken only when an attribute equals a
						// fixed value; otherwise the element is left unread. If a tag repeats, the
						// later value overwrites the earlier one.
						if(StringTable.StringDecoder.decode("", "").equals(
								parser.getAttributeValue(XmlParser.NAMESPACE, StringTable.StringDecoder.decode("", "")))) {
							resourceUrl = XmlParser.readText(parser, StringTable.StringDecoder.decode("", ""));
						}
						break;
					case 1:
						if(StringTable.StringDecoder.decode("", "").equals(
								parser.getAttributeValue(XmlParser.NAMESPACE, StringTable.StringDecoder.decode("", "")))) {
							params = XmlParser.readText(parser, StringTable.StringDecoder.decode("", ""));
						}
						break;
					case 2:
						jsCode = XmlParser.readText(parser, StringTable.StringDecoder.decode("", ""));
						break;
					default:
						break;
					}
				}
				
				if(!TextUtils.isEmpty(resourceUrl)) {
					// Entries without a resource URL, or for which create returns null, are
					// dropped. The HashSet merges entries that TrackingUrl's equals treats as
					// equal.
					final TrackingUrl url = TrackingUrl.create(StringTable.StringDecoder.decode("", ""), resourceUrl, vendorKey, jsCode, params);
					if(url != null) {
						result.add(url);
					}
				}
				continue;
			}
			
			XmlParser.skip(parser);
		}
		
		return result;
	}
	
}
