// Stand-in for the AppLovin SDK's XML node of an ad response, com.applovin.impl.sdk.utils.AdResponse, which the first
// commit does not hold.
package com.applovin.impl.sdk.utils;

import android.util.Xml;

import com.applovin.impl.sdk.network.HttpRequest;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdResponse {

    public static final HttpRequest.Parser<AdResponse> PARSER = new HttpRequest.Parser<AdResponse>() {
        @Override
        public AdResponse parse(final String body) throws Exception {
            return AdResponse.parse(body);
        }
    };

    private final String name;
    private final Map<String, String> attributes;
    private final List<AdResponse> children = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();

    public AdResponse(final String name, final Map<String, String> attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    /**
     * Parses an XML document into its root node.
     */
    public static AdResponse parse(final String xml) throws Exception {
        final XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        final List<AdResponse> stack = new ArrayList<>();
        AdResponse root = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                final Map<String, String> attributes = new HashMap<>();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                final AdResponse node = new s_2(parser.getName(), attributes);
                if (stack.isEmpty()) {
                    root = node;
                } else {
                    stack.get(stack.size() - 1).children.add(node);
                }
                stack.add(node);
            } else if (event == XmlPullParser.END_TAG) {
                stack.remove(stack.size() - 1);
            } else if ((event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) && !stack.isEmpty()) {
                stack.get(stack.size() - 1).text.append(parser.getText());
            }
        }
        return root;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public String getText() {
        return text.toString().trim();
    }

    public String getValue() {
        return getText();
    }

    public List<AdResponse> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public List<AdResponse> getChildren(final String childName) {
        final List<AdResponse> result = new ArrayList<>();
        for (final AdResponse child : children) {
            if (child.name.equalsIgnoreCase(childName)) {
                result.add(child);
            }
        }
        return result;
    }

    public List<AdResponse> getChildList(final String childName) {
        return getChildren(childName);
    }

    public AdResponse getChild(final String childName) {
        for (final AdResponse child : children) {
            if (child.name.equalsIgnoreCase(childName)) {
                return child;
            }
        }
        return null;
    }

    public AdResponse getOptionalChild(final String childName) {
        return getChild(childName);
    }

    /**
     * The first node of that name below this one, at any depth.
     */
    public AdResponse findChild(final String childName) {
        for (final AdResponse child : children) {
            if (child.name.equalsIgnoreCase(childName)) {
                return child;
            }
            final AdResponse found = child.findChild(childName);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "<" + name + " " + attributes + ">" + getText();
    }
}
