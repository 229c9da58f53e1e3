/*
 * Reads one ad element from an XML pull parser into an AdResponse. The public entry method walks
 * the element's children up to its matching end tag and hands each known child to a helper. The
 * helpers read a time value, tracking events into the response's meta stats, a click URL with
 * resume events, the best media file for the screen, and a companion TimedAdResponse. Each helper
 * consumes its element up to its own end tag, so the outer loop carries on at the next sibling.
 * Unknown children are skipped whole with XmlParser.skip.
 */
package com.bytedance.sdk.openadsdk.core.g.a.a;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.bidding.AdResponse;
import com.bytedance.sdk.openadsdk.core.bidding.TimedAdResponse;
import com.bytedance.sdk.openadsdk.core.bidding.VideoPlayStats;
import com.bytedance.sdk.openadsdk.core.bidding.url.UrlActionConfig;
import com.bytedance.sdk.openadsdk.core.tracking.event.ContentItem;
import com.bytedance.sdk.openadsdk.core.tracking.event.OffsetEvent;
import com.bytedance.sdk.openadsdk.core.tracking.url.TrackingTypes.ActionKind;
import com.bytedance.sdk.openadsdk.core.tracking.url.TrackingTypes.ActionType;
import com.bytedance.sdk.openadsdk.core.tracking.url.WeightCalculator;
import com.bytedance.sdk.openadsdk.core.xml.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class c_2 {
	/**
	 * Expects the parser on the start tag of the ad element; event types 2 and 3 below are
	 * XmlPullParser START_TAG and END_TAG. The flag records that the media section has been read.
	 */
	public static void a(XmlPullParser parser, AdResponse response, int screenWidth, double screenDensity) throws IOException, XmlPullParserException {
		boolean isParsePrice = false;

		while (parser.next() != 3 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
			if (parser.getEventType() != 2) {
				continue;
			}

			// Once the media section has run without storing a logo URL, every later child is
			// skipped unparsed, so a price or companion that follows it is ignored.
			if (isParsePrice && TextUtils.isEmpty(response.getLogo())) {
				XmlParser.skip(parser);
				continue;
			}

			String tagName = parser.getName();
			int tagIndex = -1;

			// The hash switch only narrows the candidates and the equals check confirms them, so a
			// tag whose hash collides but whose text differs keeps index -1 and is skipped.
			switch (tagName.hashCode()) {
				case -2049897434:
					if (tagName.equals(StringTable.StringDecoder.decode("", ""))) {
						tagIndex = 2;
					}
					break;
				case -1927368268:
					if (tagName.equals(StringTable.StringDecoder.decode("", ""))) {
						tagIndex = 0;
					}
					break;
				case -385055469:
					if (tagName.equals(StringTable.StringDecoder.decode("", ""))) {
						tagIndex = 3;
					}
					break;
				case 70476538:
					if (tagName.equals(StringTable.StringDecoder.decode("", ""))) {
						tagIndex = 4;
					}
					break;
				case 611554000:
					if (tagName.equals(StringTable.StringDecoder.decode("", ""))) {
						tagIndex = 1;
					}
					break;
				default:
					break;
			}

			switch (tagIndex) {
				case 0:
					response.setPrice(b(parser));
					break;
				case 1:
					a(parser, response.getMeta());
					break;
				case 2:
					a(parser, response);
					break;
				case 3:
					// The returned URL is ignored; the helper stores its choice on the response
					// itself.
					a(parser, screenWidth, screenDensity, response);
					isParsePrice = true;
					break;
				case 4:
					TimedAdResponse companion = a(parser);
					// Only the first parsed companion is kept
					if (companion != null && response.getTimedResponse() == null) {
						response.setTimedResponse(companion);
					}
					break;
				default:
					XmlParser.skip(parser);
					break;
			}
		}
	}

	// Parses a value of three ':'-like separated parts (hours, minutes, seconds) into seconds
	public static double b(XmlPullParser parser) throws IOException, XmlPullParserException {
		// readText consumes the element, so the parser ends on its end tag; String.split treats
		// its separator as a regular expression.
		String[] parts = XmlParser.readText(parser, StringTable.StringDecoder.decode("", "")).split(StringTable.StringDecoder.decode("", ""));
		if (parts.length == 3) {
			float wholeSeconds;
			float seconds;
			try {
				int hourSeconds = Integer.parseInt(parts[0].trim()) * 60 * 60;
				wholeSeconds = Integer.parseInt(parts[1].trim()) * 60 + hourSeconds;
				seconds = Float.parseFloat(parts[2].trim());
			} catch (Exception e) {
				return 0.0;
			}
			return wholeSeconds + seconds;
		}
		return 0.0;
	}

	// Keeps the media candidate with the highest weight and stores it on the response
	private static String a(XmlPullParser parser, int screenWidth, double screenDensity, AdResponse response) throws IOException, XmlPullParserException {
		int bestWidth = Integer.MIN_VALUE;
		String bestUrl = null;
		double bestWeight = Double.NEGATIVE_INFINITY;
		int bestHeight = Integer.MIN_VALUE;

		while (parser.next() != 3 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
			// Start tags with other names are passed over but not skipped, so the loop also sees
			// their nested children until the container's end tag.
			if (parser.getEventType() != 2 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
				continue;
			}

			// Attributes are read before readText because they are only available while the parser
			// sits on the start tag.
			String namespace = XmlParser.NAMESPACE;
			String type = parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", ""));
			int width = XmlParser.toInt(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
			int height = XmlParser.toInt(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
			int bitrate = XmlParser.toInt(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
			String url = XmlParser.readText(parser, StringTable.StringDecoder.decode("", ""));
			// A candidate needs positive width and height, a type listed in
			// WeightCalculator.typeNames, and non-empty text.
			if (width > 0 && height > 0 && WeightCalculator.typeNames.contains(type) && !TextUtils.isEmpty(url)) {
				double weight = WeightCalculator.computeWeight(screenWidth, screenDensity, width, height, bitrate, type);
				if (weight > bestWeight) {
					bestUrl = url;
					bestWidth = width;
					bestWeight = weight;
					bestHeight = height;
				}
			}
		}

		// Width goes to setLevel and height to setDuration. With no winner the response is left
		// unchanged, and the empty logo then triggers the caller's skipping.
		if (!TextUtils.isEmpty(bestUrl)) {
			response.setLogo(bestUrl);
			response.setLevel(bestWidth);
			response.setDuration(bestHeight);
		}

		return bestUrl;
	}

	/**
	 * Unlike the other loops, this one tests the current event before advancing, so it starts on
	 * the container's start tag. It returns null when no sized candidate yields a block.
	 */
	public static TimedAdResponse a(XmlPullParser parser) throws XmlPullParserException, IOException {
		TimedAdResponse companion = null;

		while (parser.getEventType() != 3 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
			parser.next();
			if (parser.getEventType() != 2 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
				continue;
			}

			String namespace = XmlParser.NAMESPACE;
			int width = XmlParser.toInt(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
			int height = XmlParser.toInt(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
			// Only sizes in (0, 300] are accepted
			if (width > 0 && width <= 300 && height > 0 && height <= 300) {
				int offsetX = OffsetEvent.parseTime(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
				int offsetY = OffsetEvent.parseTime(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
				ArrayList<ContentItem> groupedItems = new ArrayList<>();
				ArrayList<ContentItem> items = new ArrayList<>();
				// Precedence for block: case 1 only fills an empty slot. Case 0 fills an empty
				// slot or replaces a kind-c block. Case 2 always overwrites. So a case-1 tag
				// followed by a case-0 tag ends with kind a, and the reverse order also keeps kind
				// a.
				XmlParser.Block block = null;
				String groupText = null;

				while (parser.next() != 3 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
					if (parser.getEventType() != 2) {
						continue;
					}

					String tagName = parser.getName();
					int tagIndex = -1;
					switch (tagName.hashCode()) {
						case -1044238411:
							if (tagName.equals(StringTable.StringDecoder.decode("", ""))) {
								tagIndex = 4;
							}
							break;
						case -375340334:
							if (tagName.equals(StringTable.StringDecoder.decode("", ""))) {
								tagIndex = 1;
							}
							break;
						case 676623548:
							if (tagName.equals(StringTable.StringDecoder.decode("", ""))) {
								tagIndex = 2;
							}
							break;
						case 1030746596:
							if (tagName.equals(StringTable.StringDecoder.decode("", ""))) {
								tagIndex = 3;
							}
							break;
						case 1928285401:
							if (tagName.equals(StringTable.StringDecoder.decode("", ""))) {
								tagIndex = 0;
							}
							break;
						default:
							break;
					}

					switch (tagIndex) {
						case 0:
							if (block != null && block.kind != ActionKind.c) {
								XmlParser.skip(parser);
							} else {
								block = new XmlParser.Block(XmlParser.readText(parser, StringTable.StringDecoder.decode("", "")),
										ActionType.a,
										ActionKind.a);
							}
							break;
						case 1:
							if (block != null) {
								XmlParser.skip(parser);
							} else {
								block = new XmlParser.Block(XmlParser.readText(parser, StringTable.StringDecoder.decode("", "")),
										ActionType.a,
										ActionKind.c);
							}
							break;
						case 2:
							ActionType defaultType = ActionType.a;
							String resourceType = parser.getAttributeValue(XmlParser.NAMESPACE, StringTable.StringDecoder.decode("", "")).toLowerCase();
							Set<String> knownTypes = UrlActionConfig.primaryUrls;
							// When the type is in neither set, the text is not read and the
							// block's title is null. Its children are then visited by this loop.
							String resourceText = !knownTypes.contains(resourceType) && !UrlActionConfig.secondaryUrls.contains(resourceType)
									? null : XmlParser.readText(parser, StringTable.StringDecoder.decode("", ""));
							// Only primaryUrls types get ActionType.b; every other type, unknown
							// ones included, gets ActionType.c.
							ActionType blockType = knownTypes.contains(resourceType)
									? ActionType.b
									: ActionType.c;
							block = new XmlParser.Block(resourceText, blockType, ActionKind.b);
							break;
						case 3:
							// Reads a group element: one child tag sets groupText, and the last
							// one wins; the other child tag appends to groupedItems.
							while (parser.next() != 3 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
								if (parser.getEventType() != 2) {
									continue;
								}
								if (parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
									groupText = XmlParser.readText(parser, StringTable.StringDecoder.decode("", ""));
									continue;
								}
								if (parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
									groupedItems.add(new ContentItem.Builder(XmlParser.readText(parser, StringTable.StringDecoder.decode("", ""))).build());
								}
							}
							break;
						case 4:
							items.add(new ContentItem.Builder(XmlParser.readText(parser, StringTable.StringDecoder.decode("", ""))).build());
							break;
						default:
							XmlParser.skip(parser);
							break;
					}
				}

				// A later candidate replaces an earlier companion only while the earlier one's
				// payload is empty. After a companion is accepted, skipTo is called with a fixed
				// name and END_TAG (3).
				if (block != null && (companion == null || TextUtils.isEmpty(companion.payload))) {
					companion = new TimedAdResponse(width, height, offsetX, offsetY, block.type, block.kind, block.title, groupedItems, items, groupText);
					XmlParser.skipTo(parser, StringTable.StringDecoder.decode("", ""), 3);
				}
				continue;
			}

			// A candidate outside the size range is skipped with all its content.
			XmlParser.skip(parser);
		}

		return companion;
	}

	/**
	 * Reads tracking-event children into stats until the container's end tag, where the method
	 * returns directly. Each event's kind comes from a name attribute, and an empty name sends the
	 * parser to the event's end tag.
	 */
	public static void a(XmlPullParser parser, VideoPlayStats stats) throws IOException, XmlPullParserException {
		while (true) {
			if (parser.next() == 3 && parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
				return;
			}

			if (parser.getEventType() != 2) {
				continue;
			}

			if (StringTable.StringDecoder.decode("", "").equals(parser.getName())) {
				String eventName = parser.getAttributeValue(XmlParser.NAMESPACE, StringTable.StringDecoder.decode("", ""));
				if (TextUtils.isEmpty(eventName)) {
					XmlParser.skipTo(parser, StringTable.StringDecoder.decode("", ""), 3);
					continue;
				}

				int eventIndex = -1;
				switch (eventName.hashCode()) {
					case -1638835128:
						if (eventName.equals(StringTable.StringDecoder.decode("", ""))) {
							eventIndex = 3;
						}
						break;
					case -1337830390:
						if (eventName.equals(StringTable.StringDecoder.decode("", ""))) {
							eventIndex = 4;
						}
						break;
					case -934426579:
						if (eventName.equals(StringTable.StringDecoder.decode("", ""))) {
							eventIndex = 9;
						}
						break;
					case -840405966:
						if (eventName.equals(StringTable.StringDecoder.decode("", ""))) {
							eventIndex = 11;
						}
						break;
					case -599445191:
						if (eventName.equals(StringTable.StringDecoder.decode("", ""))) {
							eventIndex = 5;
						}
						break;
					case 3363353:
						if (eventName.equals(StringTable.StringDecoder.decode("", ""))) {
							eventIndex = 10;
						}
						break;
					case 3532159:
						if (eventName.equals(StringTable.StringDecoder.decode("", ""))) {
							eventIndex = 7;
						}
						break;
					case 94756344:
						if (eventName.equals(StringTable.StringDecoder.decode("", ""))) {
							eventIndex = 6;
						}
						break;
					case 106440182:
						if (eventName.equals(StringTable.StringDecoder.decode("", ""))) {
							eventIndex = 8;
						}
						break;
					case 109757538:
						if (eventName.equals(StringTable.StringDecoder.decode("", ""))) {
							eventIndex = 1;
						}
						break;
					case 560220243:
						if (eventName.equals(StringTable.StringDecoder.decode("", ""))) {
							eventIndex = 2;
						}
						break;
					case 1778167540:
						if (eventName.equals(StringTable.StringDecoder.decode("", ""))) {
							eventIndex = 0;
						}
						break;
					default:
						break;
				}

				// Indices 0 and 1 add time events at offset 0, and 2–4 add percent events at 0.25,
				// 0.5 and 0.75. Indices 5–11 add item lists through c. An unmatched name does
				// nothing here, and the loop then steps through that element's content.
				switch (eventIndex) {
					case 0:
					case 1:
						stats.addTimeEvent(XmlParser.readText(parser, StringTable.StringDecoder.decode("", "")), 0L);
						break;
					case 2:
						stats.addPercentEvent(XmlParser.readText(parser, StringTable.StringDecoder.decode("", "")), 0.25F);
						break;
					case 3:
						stats.addPercentEvent(XmlParser.readText(parser, StringTable.StringDecoder.decode("", "")), 0.5F);
						break;
					case 4:
						stats.addPercentEvent(XmlParser.readText(parser, StringTable.StringDecoder.decode("", "")), 0.75F);
						break;
					case 5:
						stats.addCompleteEvents(c(parser));
						break;
					case 6:
						stats.addHalfEvents(c(parser));
						break;
					case 7:
						stats.addThreeQuarterEvents(c(parser));
						break;
					case 8:
						stats.addPauseEvents(c(parser));
						break;
					case 9:
						stats.addQuarterEvents(c(parser));
						break;
					case 10:
						stats.addMuteEvents(c(parser));
						break;
					case 11:
						stats.addUnmuteEvents(c(parser));
						break;
					default:
						break;
				}
				continue;
			}

			if (parser.getEventType() == XmlPullParser.TEXT) {
				parser.nextTag();
				continue;
			}

			// Start tags with other names are skipped whole.
			XmlParser.skip(parser);
		}
	}

	/**
	 * Reads the click child as text into the click URL and the other known child as an item list
	 * appended to the meta resume events; other children are skipped.
	 */
	private static void a(XmlPullParser parser, AdResponse response) throws IOException, XmlPullParserException {
		while (parser.next() != 3 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
			if (parser.getEventType() != 2) {
				continue;
			}

			String tagName = parser.getName();
			int tagIndex = -1;
			int hashCode = tagName.hashCode();
			if (hashCode != -617879491) {
				if (hashCode == 2107600959 && tagName.equals(StringTable.StringDecoder.decode("", ""))) {
					tagIndex = 1;
				}
			} else if (tagName.equals(StringTable.StringDecoder.decode("", ""))) {
				tagIndex = 0;
			}

			switch (tagIndex) {
				case 0:
					response.setClickUrl(XmlParser.readText(parser, StringTable.StringDecoder.decode("", "")));
					break;
				case 1:
					response.getMeta().addResumeEvents(XmlParser.readItems(parser, StringTable.StringDecoder.decode("", "")));
					break;
				default:
					XmlParser.skip(parser);
					break;
			}
		}
	}

	/**
	 * Shared item-list reader for the event lists in cases 5–11; it always uses one fixed tag
	 * name.
	 */
	private static List<ContentItem> c(XmlPullParser parser) throws IOException, XmlPullParserException {
		return XmlParser.readItems(parser, StringTable.StringDecoder.decode("", ""));
	}
}
