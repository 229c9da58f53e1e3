/*
 * Builds a LayoutNode2 tree from a style template and lays it out. The constructor keeps the style
 * and config JSON, wraps the config in a JsonFlattener that turns data keys into text, and parses
 * the size and replacement info. build merges the replacement info into the style and walks the
 * result recursively through buildTree and createNode. It then sizes the root against the screen,
 * runs LayoutEngine and returns the laid-out root's node. createNode combines each node's style
 * with component defaults from JsonHelper and fills in texts through findResultText and
 * resolveSuffix.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdExpressSettings;
import com.bytedance.sdk.component.adexpress.render.ExpressContext;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicTemplate;
import com.bytedance.sdk.component.adexpress.dynamic.model.JsonFlattener;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode2;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateData;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反向解析类
 * 负责对动态按照模板格式解析
 */
public class NodeBuilder {
    /**
     * Resolves data keys against configJson for findResultText and getDynamicValue, and is reset
     * at the start of every build.
     */
    private JsonFlattener dataResolver;
    private JSONObject styleJson;
    private JSONObject configJson;
    private ViewSize sizeParams;
    private TemplateData templateSource;
    /**
     * Replaced by a new TemplateDataMerger each time dynamicData runs.
     */
    private TemplateDataMerger loopHelper;
    /**
     * Static and shared by all instances: maps a node's data value to a preset shadow color that
     * createNode applies when the template is not auto-close.
     */
    private static HashMap<String, String> replaceMap = new HashMap<>();

    static {
        replaceMap.put(ic.a_2.a("", ""), ic.a_2.a("", ""));
        replaceMap.put(ic.a_2.a("", ""), ic.a_2.a("", ""));
        replaceMap.put(ic.a_2.a("", ""), ic.a_2.a("", ""));
    }

    public NodeBuilder(JSONObject styleJson, JSONObject configJson,
                   JSONObject sizeInfo, JSONObject replaceInfo) {
        this.styleJson = styleJson;
        this.configJson = configJson;
        this.dataResolver = new JsonFlattener(this.configJson);
        this.sizeParams = ViewSize.fromJson(sizeInfo);
        this.templateSource = TemplateData.parse(replaceInfo);
    }

    /**
     * 构造入口
     */
    public LayoutNode2 build(double widthDp, int maxWidthDp, double targetAspectRatio, String
            layoutContentPart, ExpressContext context) {
        // Reset before the tree is walked, because createNode and resolveSuffix resolve text
        // through it.
        this.dataResolver.reset();

        JSONObject replaceInfoJson = null;
        try {
            replaceInfoJson = new JSONObject(templateSource.replaceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject mergedStyleJson = StyleMerger.mergeJson(styleJson,
                replaceInfoJson);
        LayoutNode2 rootNode = buildTree(mergedStyleJson, null);
        applyLayout(rootNode);
        LayoutEngine layer = new LayoutEngine(widthDp, maxWidthDp, targetAspectRatio,
                layoutContentPart, context);

        // Minimum width and height come from the size info, and maxWidth is passed as 0.
        LayoutEngine.SizeLimit threadLocalInfo = new LayoutEngine.SizeLimit();
        threadLocalInfo.minWidth = this.sizeParams.width;
        threadLocalInfo.minHeight = this.sizeParams.height;
        threadLocalInfo.maxWidth = 0;
        layer.setSizeLimit(threadLocalInfo);
        layer.layout(rootNode, 0, 0);
        layer.reset();
        LayoutNode layoutNode = layer.layoutRoot;
        // A root height of exactly 65536 after layout makes build return null, so callers must
        // handle a null tree.
        if (layoutNode.height == 65536) {
            return null;
        }
        return layoutNode.node;
    }

    private void applyLayout(LayoutNode2 root) {
        if (root == null) {
            return;
        }
        int maxWidthDp = DisplayUtils.pxToDp(AdExpressSettings.getContext(),
                DisplayUtils.getScreenWidth(AdExpressSettings.getContext()));
        // Unless fixed is set, the requested width is capped at the screen width in dp. For
        // example, width 400 on a 360 dp screen gives 360, while fixed keeps 400.
        float rootWidth = sizeParams.fixed ? sizeParams.width : Math.min(sizeParams.width, maxWidthDp);
        // A height of 0 keeps the root height at 0. A missing height key yields NaN rather than 0
        // and takes the other branch.
        if (sizeParams.height == 0) {
            root.setWidth(rootWidth);
            root.getNode().getValues().setPackageName(ic.a_2.a("", ""));
            root.setHeight(0);
        } else {
            root.setWidth(rootWidth);
            int dpValue = DisplayUtils.pxToDp(AdExpressSettings.getContext(),
                    DisplayUtils.getScreenHeight(AdExpressSettings.getContext()));
            // Height is capped at the screen height in dp in the same way unless fixed is set.
            float rootHeight = sizeParams.fixed ? sizeParams.height : Math.min(sizeParams.height, dpValue);
            root.setHeight(rootHeight);
            root.getNode().getValues().setPackageName(ic.a_2.a("", ""));
        }
    }

    /**
     * 树解析类
     * 将模板构造成LayoutNode2类型
     */
    public LayoutNode2 buildTree(JSONObject styleSet, LayoutNode2 parentLayout) {
        if (styleSet == null) return null;
        // For one node type, the style is first swapped for per-index data merged from the
        // replacement items.
        String name = styleSet.optString(ic.a_2.a("", ""));
        if (TextUtils.equals(name, ic.a_2.a("", ""))) {
            int idx = styleSet.optInt(ic.a_2.a("", ""));
            styleSet = dynamicData(idx, name, styleSet);
        }

        // 1. 创建本结点
        LayoutNode2 myNode = createNode(styleSet);
        myNode.setParent(parentLayout);

        // 解析二维数组子结点
        JSONArray matrix = styleSet.optJSONArray(ic.a_2.a("", ""));
        if (matrix == null) {
            myNode.setChildren(null);
            return myNode;
        }

        List<LayoutNode2> childList = new ArrayList<>();
        List<List<LayoutNode2>> rowList = new ArrayList<>();

        for (int row = 0; row < matrix.length(); row++) {
            JSONArray childArr = matrix.optJSONArray(row);
            // Entries that are not arrays are skipped and add no row.
            if (childArr == null) continue;

            List<LayoutNode2> eachSingleRow = new ArrayList<>();
            // For one node type the column count comes from the node's getShadowRadius value, not
            // from the row length. A column past the row's end yields a null child from buildTree,
            // and that null is still added to both lists.
            int col = TextUtils.equals(name, ic.a_2.a("", "")) ?
                    myNode.getNode().getValues().getShadowRadius()
                    : childArr.length();
            for (int i = 0; i < col; i++) {
                JSONObject childInfo = childArr.optJSONObject(i);
                LayoutNode2 childNode = buildTree(childInfo, myNode);
                // 满足条件时将父结点的文本传递给子结点
                if (AdExpressSettings.isMultiLanguage() && ic.a_2.a("", "").equals(myNode.getNode().getData())
                        && !ic.a_2.a("", "").equals(myNode.getTagName())
                        && !TextUtils.isEmpty(myNode.getTagName())) {
                    childNode.applyText(myNode.getTagName());
                }
                childList.add(childNode);
                eachSingleRow.add(childNode);
            }
            rowList.add(eachSingleRow);
        }

        // Children and rows are set only when non-empty, so a matrix with no usable rows leaves
        // both unset.
        if (childList.size() > 0) {
            myNode.setChildren(childList);
        }

        if (rowList.size() > 0) {
            myNode.setRows(rowList);
        }

        return myNode;
    }

    private JSONObject dynamicData(int render, String layoutName, JSONObject styleSet) {
        if (this.templateSource != null) {
            // A fresh merger is created on each call, and a null merge result falls back to the
            // original style.
            this.loopHelper = new TemplateDataMerger();
            JSONObject mergedStyleJson = this.loopHelper.mergeByIndex(templateSource.items, render, styleSet);
            if (mergedStyleJson != null) {
                return mergedStyleJson;
            }
        }
        return styleSet;
    }

    // 创建基础单个结点
    public LayoutNode2 createNode(JSONObject styleSet) {
        LayoutNode2 layoutNode = new LayoutNode2();
        String name = styleSet.optString(ic.a_2.a("", ""));
        String layoutContentPart = styleSet.optString(ic.a_2.a("", ""));

        JSONObject styleJson = styleSet.optJSONObject(ic.a_2.a("", ""));
        // Fills keys missing from the node's style object, in place, with the component's
        // defaults, so the values read below include them.
        JsonHelper.mergeConfig(name,styleJson);

        JSONArray imageList = styleSet.optJSONArray(ic.a_2.a("", ""));

        JSONObject imageJson = JsonHelper.firstObject(imageList);

        JSONObject valueJson;
        // The first image's object overrides component defaults, which override the style. For
        // example, x values of 1, 2 and 3 in style, defaults and image give 3. The result is null
        // when no component config exists.
        valueJson = JsonHelper.resolveProps(name, imageJson, styleJson);

        // 未指定时使用hashCode作为结点标识
        if(TextUtils.isEmpty(layoutContentPart)) {
            layoutNode.setContent(String.valueOf(layoutNode.hashCode()));
        }else{
            layoutNode.setContent(layoutContentPart);
        }

        // Without a style object the node gets no DynamicNode and keeps only its content
        // identifier.
        if (styleJson != null) {
            // optDouble yields NaN for absent keys, so missing position or size values become NaN
            // rather than 0.
            float offsetX = (float) styleJson.optDouble(ic.a_2.a("", ""));
            layoutNode.setX(offsetX);
            float offsetY = (float) styleJson.optDouble(ic.a_2.a("", ""));
            layoutNode.setY(offsetY);
            float width = (float) styleJson.optDouble(ic.a_2.a("", ""));
            layoutNode.setWidth(width);
            float height = (float) styleJson.optDouble(ic.a_2.a("", ""));
            layoutNode.setHeight(height);
            int rotation = styleJson.optInt(ic.a_2.a("", ""));
            layoutNode.setRotation(rotation);
            DynamicNode dynamicNode = new DynamicNode();
            dynamicNode.setType(name);
            dynamicNode.setData(styleJson.optString(ic.a_2.a("", "")));
            dynamicNode.setDataExtra(styleJson.optString(ic.a_2.a("", "")));
            DynamicTemplate idleField = DynamicTemplate.fromJson(styleJson);
            dynamicNode.setValues(idleField);
            DynamicTemplate configField = DynamicTemplate.fromJson(valueJson);
            // Merged values fall back to the raw style template when the config-based template is
            // null.
            if (configField == null) {
                dynamicNode.setMergedValues(idleField);
            } else {
                dynamicNode.setMergedValues(configField);
            }
            // Placeholders in the subtitle are resolved in both templates.
            resolveSuffix(idleField);
            resolveSuffix(configField);

            if (TextUtils.equals(name, ic.a_2.a("", ""))) {
                if (configJson != null) {
                    int appearMode = configJson.optInt(ic.a_2.a("", ""));
                    applyTemplate(dynamicNode, appearMode);
                }
            }

            String nodeName = dynamicNode.getData();
            DynamicTemplate dynamicTemplate = dynamicNode.getValues();
            // 按类型替换预设值
            if (replaceMap.containsKey(nodeName) && !dynamicTemplate.isAutoClose()) {
                dynamicTemplate.setShadowColor(replaceMap.get(nodeName));
            }

            String confName;
            // Auto-close templates use the extra data verbatim, and the others treat it as lookup
            // keys resolved by findResultText.
            if (dynamicTemplate.isAutoClose()) {
                confName = dynamicNode.getDataExtra();
            } else {
                confName = findResultText(dynamicNode.getDataExtra());
            }

            // In multi-language mode, certain data values replace the text with a value resolved
            // from a fixed key. The last check also requires the style template to be reversed.
            if (AdExpressSettings.isMultiLanguage()) {
                if (TextUtils.equals(nodeName, ic.a_2.a("", "")) ||
                        TextUtils.equals(nodeName, ic.a_2.a("", ""))) {
                    confName = findResultText(ic.a_2.a("", ""));
                }
                if (TextUtils.equals(nodeName, ic.a_2.a("", "")) ||
                        TextUtils.equals(nodeName, ic.a_2.a("", "")) ||
                        TextUtils.equals(nodeName, ic.a_2.a("", ""))) {
                    confName = findResultText(ic.a_2.a("", ""));
                }


                if (ic.a_2.a("", "").equals(nodeName) && idleField.isReverse()) {
                    confName = findResultText(ic.a_2.a("", ""));
                }

            }

            // For two node types a non-empty dynamic value is appended to the text after a
            // separator.
            if (!TextUtils.isEmpty(getDynamicValue()) && (TextUtils.equals(ic.a_2.a("", ""), name) ||
                    TextUtils.equals(ic.a_2.a("", ""), name))) {
                dynamicNode.setData(new StringBuilder(confName).append(ic.a_2.a("", "")).append(getDynamicValue()).toString());
            } else {
                dynamicNode.setData(confName);
            }
            layoutNode.setNode(dynamicNode);
        }
        return layoutNode;
    }

    private void applyTemplate(DynamicNode dynamicNode, int concept) {
        // Four mode values take the first branch, and any other value, including 0 when the key is
        // missing, takes the second.
        if (concept == 154 || concept == 5 || concept == 15 || concept == 50) {
            dynamicNode.setType(ic.a_2.a("", ""));
            String imageKey = JsonHelper.getFieldValue(ic.a_2.a("", ""));
            dynamicNode.getValues().setShadowColor(imageKey);
            String textKey = JsonHelper.getStringField(ic.a_2.a("", ""), ic.a_2.a("", ""));
            if (!TextUtils.isEmpty(textKey)) {
                dynamicNode.getValues().setCaption(textKey);
                dynamicNode.getMergedValues().setCaption(textKey);
            }
            dynamicNode.getMergedValues().setShadowColor(imageKey);
            dynamicNode.setData(imageKey);
            dynamicNode.getValues().applyInitJson();
        } else {
            dynamicNode.setType(ic.a_2.a("", ""));
            String imagePath = JsonHelper.getFieldValue(ic.a_2.a("", ""));
            dynamicNode.getValues().setShadowColor(imagePath);
            dynamicNode.getMergedValues().setShadowColor(imagePath);
            String titleRaw = JsonHelper.getStringField(ic.a_2.a("", ""), ic.a_2.a("", ""));
            if (!TextUtils.isEmpty(titleRaw)) {
                dynamicNode.getValues().setCaption(titleRaw);
                dynamicNode.getMergedValues().setCaption(titleRaw);
            }
            dynamicNode.setData(imagePath);
            if (imagePath != null) {
                // Lookup keys come from the path before its last separator. When the separator is
                // absent or sits at index 0, this step is skipped and dataExtra keeps the value
                // set in createNode.
                int lastDot = imagePath.lastIndexOf(ic.a_2.a("", ""));
                if (lastDot > 0) {
                    String prefix = imagePath.substring(0, lastDot);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(ic.a_2.a("", ""), findResultText(prefix + ic.a_2.a("", "")));
                        jsonObject.put(ic.a_2.a("", ""), findResultText(prefix + ic.a_2.a("", "")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The two resolved values are stored together as one JSON string in the extra
                    // data.
                    dynamicNode.setDataExtra(jsonObject.toString());
                }
            }
            dynamicNode.getValues().applyExtraJson();
        }
    }

    /**
     * Splits code into candidate keys and returns the first non-empty value. For example, with
     * keys k1 and k2 where only k2 maps to 7, it returns "7". Empty input or no match gives an
     * empty string.
     */
    private String findResultText(String code) {
        if (TextUtils.isEmpty(code)) return "";
        String[] result = code.split(ic.a_2.a("", ""));
        for (String k : result) {
            String v = "";
            if (this.dataResolver.hasValue(k)) {
                v = String.valueOf(this.dataResolver.getValue(k));
            }
            if (!TextUtils.isEmpty(v)) {
                return v;
            }
        }
        return "";
    }

    private String getDynamicValue() {
        if (dataResolver == null) return "";
        return String.valueOf(dataResolver.getValue(ic.a_2.a("", "")));
    }

    private void resolveSuffix(DynamicTemplate attr) {
        if (attr == null) return;
        String text = attr.getSubtitle();
        // In multi-language mode, a non-empty text stored in the style JSON under the device
        // language replaces the subtitle.
        if (AdExpressSettings.isMultiLanguage()) {
            String language = DisplayUtils.getLanguage2(AdExpressSettings.getContext());
            if (!TextUtils.isEmpty(language) && attr.getStyleJson() != null) {
                String languageText = attr.getStyleJson().optString(language);
                if (!TextUtils.isEmpty(languageText)) {
                    text = languageText;
                }
            }
        }
        if (TextUtils.isEmpty(text)) return;
        int index1 = text.indexOf(ic.a_2.a("", ""));
        int index2 = text.indexOf(ic.a_2.a("", ""));
        // Both markers must be present and the end marker must not come before the start marker;
        // otherwise the subtitle stays as is.
        if (index1 < 0 || index2 < 0 || index2 < index1) return;
        // The key starts one character after the start marker and ends at the end marker. The text
        // resumes two characters after the end marker's index.
        String tmp = text.substring(index1 + 1, index2);
        tmp = findResultText(tmp);
        // An unresolved key leaves the subtitle unchanged, placeholder included.
        if (TextUtils.isEmpty(tmp)) return;
        String prefix = text.substring(0, index1);
        String suffix = text.substring(index2 + 2, text.length());
        String res = prefix + tmp + suffix;
        attr.setSubtitle(res);
    }

    /**
     * 构造view的尺寸
     */
    public static class ViewSize {
        public float height; // 高度
        public float width; // 宽度
        public boolean fixed;

        /**
         * A null JSON gives zero width and height with fixed false, while missing keys give NaN
         * sizes because optDouble defaults to NaN.
         */
        public static ViewSize fromJson(JSONObject json) {
            ViewSize size = new ViewSize();
            if (json != null) {
                size.width = (float) json.optDouble(ic.a_2.a("", ""));
                size.height = (float) json.optDouble(ic.a_2.a("", ""));
                size.fixed = json.optBoolean(ic.a_2.a("", ""));
            }
            return size;
        }
    }
}
