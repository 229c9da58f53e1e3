/*
 * Holds one node of a layout tree: its computed position, size and rotation, its text content,
 * parent and child links, and its children grouped into rows. The setters fill these fields; this
 * class does no layout arithmetic of its own. The measure and compute methods read values from the
 * DynamicNode's template, so node and its template must be set before they are called. indexedText
 * maps integer indices to strings read from a JSON array.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import androidx.appcompat.widget.c0_2;
import androidx.lifecycle.o0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public class LayoutNode2 {
    private String content;

    private String label;
    /**
     * Children grouped into rows; compactRows removes null and empty rows from this list.
     */
    private List<List<LayoutNode2>> rows;
    private float padding;
    private float margin;
    private float x, y, width, height;
    private List<LayoutNode2> children;
    private DynamicNode node;
    private LayoutNode2 parent;

    private float rotation;

    /**
     * Created in the constructor, so it is never null; parseIndexedText only adds to it and never
     * clears it.
     */
    private Map<Integer, String> indexedText;

    public LayoutNode2() {
        indexedText = new HashMap<>();
    }

    public String getLabel() {
        return label;
    }

    public Map<Integer, String> getIndexedText() {
        return indexedText;
    }

    public String getContent() {
        return content;
    }

    public float getPadding(){
        return  padding;
    }

    public float getMargin(){
        return  margin;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Sums two template values; for example, 4 and 6 give 10.
     */
    public int measureWidth() {
        DynamicTemplate template = node.getTemplate();
        return template.getPaddingTop() + template.getPaddingRight();
    }

    public int measureHeight() {
        DynamicTemplate template = node.getTemplate();
        return template.getHeightSize() + template.getPaddingLeft();
    }

    /**
     * The template's offsetX is counted twice, once per side. For example, measureWidth 10,
     * rotationDeg 0, translateX 2 and offsetX 3 give 10 + 0 + 2 + 6 = 18.
     */
    public float computeOuterWidth() {
        DynamicTemplate template = node.getTemplate();
        return measureWidth() + template.getRotationDeg() + template.getTranslateX() + template.getOffsetX() * 2;
    }

    /**
     * Built the same way as the outer width. For example, measureHeight 20, translateY 1, alpha 0
     * and offsetX 3 give 27.
     */
    public float computeOuterHeight() {
        DynamicTemplate template = node.getTemplate();
        return measureHeight() + template.getTranslateY() + template.getAlpha() + template.getOffsetX() * 2;
    }

    // Drops null and empty rows
    public void compactRows() {
        // Rows are left untouched when they are null or empty; otherwise they are replaced by a
        // new list, so a caller still holding the old list keeps seeing the dropped rows.
        if (this.rows != null && this.rows.size() > 0) {
            List<List<LayoutNode2>> nodeNodes = new ArrayList<>();
            for (List<LayoutNode2> row : this.rows) {
                if (row != null && row.size() > 0) {
                    nodeNodes.add(row);
                }
            }
            this.rows = nodeNodes;
        }
    }

    /**
     * Joins the node name, the content and, only when a template exists, its max-lines value, with
     * separators. The builder and level then go to c0_2.a. The node itself must be non-null.
     */
    public String formatDisplayText(int level) {
        StringBuilder tips = new StringBuilder();
        tips.append(node.getName());
        tips.append(StringDecoder.decode("", ""));
        tips.append(content);
        if(node.getTemplate() != null) {
            tips.append(StringDecoder.decode("", ""));
            tips.append(node.getTemplate().getMaxLines());
        }
        return c0_2.a("", "", tips, level);
    }

    /**
     * Requires both node and template to be non-null.
     */
    public boolean isTextNode() {
        return TextUtils.equals(node.getTemplate().getTitle(), StringDecoder.decode("", ""));
    }

    /**
     * Appending node and the children list calls their toString, so printing one node also prints
     * its whole subtree.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        o0_2.c(builder, content, '\'', "", "");
        android.support.v4.media.session.b_2.c(builder, x, "", "");
        android.support.v4.media.session.b_2.c(builder, y, "", "");
        android.support.v4.media.session.b_2.c(builder, width, "", "");
        android.support.v4.media.session.b_2.c(builder, height, "", "");
        android.support.v4.media.session.b_2.c(builder, rotation, "", "");
        return builder.append(node).append(StringDecoder.decode("", "")).append(children)
                .append('}').toString();
    }

    public DynamicNode getNode() {
        return node;
    }

    public List<LayoutNode2> getChildren() {
        return children;
    }

    public LayoutNode2 getParent() {
        return parent;
    }

    public List<List<LayoutNode2>> getRows() {
        return rows;
    }

    public boolean isShrinkable() {
        return node.getTemplate().isShrinkable();
    }

    /**
     * A null children list and an empty one both count as having no children.
     */
    public boolean hasNoChildren() {
        return children == null || children.size() <= 0;
    }

    /**
     * True as soon as any one of the four template values is below zero.
     */
    public boolean hasNegativeMargin() {
        return node.getTemplate().getDelay() < 0 || node.getTemplate().getRepeatCount() < 0 || node.getTemplate().getFillColor() < 0 || node.getTemplate().getDashGap() < 0;
    }

    public String getTagName() {
        return node.getTemplate().getBgUrl();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
    /**
     * A null or empty array leaves the map unchanged. For each element, an int field becomes the
     * map key and a string field becomes the value, and a repeated index overwrites the earlier
     * entry. An element that is not an object throws inside the loop; the catch ends processing
     * there and keeps the entries already added.
     */
    public void parseIndexedText(JSONArray array){
        try {
            if (array != null) {
                if (array.length() == 0) {
                    return;
                }
                for (int j = 0; j < array.length(); j++) {
                    JSONObject jt = array.optJSONObject(j);

                    indexedText.put(jt.optInt(StringDecoder.decode("", "")),jt.optString(StringDecoder.decode("", "")));
                }
            }
        }catch (Throwable t){

        }
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    /**
     * Writes the argument into the template's bgUrl, which is the same value getTagName returns.
     */
    public void applyText(String imageUrl){
        node.getTemplate().setBgUrl(imageUrl);
    }

    public void setRows(List<List<LayoutNode2>> rows) {
        this.rows = rows;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public void setNode(DynamicNode node) {
        this.node = node;
    }

    public void setChildren(List<LayoutNode2> children) {
        this.children = children;
    }

    public void setParent(LayoutNode2 parent) {
        this.parent = parent;
    }
}
