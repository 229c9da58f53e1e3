/*
 * Computes width and height for a tree of LayoutNode2 nodes under given width and height limits,
 * in a flex-like way. measureSize is the entry point for a node: it checks nodeCache and otherwise
 * calls measureLayout. measureLayout sends leaves to resolveSize and splits containers into rows,
 * which measureGroupCached and measureGroup size by distributing width through SpaceDistributor.
 * Leaf content is sized by SizeCalculator.computeSize, with results memoised in sizeCache under a
 * key built from the content and the limits. The three caches are shared by every call, so entries
 * must be dropped through invalidateNode or invalidateGroup before a node is remeasured under new
 * limits, and clear resets all three.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicTemplate;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode2;
import com.bytedance.sdk.component.adexpress.render.ExpressContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class DynamicSizeCalculator {
    private double randomValue = Math.random();
    /**
     * density, sizeMode, ratio, tag and context are not used here; they are passed unchanged to
     * SizeCalculator.computeSize on every leaf measurement.
     */
    private double density;
    private int sizeMode;
    private double ratio;
    private String tag;
    private ExpressContext context;


    public DynamicSizeCalculator(double density, int sizeMode, double ratio, String tag, ExpressContext context) {
        this.density = density;
        this.sizeMode = sizeMode;
        this.ratio = ratio;
        this.tag = tag;
        this.context = context;
    }

    /**
     * The key joins content, a separator and both limits, so the same content under different
     * limits gets separate entries: content "A" at 100x50 and at 80x50 are two keys.
     */
    private SizeResult measureCachedNode(LayoutNode2 node, float widthLimit, float heightLimit) {
        String key = node.getContent() + StringDecoder.decode("", "") + widthLimit + StringDecoder.decode("", "") + heightLimit;
        if (sizeCache.containsKey(key)) {
            return sizeCache.get(key);
        }
        SizeResult sizeResult = measureNode(node, widthLimit, heightLimit);
        sizeCache.put(key, sizeResult);
        return sizeResult;
    }

    /**
     * Font size, weight, letter spacing and line height are copied from the template, together
     * with maxWidth, into SizeParams; the line-limit, shrink and max-lines flags go to requestSize
     * as separate arguments, and maxHeight is not passed on.
     */
    private SizeResult measureNode(LayoutNode2 node, float maxWidth, float maxHeight) {
        SizeResult sizeResult = new SizeResult();
        DynamicTemplate dpl = node.getNode().getTemplate();
        String bt = node.getNode().getContent();
        dpl.getTextAlign();
        float rl = dpl.getFontSize();
        int wo = dpl.getFontWeightValue();
        double rt = dpl.getLineHeight();
        int cr = dpl.getLetterSpacing();
        boolean bs = dpl.isLineLimit();
        boolean cc = dpl.isTextShrink();
        int t = dpl.getMaxLines();
        SizeParams sp = new SizeParams();
        sp.fontSize = rl;
        sp.fontWeight = wo;
        sp.letterSpacing = cr;
        sp.lineHeight = rt;
        sp.maxWidth = maxWidth;
        return requestSize(node.getNode().getContent(), sp, bs, cc, t, node);
    }

    public SizeResult resolveSize(LayoutNode2 node, float maxWidth, float maxHeight) {

        // A node with neither text nor media measures as zero, so it takes no space in its row.
        if (TextUtils.isEmpty(node.getNode().getContent()) && node.getNode().getTemplate().getMedia() == null) {
            return new SizeResult(0, 0);
        }

        if (TextUtils.equals(node.getNode().getType(), StringDecoder.decode("", ""))) {
            return new SizeResult(0, 0);
        }
        float w = node.getWidth();
        float h = node.getHeight();
        String fb = StringDecoder.decode("", "");
        String fci = StringDecoder.decode("", "");
        DynamicTemplate dpl = node.getNode().getTemplate();
        String flexw = dpl.getWidthMode();
        String flexh = dpl.getHeightMode();
        // pw and ph are subtracted from the limits before content is measured and added back to
        // the result, so clampSize only ever sees the content box.
        float mw = node.computeOuterWidth();
        float mh = node.computeOuterHeight();
        float pw = node.measureWidth();
        float ph = node.measureHeight();

        // Each of the three width-mode branches picks a width. The first keeps the node's own
        // width, capped at maxWidth. The second takes the measured content width. The third takes
        // all of maxWidth. In each branch the height comes from the content measurement only when
        // the height mode matches the one checked there.
        if (TextUtils.equals(flexw, StringDecoder.decode("", ""))) {
            w = Math.min(w, maxWidth);
            if (TextUtils.equals(flexh, StringDecoder.decode("", ""))) {
                SizeResult sr = this.clampSize(node, w - pw, maxHeight - ph);
                h = sr.height + ph;
            }
        } else if (TextUtils.equals(flexw, StringDecoder.decode("", ""))) {
            SizeResult sr1 = this.clampSize(node, maxWidth - pw, maxHeight - ph);
            w = sr1.width + pw;
            if (TextUtils.equals(flexh, StringDecoder.decode("", ""))) {
                h = sr1.height + ph;
            }
        } else if (TextUtils.equals(flexw, StringDecoder.decode("", ""))) {
            w = maxWidth;
            if (TextUtils.equals(flexh, StringDecoder.decode("", ""))) {
                SizeResult sr3 = this.clampSize(node, maxWidth - pw, maxHeight - ph);
                h = sr3.height + ph;
            }
        }

        if (TextUtils.equals(flexh, StringDecoder.decode("", ""))) {
            // Height is derived from width, with h used as a ratio. For example, w=200, mw=0, mh=0
            // and h=2 give 100. If that exceeds maxHeight=80, the width is recomputed from the
            // capped height instead (80*2 = 160), which keeps the ratio.
            float remainHeight = Math.round((w - mw) / h) + mh;
            if (remainHeight > maxHeight) {
                w = Math.round((maxHeight - mh) * h) + mw;
                h = maxHeight;
            } else {
                h = remainHeight;
            }
        } else if (TextUtils.equals(flexh, StringDecoder.decode("", ""))) {
            // The content-based height gets mh added and is capped at maxHeight.
            h = Math.min(h + mh, maxHeight);
        } else if (TextUtils.equals(flexh, StringDecoder.decode("", ""))) {
            h = maxHeight;
        }

        SizeResult sr5 = new SizeResult();
        sr5.width = w;
        sr5.height = h;
        return sr5;
    }

    /**
     * If the measured content is larger than a limit, that side is cut to the limit: 300-wide text
     * under a 250 limit returns 250. A node without a template yields 0x0.
     */
    public SizeResult clampSize(LayoutNode2 node, float wl, float hl) {
        SizeResult sizeResult = new SizeResult();
        if (node.getNode().getTemplate() == null) {
            return sizeResult;
        }
        SizeResult sr = measureCachedNode(node, wl, hl);
        float ow = sr.width;
        float oh = sr.height;
        float w = Math.min(ow, wl);
        float h = Math.min(oh, hl);
        sizeResult.width = w;
        sizeResult.height = h;
        return sizeResult;
    }

    /**
     * A cached 0x0 result counts as a miss, so a node that measured empty is measured again on
     * every call; the fresh result is stored even if it is zero again.
     */
    public SizeResult measureSize(LayoutNode2 node, float maxWidth, float maxHeight) {
        if (node == null) return null;
        SizeResult sr = this.getCachedNodeSize(node);
        if (sr == null || (sr.width == 0f && sr.height == 0f)) {
            sr = this.measureLayout(node, maxWidth, maxHeight);
            this.cacheNodeSize(node, sr);
        }
        return sr;
    }

    public SizeResult measureLayout(LayoutNode2 node, float maxWidth, float maxHeight) {
        SizeResult sizeResult = new SizeResult();
        // A non-positive limit on either axis gives 0x0 without touching the caches.
        if (maxHeight <= 0.0f || maxWidth <= 0.0f) {
            sizeResult.width = 0f;
            sizeResult.height = 0f;
            return sizeResult;
        }
        if (node.hasNoChildren()) {
            return this.resolveSize(node, maxWidth, maxHeight);
        }

        float w = node.getWidth();
        float h = node.getHeight();
        float pw = node.measureWidth();
        float ph = node.measureHeight();
        float mw = maxWidth;
        DynamicTemplate dpl = node.getNode().getTemplate();
        String flexw = dpl.getWidthMode();
        String flexh = dpl.getHeightMode();
        // Unless the width mode is one of the two named modes, the available width shrinks to the
        // node's own width.
        if (!TextUtils.equals(flexw, StringDecoder.decode("", "")) && !TextUtils.equals(flexw, StringDecoder.decode("", ""))) {
            mw = Math.min(w, maxWidth);
        }

        float maxContentBoxWidth = mw - pw;

        float mh;
        if (TextUtils.equals(flexh, StringDecoder.decode("", ""))) {
            // In the ratio mode the height is the content width divided by h, rounded, plus ph:
            // content 300 with h=1.5 gives 200+ph. If that exceeds maxHeight, the content width is
            // recomputed from the capped height.
            mh = Math.round(maxContentBoxWidth / h) + ph;
            if (mh > maxHeight) {
                maxContentBoxWidth = Math.round((maxHeight - ph) * h);
                mh = maxHeight;
            }
        } else if (!TextUtils.equals(flexh, StringDecoder.decode("", "")) && !TextUtils.equals(flexh, StringDecoder.decode("", ""))) {
            mh = Math.min(h, maxHeight);
        } else {
            mh = maxHeight;
        }

        float maxContentBoxHeight = mh - ph;

        List<List<LayoutNode2>> groups = node.getRows();

        // Rows are stacked along the height, so their heights are summed. Only rows without a fill
        // child count toward the widest width; rows with one are just counted.
        float fillGroupCount = 0.0f;
        float totalCrossSize = 0.0f;
        float totalMainSize = 0.0f;
        for (List<LayoutNode2> group : groups) {
            SizeResult size = measureGroupCached(group, maxContentBoxWidth, maxContentBoxHeight);
            if (hasFillChild(group)) {
                fillGroupCount += 1.0f;
            } else {
                totalCrossSize = Math.max(totalCrossSize, size.width);
            }
            totalMainSize += size.height;
        }
        float maxContentBoxWidth2 = totalCrossSize;
        if (TextUtils.equals(flexw, StringDecoder.decode("", ""))) {
            if (fillGroupCount == (float) groups.size()) {
                maxContentBoxWidth = maxWidth;
            } else {
                for (List<LayoutNode2> gp : groups) {
                    this.invalidateGroup(gp);
                    measureGroupCached(gp, maxContentBoxWidth2, maxContentBoxHeight);
                }
                maxContentBoxWidth = maxContentBoxWidth2;
            }
        }
        //测完子节点，设置大小
        if (TextUtils.equals(flexh, StringDecoder.decode("", ""))) {
            // If the summed row heights fit in maxHeight, the content height shrinks to that sum;
            // otherwise the rows share the current content height through distributeGroups.
            if (totalMainSize <= maxHeight) {
                maxContentBoxHeight = totalMainSize;
            } else {
                distributeGroups(groups, maxContentBoxWidth, maxContentBoxHeight);
            }
        } else if (TextUtils.equals(flexh, StringDecoder.decode("", ""))) {
            // In these two modes the content height stays as computed, and rows are redistributed
            // only when their total overflows it.
            if (maxContentBoxHeight < totalMainSize) {
                distributeGroups(groups, maxContentBoxWidth, maxContentBoxHeight);
            }
        } else if (TextUtils.equals(flexh, StringDecoder.decode("", ""))) {
            if (maxContentBoxHeight < totalMainSize) {
                distributeGroups(groups, maxContentBoxWidth, maxContentBoxHeight);
            }
        }
        // Padding is added back and each side is capped at its limit, so the result never exceeds
        // maxWidth x maxHeight.
        h = maxContentBoxHeight + ph;
        w = Math.min(maxContentBoxWidth + pw, maxWidth);
        h = Math.min(h, maxHeight);
        sizeResult.width = w;
        sizeResult.height = h;

        return sizeResult;
    }

    /**
     * 直接测量，没有使用缓存
     */
    private SizeResult measureGroup(List<LayoutNode2> group, float maxWidthLimit, float maxHeightLimit) {
        // Measures one row directly, without the group cache. The row width is the sum of the
        // widths SpaceDistributor assigns. The row height is the tallest child that is not a wrap
        // node, or maxHeightLimit when every child is a wrap node.
        SizeResult gs = new SizeResult();
        this.groupKey(group);
        //先测绝对定位的子节点
        List<LayoutNode2> absoluteNodes = new ArrayList<>();
        List<LayoutNode2> flexNodes = new ArrayList<>();
        for (LayoutNode2 child : group) {
            DynamicTemplate dpl = child.getNode().getTemplate();
            // Children with position mode 1 or 2 are measured with the full row limits, which
            // fills their node cache entries, but they add nothing to the row size.
            if (dpl.getPositionMode() == 1 || dpl.getPositionMode() == 2) {
                absoluteNodes.add(child);
            }
            if (dpl.getPositionMode() != 1 && dpl.getPositionMode() != 2) {
                flexNodes.add(child);
            }
        }
        for (LayoutNode2 absoluteChild : absoluteNodes) {
            this.measureSize(absoluteChild, maxWidthLimit, maxHeightLimit);
        }
        // A row that holds only absolutely positioned children returns 0x0.
        if (flexNodes.size() <= 0) {
            return gs;
        }

        ArrayList<SizeResult> childSizes = new ArrayList<>();
        for (LayoutNode2 child : flexNodes) {
            childSizes.add(this.measureSize(child, maxWidthLimit, maxHeightLimit));
        }
        ArrayList<FlexItem> items = new ArrayList<>();
        for (int i = 0; i < flexNodes.size(); i++) {
            LayoutNode2 child = flexNodes.get(i);
            String alignSelfWidth = child.getNode().getTemplate().getWidthMode();

            // A child whose width mode matches the first one is fixed and keeps its declared
            // width. A child in the second checked mode is fixed only if one of its rows has a
            // fill child. Every other child is flexible and starts from its measured width.
            float childBaseSize = child.getWidth();
            boolean fixed = TextUtils.equals(alignSelfWidth, StringDecoder.decode("", ""));

            boolean wrapAlignContent = false;

            if (TextUtils.equals(alignSelfWidth, StringDecoder.decode("", ""))) {
                List<List<LayoutNode2>> groups = child.getRows();
                boolean allGroup = groups != null && groups.size() > 0;
                if (allGroup) {
                    for (List<LayoutNode2> aGroup : groups) {
                        if (hasFillChild(aGroup)) {
                            wrapAlignContent = true;
                            break;
                        }
                    }
                }
                fixed = wrapAlignContent;
            }
            FlexItem item = new FlexItem();
            item.size = fixed ? childBaseSize : childSizes.get(i).width;
            item.flexible = !fixed;
            if (fixed) {
                item.measuredSize = childSizes.get(i).width;
            } else {
                item.measuredSize = 0.0f;
            }
            items.add(item);
        }

        // Flexible items are shrunk before distribution so that their total width fits
        // maxWidthLimit where shrinkable nodes allow it.
        shrinkFlexible(items, maxWidthLimit, flexNodes);

        List<FlexItem> fr = SpaceDistributor.distribute(maxWidthLimit, items);

        float flexCrossSize = 0.0f;
        for (int i = 0; i < flexNodes.size(); i++) {
            flexCrossSize += fr.get(i).size;
            // A child whose assigned width differs from its measured width is invalidated, so the
            // measureSize call below recomputes it instead of returning the stale cached size.
            if (childSizes.get(i).width != fr.get(i).size) {
                this.invalidateNode(flexNodes.get(i));
            }
        }

        // hasOnlyWrapChild ends true only when every flex child is a wrap node, because the loop
        // stops at the first child that is not one.
        float count = 0;
        boolean hasOnlyWrapChild = false;
        for (LayoutNode2 flexNode : flexNodes) {
            count++;
            if (this.isWrapNode(flexNode)) {
                if (count == flexNodes.size()) {
                    hasOnlyWrapChild = true;
                }
            } else {
                hasOnlyWrapChild = false;
                break;
            }
        }

        float flexMainSize = 0.0f;
        if (hasOnlyWrapChild) {
            flexMainSize = maxHeightLimit;
        }
        // Each child is remeasured at its assigned width. Wrap children leave the row height
        // unchanged; every other child raises it to its own height.
        for (int i = 0; i < flexNodes.size(); i++) {
            LayoutNode2 child = flexNodes.get(i);
            //测量剩余
            SizeResult size = measureSize(child, fr.get(i).size, maxHeightLimit);
            if (this.isWrapNode(child)) {
                flexMainSize = flexMainSize;
            } else {
                flexMainSize = Math.max(flexMainSize, size.height);
            }
            childSizes.set(i, size);
        }
        ArrayList<Float> newHeightList = new ArrayList<>();
        for (SizeResult s : childSizes) {
            newHeightList.add(s.height);
        }
        //剩余如果大小不一致重新拉伸
        if (!hasOnlyWrapChild) {
            for (int i = 0; i < flexNodes.size(); i++) {
                LayoutNode2 child = flexNodes.get(i);
                if (this.isWrapNode(child)) {
                    if (newHeightList.get(i) != flexMainSize) {
                        this.invalidateNode(child);
                        measureSize(child, fr.get(i).size, flexMainSize);
                    }
                }
            }
        }

        gs.width = flexCrossSize;
        gs.height = flexMainSize;
        return gs;
    }

    private boolean hasFillChild(List<LayoutNode2> group) {
        boolean hasFillChildren = false;
        // This first pass returns true when any child's own width mode is the fill mode.
        for (LayoutNode2 child : group) {
            DynamicTemplate dpl = child.getNode().getTemplate();
            String alignSelfWidth = dpl.getWidthMode();
            if (TextUtils.equals(alignSelfWidth, StringDecoder.decode("", ""))) {
                hasFillChildren = true;
                break;
            }
        }
        if (hasFillChildren) return true;
        hasFillChildren = false;
        // This second pass looks at children in another width mode that have rows. Each such child
        // sets the flag, true only if every one of its rows has a fill child, so a later
        // qualifying child overrides an earlier one.
        for (LayoutNode2 child : group) {
            DynamicTemplate dpl = child.getNode().getTemplate();
            String alignSelfWidth = dpl.getWidthMode();
            if (TextUtils.equals(alignSelfWidth, StringDecoder.decode("", ""))) {
                List<List<LayoutNode2>> groups = child.getRows();
                if (groups == null) continue;
                int count = 0;
                for (List<LayoutNode2> aGroup : groups) {
                    count++;
                    if (hasFillChild(aGroup)) {
                        if (count == groups.size()) {
                            hasFillChildren = true;
                            continue;
                        }
                    } else {
                        hasFillChildren = false;
                        break;
                    }
                }
            }
        }
        return hasFillChildren;
    }

    private String nodeKey(LayoutNode2 node) {
        // Nodes are keyed by getContent() alone, so two nodes with the same content share one node
        // cache entry.
        return node.getContent();
    }

    private SizeResult measureGroupCached(List<LayoutNode2> group, float maxWidth, float maxHeight) {
        // Uses the same miss rule as measureSize: a cached 0x0 row is measured again.
        SizeResult gs = this.getCachedGroupSize(group);
        if (gs == null || (gs.width == 0f && gs.height == 0f)) {
            gs = this.measureGroup(group, maxWidth, maxHeight);
            this.cacheGroupSize(group, gs);
        }
        return gs;
    }

    private boolean isWrapNode(LayoutNode2 p) {
        // A node counts as wrap when its height mode matches the checked mode, or when
        // isNestedFill holds for it. isWrapNode, isNestedFill and hasFixedChild call one another,
        // but each call moves down to children, so the recursion ends at the leaves.
        if (p == null) return false;
        String ah = p.getNode().getTemplate().getHeightMode();
        if (TextUtils.equals(ah, StringDecoder.decode("", ""))) {
            return true;
        }
        return isNestedFill(p);
    }

    private SizeResult requestSize(String bt, SizeParams layoutParams, boolean bs, boolean cc, int se, LayoutNode2 node) {
        // The measurement parameters go to SizeCalculator as a JSON string, together with this
        // calculator's settings.
        JSONObject json = SizeParams.toJson(layoutParams);
        return SizeCalculator.computeSize(bt, node.getNode().getType(), json.toString(), bs, cc, se, node, density, sizeMode, ratio, tag, this.context);
    }

    private void invalidateNode(LayoutNode2 node) {
        // Removes the node's own entry and then, through invalidateGroup, every row and child
        // below it, so remeasuring a container reaches its leaves. sizeCache is left alone because
        // its keys already include the limits.
        String key = this.nodeKey(node);
        this.nodeCache.remove(key);

        List<List<LayoutNode2>> groups = node.getRows();
        if (groups != null && groups.size() > 0) {
            for (List<LayoutNode2> group : groups) {
                invalidateGroup(group);
            }
        }
    }

    private void distributeGroups(List<List<LayoutNode2>> groups, float maxWidth, float maxHeight) {
        if (groups != null && groups.size() > 0) {
            // If no row has a fixed child under the non-recursive test, the per-row test below
            // falls back to the recursive test.
            boolean hasFixedChild = false;
            for (List<LayoutNode2> group : groups) {
                if (this.hasFixedChild(group, false)) {
                    hasFixedChild = true;
                }
            }

            ArrayList<FlexItem> items = new ArrayList<>();
            for (List<LayoutNode2> group : groups) {
                FlexItem item = new FlexItem();
                boolean fixed = this.hasFixedChild(group, !hasFixedChild);
                SizeResult gs = this.measureGroupCached(group, maxWidth, maxHeight);
                // Fixed rows enter distribution with size 1.0 and are not flexible; other rows
                // offer their measured height and are flexible.
                item.size = fixed ? 1.0f : gs.height;
                item.flexible = !fixed;
                items.add(item);
            }

            List<FlexItem> fr = SpaceDistributor.distribute(maxHeight, items);
            //根据分配后的高度重新测量
            for (int i = 0; i < groups.size(); i++) {
                // Each row whose distributed height differs from the size it entered with is
                // invalidated and remeasured with that height as its limit.
                if (items.get(i).size != fr.get(i).size) {
                    List<LayoutNode2> group = groups.get(i);
                    this.invalidateGroup(group);
                    this.measureGroupCached(group, maxWidth, fr.get(i).size);
                }
            }
        }
    }

    private String groupKey(List<LayoutNode2> group) {
        // Child contents are joined with a separator and no trailing one, so the same children in
        // a different order give a different key.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < group.size(); i++) {
            LayoutNode2 child = group.get(i);
            String key = child.getContent();
            if (i < group.size() - 1) {
                builder.append(key).append(StringDecoder.decode("", ""));
            } else {
                builder.append(key);
            }
        }
        return builder.toString();
    }

    private boolean hasFixedChild(List<LayoutNode2> group, boolean recursive) {
        boolean hasFixedChild = false;
        for (LayoutNode2 child : group) {
            DynamicTemplate dpl = child.getNode().getTemplate();
            String alignSelfHeight = dpl.getHeightMode();
            // A child counts as fixed when its height mode matches the first mode. With recursive
            // set, it also counts when both its width and height modes match the given pair and
            // its type maps to 7, or when its height mode matches another listed mode.
            if (TextUtils.equals(alignSelfHeight, StringDecoder.decode("", "")) || (recursive && ((TextUtils.equals(dpl.getWidthMode(), StringDecoder.decode("", "")) && TextUtils.equals(dpl.getHeightMode(), StringDecoder.decode("", "")) && DynamicNode.typeMap.get(child.getNode().getType()) == 7) || TextUtils.equals(alignSelfHeight, StringDecoder.decode("", ""))))) {
                hasFixedChild = true;
                break;
            }
        }
        if (hasFixedChild) return true;

        // If no child matched directly, any child that is a nested fill container also makes the
        // row fixed.
        for (LayoutNode2 child : group) {
            if (this.isNestedFill(child)) {
                return true;
            }
        }
        return false;
    }

    private boolean isNestedFill(LayoutNode2 p) {
        // Leaves are never nested fills; a container qualifies only in the checked height mode.
        if (p.hasNoChildren()) return false;

        DynamicTemplate dpl = p.getNode().getTemplate();
        String ah = dpl.getHeightMode();
        if (!TextUtils.equals(ah, StringDecoder.decode("", ""))) return false;

        List<List<LayoutNode2>> groups = p.getRows();
        if (groups != null && groups.size() > 0) {
            // With a single row, the container is a nested fill when all its children are wrap
            // nodes; with several rows, it is one when any row has a child that is fixed under the
            // recursive test.
            if (groups.size() == 1) {
                List<LayoutNode2> g = groups.get(0);
                for (LayoutNode2 child : g) {
                    if (!this.isWrapNode(child)) return false;
                }
                return true;
            } else {
                for (List<LayoutNode2> group : groups) {
                    if (this.hasFixedChild(group, true)) return true;
                }
            }
        }
        return false;
    }

    // 超出可用空间时，把超出部分平均分摊到可收缩的节点上
    private void shrinkFlexible(List<FlexItem> row, float ml, List<LayoutNode2> nodes) {
        float totalFlexiblePixel = 0.0f;
        for (FlexItem i : row) {
            if (i.flexible) {
                totalFlexiblePixel += i.size;
            }
        }

        if (totalFlexiblePixel > ml) {
            int flexibleCount = 0;
            for (int i = 0; i < nodes.size(); i++) {
                if (row.get(i).flexible && nodes.get(i).isShrinkable()) {
                    flexibleCount++;
                }
            }
            if (flexibleCount > 0) {
                // Each shrinkable item's share is rounded up to thousandths. An excess of 20 over
                // 2 items gives 10 each (120 and 100 become 110 and 90); an excess of 10 over 3
                // gives 3.334 each. Flexible items that are not shrinkable keep their size, so the
                // total can still exceed ml.
                float remainSH = (float) (Math.ceil((totalFlexiblePixel - ml) / (float) flexibleCount * 1000f) / 1000.0);
                for (int i = 0; i < nodes.size(); i++) {
                    FlexItem is = row.get(i);
                    if (is.flexible && nodes.get(i).isShrinkable()) {
                        is.size -= remainSH;
                    }
                }

            }
        }
    }

    private void invalidateGroup(List<LayoutNode2> group) {
        // A null or empty row is a no-op; otherwise the row entry is removed first and then each
        // child's entries.
        if (group == null || group.size() <= 0) {
            return;
        }
        String key = this.groupKey(group);
        this.groupCache.remove(key);

        for (LayoutNode2 child : group) {
            this.invalidateNode(child);
        }
    }

    public void clear() {
        // Empties all three caches, so the next measureSize call measures every node again from
        // its content.
        sizeCache.clear();
        nodeCache.clear();
        groupCache.clear();
    }

    public SizeResult getCachedNodeSize(LayoutNode2 node) {
        // Returns null when the node has never been cached or was invalidated; callers treat that
        // like a cached 0x0.
        String key = this.nodeKey(node);
        SizeResult s = this.nodeCache.get(key);
        return s;
    }

    public SizeResult getCachedGroupSize(List<LayoutNode2> group) {
        String key = this.groupKey(group);
        SizeResult s = this.groupCache.get(key);
        return s;
    }

    private void cacheNodeSize(LayoutNode2 node, SizeResult s) {
        String key = this.nodeKey(node);
        this.nodeCache.put(key, s);
    }

    private void cacheGroupSize(List<LayoutNode2> group, SizeResult s) {
        String key = this.groupKey(group);
        this.groupCache.put(key, s);
    }

    /**
     * FlexItem is the unit passed to SpaceDistributor. size is both the input offer and, in the
     * returned list, the assigned size. flexible marks whether it may change. measuredSize holds
     * the measured width for fixed items and 0 for flexible ones.
     */
    public static class FlexItem implements Cloneable {
        //可能根据最小约束调整他的大小
        public float size;
        public boolean flexible;
        public float measuredSize;

        @Override
        public Object clone() {
            // Returns a shallow field copy; null would result only if super.clone threw, which
            // implementing Cloneable prevents.
            FlexItem item = null;
            try {
                item = (FlexItem) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return item;
        }
    }

    /**
     * SizeResult is a mutable width and height pair. The no-argument constructor leaves both at 0,
     * which the caches treat as not yet measured.
     */
    public static class SizeResult {
        public float width;
        public float height;

        public SizeResult() {
        }

        public SizeResult(float width, float height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {

            return StringDecoder.decode("", "") + width + StringDecoder.decode("", "") + height + '}';
        }
    }

    public static class SizeParams {
        public float fontSize;
        public int fontWeight;
        public int letterSpacing;
        public double lineHeight;
        public float maxWidth;

        public static JSONObject toJson(SizeParams sizeParams) {
            // JSONObject.put throws for non-finite numbers; such an exception is printed and the
            // object is returned holding only the keys added before it.
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode("", ""), sizeParams.fontSize);
                json.put(StringDecoder.decode("", ""), sizeParams.fontWeight);
                json.put(StringDecoder.decode("", ""), sizeParams.lineHeight);
                json.put(StringDecoder.decode("", ""), sizeParams.maxWidth);
                json.put(StringDecoder.decode("", ""), sizeParams.letterSpacing);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }
    }

    // 单个节点的测量缓存，key 为节点 id
    public Map<String, SizeResult> nodeCache = new HashMap<>();
    // 一组子节点的测量缓存，key 为各节点 id 拼接
    public Map<String, SizeResult> groupCache = new HashMap<>();
    //给的是外部设计的测量宽和测量高，缓存的key，每次计算前先到缓存里面拿，如果有的话，直接返回，没有的话，才去计算
    public Map<String, SizeResult> sizeCache = new HashMap<>();
}
