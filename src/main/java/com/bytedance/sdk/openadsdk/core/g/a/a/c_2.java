package com.bytedance.sdk.openadsdk.core.g.a.a;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class c_2 {
	public static void a(XmlPullParser parser, com.bytedance.sdk.openadsdk.core.g.a_2 response, int screenWidth, double screenDensity) throws IOException, XmlPullParserException {
		boolean isParsePrice = false;

		while (parser.next() != 3 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
			if (parser.getEventType() != 2) {
				continue;
			}

			if (isParsePrice && TextUtils.isEmpty(response.g())) {
				e_2.a(parser);
			}

			String tagName = parser.getName();
			int tagIndex = -1;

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
					response.a(b(parser));
					break;
				case 1:
					a(parser, response.a());
					break;
				case 2:
					a(parser, response);
					break;
				case 3:
					a(parser, screenWidth, screenDensity, response);
					isParsePrice = true;
					break;
				case 4:
					com.bytedance.sdk.openadsdk.core.g.b_2 companion = a(parser);
					// Only the first parsed companion is kept
					if (companion != null && response.b() == null) {
						response.a(companion);
					}
					break;
				default:
					e_2.a(parser);
					break;
			}
		}
	}

	// Parses a value of three ':'-like separated parts (hours, minutes, seconds) into seconds
	public static double b(XmlPullParser parser) throws IOException, XmlPullParserException {
		String[] parts = e_2.b(parser, StringTable.StringDecoder.decode("", "")).split(StringTable.StringDecoder.decode("", ""));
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
	private static String a(XmlPullParser parser, int screenWidth, double screenDensity, com.bytedance.sdk.openadsdk.core.g.a_2 response) throws IOException, XmlPullParserException {
		int bestWidth = Integer.MIN_VALUE;
		String bestUrl = null;
		double bestWeight = Double.NEGATIVE_INFINITY;
		int bestHeight = Integer.MIN_VALUE;

		while (parser.next() != 3 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
			if (parser.getEventType() != 2 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
				continue;
			}

			String namespace = e_2.g;
			String type = parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", ""));
			int width = e_2.b(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
			int height = e_2.b(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
			int bitrate = e_2.b(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
			String url = e_2.b(parser, StringTable.StringDecoder.decode("", ""));
			if (width > 0 && height > 0 && com.bytedance.sdk.openadsdk.core.g.c.d_2.a.contains(type) && !TextUtils.isEmpty(url)) {
				double weight = com.bytedance.sdk.openadsdk.core.g.c.d_2.a(screenWidth, screenDensity, width, height, bitrate, type);
				if (weight > bestWeight) {
					bestUrl = url;
					bestWidth = width;
					bestWeight = weight;
					bestHeight = height;
				}
			}
		}

		if (!TextUtils.isEmpty(bestUrl)) {
			response.d(bestUrl);
			response.a(bestWidth);
			response.b(bestHeight);
		}

		return bestUrl;
	}

	public static com.bytedance.sdk.openadsdk.core.g.b_2 a(XmlPullParser parser) throws XmlPullParserException, IOException {
		com.bytedance.sdk.openadsdk.core.g.b_2 companion = null;

		while (parser.getEventType() != 3 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
			parser.next();
			if (parser.getEventType() != 2 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
				continue;
			}

			String namespace = e_2.g;
			int width = e_2.b(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
			int height = e_2.b(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
			// Only sizes in (0, 300] are accepted
			if (width > 0 && width <= 300 && height > 0 && height <= 300) {
				int offsetX = com.bytedance.sdk.openadsdk.core.g.b.a_2.a(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
				int offsetY = com.bytedance.sdk.openadsdk.core.g.b.a_2.a(parser.getAttributeValue(namespace, StringTable.StringDecoder.decode("", "")));
				ArrayList<com.bytedance.sdk.openadsdk.core.g.b.c_2> groupedItems = new ArrayList<>();
				ArrayList<com.bytedance.sdk.openadsdk.core.g.b.c_2> items = new ArrayList<>();
				e_2.a_2 block = null;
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
							if (block != null && block.c != com.bytedance.sdk.openadsdk.core.g.c.a_2.b_2.c) {
								e_2.a(parser);
							} else {
								block = new e_2.a_2(e_2.b(parser, StringTable.StringDecoder.decode("", "")),
										com.bytedance.sdk.openadsdk.core.g.c.a_2.a_3.a,
										com.bytedance.sdk.openadsdk.core.g.c.a_2.b_2.a);
							}
							break;
						case 1:
							if (block != null) {
								e_2.a(parser);
							} else {
								block = new e_2.a_2(e_2.b(parser, StringTable.StringDecoder.decode("", "")),
										com.bytedance.sdk.openadsdk.core.g.c.a_2.a_3.a,
										com.bytedance.sdk.openadsdk.core.g.c.a_2.b_2.c);
							}
							break;
						case 2:
							com.bytedance.sdk.openadsdk.core.g.c.a_2.a_3 defaultType = com.bytedance.sdk.openadsdk.core.g.c.a_2.a_3.a;
							String resourceType = parser.getAttributeValue(e_2.g, StringTable.StringDecoder.decode("", "")).toLowerCase();
							Set<String> knownTypes = com.bytedance.sdk.openadsdk.core.g.c.a_2.a;
							String resourceText = !knownTypes.contains(resourceType) && !com.bytedance.sdk.openadsdk.core.g.c.a_2.b.contains(resourceType)
									? null : e_2.b(parser, StringTable.StringDecoder.decode("", ""));
							com.bytedance.sdk.openadsdk.core.g.c.a_2.a_3 blockType = knownTypes.contains(resourceType)
									? com.bytedance.sdk.openadsdk.core.g.c.a_2.a_3.b
									: com.bytedance.sdk.openadsdk.core.g.c.a_2.a_3.c;
							block = new e_2.a_2(resourceText, blockType, com.bytedance.sdk.openadsdk.core.g.c.a_2.b_2.b);
							break;
						case 3:
							while (parser.next() != 3 || !parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
								if (parser.getEventType() != 2) {
									continue;
								}
								if (parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
									groupText = e_2.b(parser, StringTable.StringDecoder.decode("", ""));
									continue;
								}
								if (parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
									groupedItems.add(new com.bytedance.sdk.openadsdk.core.g.b.c_2.a_2(e_2.b(parser, StringTable.StringDecoder.decode("", ""))).a());
								}
							}
							break;
						case 4:
							items.add(new com.bytedance.sdk.openadsdk.core.g.b.c_2.a_2(e_2.b(parser, StringTable.StringDecoder.decode("", ""))).a());
							break;
						default:
							e_2.a(parser);
							break;
					}
				}

				if (block != null && (companion == null || TextUtils.isEmpty(companion.f()))) {
					companion = new com.bytedance.sdk.openadsdk.core.g.b_2(width, height, offsetX, offsetY, block.b, block.c, block.a, groupedItems, items, groupText);
					e_2.a(parser, StringTable.StringDecoder.decode("", ""), 3);
				}
				continue;
			}

			e_2.a(parser);
		}

		return companion;
	}

	public static void a(XmlPullParser parser, com.bytedance.sdk.openadsdk.core.g.d_2 stats) throws IOException, XmlPullParserException {
		while (true) {
			if (parser.next() == 3 && parser.getName().equals(StringTable.StringDecoder.decode("", ""))) {
				return;
			}

			if (parser.getEventType() != 2) {
				continue;
			}

			if (StringTable.StringDecoder.decode("", "").equals(parser.getName())) {
				String eventName = parser.getAttributeValue(e_2.g, StringTable.StringDecoder.decode("", ""));
				if (TextUtils.isEmpty(eventName)) {
					e_2.a(parser, StringTable.StringDecoder.decode("", ""), 3);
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

				switch (eventIndex) {
					case 0:
					case 1:
						stats.a(e_2.b(parser, StringTable.StringDecoder.decode("", "")), 0L);
						break;
					case 2:
						stats.a(e_2.b(parser, StringTable.StringDecoder.decode("", "")), 0.25F);
						break;
					case 3:
						stats.a(e_2.b(parser, StringTable.StringDecoder.decode("", "")), 0.5F);
						break;
					case 4:
						stats.a(e_2.b(parser, StringTable.StringDecoder.decode("", "")), 0.75F);
						break;
					case 5:
						stats.d(c(parser));
						break;
					case 6:
						stats.e(c(parser));
						break;
					case 7:
						stats.f(c(parser));
						break;
					case 8:
						stats.b(c(parser));
						break;
					case 9:
						stats.c(c(parser));
						break;
					case 10:
						stats.k(c(parser));
						break;
					case 11:
						stats.l(c(parser));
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

			e_2.a(parser);
		}
	}

	private static void a(XmlPullParser parser, com.bytedance.sdk.openadsdk.core.g.a_2 response) throws IOException, XmlPullParserException {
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
					response.c(e_2.b(parser, StringTable.StringDecoder.decode("", "")));
					break;
				case 1:
					response.a().g(e_2.a(parser, StringTable.StringDecoder.decode("", "")));
					break;
				default:
					e_2.a(parser);
					break;
			}
		}
	}

	private static List<com.bytedance.sdk.openadsdk.core.g.b.c_2> c(XmlPullParser parser) throws IOException, XmlPullParserException {
		return e_2.a(parser, StringTable.StringDecoder.decode("", ""));
	}
}
