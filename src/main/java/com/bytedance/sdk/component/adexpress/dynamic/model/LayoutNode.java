/*
 * Stores a placed element's position and size as public floats, the element it was made from
 * (node), and its children grouped as lists of lists. getNode, getLabel and getIndexedText read
 * through node and return null when node is null. getChildren flattens groups into one list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A placed element of a dynamic layout: its box, its source element and its rows of placed children.
 */
public class LayoutNode {
    public float x;
    public float y;
    public float width;
    public float height;
    public float maxWidth;
    public String path;
    public LayoutNode2 node;
    public LayoutNode parent;
    public List<LayoutNode2> row;
    public List<List<LayoutNode>> groups;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public LayoutNode getParent() {
        return parent;
    }

    public DynamicNode getNode() {
        return node == null ? null : node.getNode();
    }

    public String getLabel() {
        return node == null ? null : node.getLabel();
    }

    public Map<Integer, String> getIndexedText() {
        return node == null ? null : node.getIndexedText();
    }

    /**
     * Builds a new list on each call, in group order, and skips null groups. With groups null or
     * empty it returns an empty list rather than null, and changing the returned list leaves
     * groups untouched.
     */
    public List<LayoutNode> getChildren() {
        List<LayoutNode> children = new ArrayList<>();
        if (groups != null) {
            for (List<LayoutNode> group : groups) {
                if (group != null) {
                    children.addAll(group);
                }
            }
        }
        return children;
    }
}
