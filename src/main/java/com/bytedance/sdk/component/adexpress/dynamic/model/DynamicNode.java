/*
 * Holds one element of a dynamic layout as plain mutable fields, each with a getter and setter.
 * Several getters are aliases for the same field: getName returns the type, getValue and
 * getContent return the data, getExtra returns dataExtra, getTemplate returns values, and
 * getSecondaryTemplate returns mergedValues.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The element of a dynamic-layout node: its type, its data and the style values the template gives it.
 */
public class DynamicNode {
    /** Element type name to its numeric type. */
    public static final Map<String, Integer> typeMap = new HashMap<>();

    /**
     * Stored as given. Both getType and getName return it, and nothing in this class looks it up
     * in the shared static typeMap.
     */
    private String type;
    private String data;
    private String dataExtra;
    private DynamicTemplate values;
    /**
     * Kept apart from values, so setting one never changes the other. Both stay null until their
     * setters run.
     */
    private DynamicTemplate mergedValues;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getValue() {
        return data;
    }

    public String getContent() {
        return data;
    }

    public String getDataExtra() {
        return dataExtra;
    }

    public void setDataExtra(String dataExtra) {
        this.dataExtra = dataExtra;
    }

    public String getExtra() {
        return dataExtra;
    }

    public DynamicTemplate getValues() {
        return values;
    }

    public void setValues(DynamicTemplate values) {
        this.values = values;
    }

    public DynamicTemplate getTemplate() {
        return values;
    }

    public DynamicTemplate getMergedValues() {
        return mergedValues;
    }

    public void setMergedValues(DynamicTemplate mergedValues) {
        this.mergedValues = mergedValues;
    }

    public DynamicTemplate getSecondaryTemplate() {
        return mergedValues;
    }
}
