/*
 * Lays out a tree of LayoutNode2 items in two passes. First DynamicSizeCalculator measures the
 * root against a width and height bound. Then layoutChildren walks each node's rows recursively,
 * placing in-flow children left to right and rows top to bottom inside the parent's padded content
 * box; children with position mode 1 or 2 get frames computed from the parent frame or from the
 * root size instead. Each placed child is wrapped in a new LayoutNode whose groups mirror the
 * rows, and its final x, y, width and height are also written back onto the LayoutNode2. The
 * engine keeps the last root, so layout can run again without one, and setSizeLimit supplies
 * reference sizes for mode-2 children.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.render.ExpressContext;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicTemplate;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode2;
import com.bytedance.sdk.component.adexpress.dynamic.model.OffsetPosition;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

import stringtable.StringDecoder;

public class LayoutEngine {
    /**
     * Tree produced by the most recent layout call; it is rebuilt on each call.
     */
    public LayoutNode layoutRoot;
    /**
     * Holds the measured sizes that every placement step reads; layout clears and refills it
     * before each pass.
     */
    public DynamicSizeCalculator calculator;
    /**
     * Set through setSizeLimit; a nonzero minWidth or minHeight replaces the root's measured size
     * when computeSize places a mode-2 child.
     */
    private SizeLimit sizeLimit;
    /**
     * Root of the last layout; it is reused when layout gets null, and its cached size is the
     * reference for mode-2 children.
     */
    private LayoutNode2 currentNode;


    public LayoutEngine(double density, int adWidth, double tObtainVar, String store, ExpressContext expressContext) {
        calculator = new DynamicSizeCalculator(density, adWidth, tObtainVar, store, expressContext);
    }

    public void setSizeLimit(SizeLimit sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * Clears measured sizes without touching layoutRoot; layout does the same clearing itself
     * before measuring.
     */
    public void reset() {
        calculator.clear();
    }

    /**
     * Precondition: rootNode may be null only after an earlier call has stored a root, because
     * inputNode is dereferenced right away.
     */
    public void layout(LayoutNode2 rootNode, float x, float y) {
        if (rootNode != null) {
            this.currentNode = rootNode;
        }
        LayoutNode2 inputNode = this.currentNode;
        float calculateSizeWidth = inputNode.getWidth();
        float calculateSizeHeight = inputNode.getHeight();
        float maxHeight = calculateSizeHeight;
        // The node's own height bounds measurement only when the template's package-name value
        // equals the decoded constant; for any other value the bound is 65536.
        if (!TextUtils.equals(inputNode.getNode().getTemplate().getPackageName(), StringDecoder.decode("", ""))) {
            maxHeight = 65536;   // 4^8  最大高度不做限制
        }
        // Clearing first keeps sizes from an earlier tree out of the cache; measureSize must then
        // run before the getCached lookups below and in layoutChildren.
        calculator.clear();
        calculator.measureSize(inputNode, calculateSizeWidth, maxHeight);
        DynamicSizeCalculator.SizeResult rootSize = calculator.getCachedNodeSize(inputNode);

        LayoutNode root = new LayoutNode();
        root.x = x;
        root.y = y;
        // With no measured size the root keeps the node's own width and height; its origin is
        // whatever x and y the caller passes.
        root.width = rootSize != null ? rootSize.width : calculateSizeWidth;
        root.height = rootSize != null ? rootSize.height : calculateSizeHeight;
        root.path = StringDecoder.decode("", "");
        // Fixed upper width recorded on the root; children instead get their row's leftover width
        // as maxWidth.
        root.maxWidth = 1280;
        root.node = inputNode;

        // Writes the final root frame back onto the input node, as layoutChildren does for each
        // child.
        inputNode.setX(root.x);
        inputNode.setY(root.y);
        inputNode.setWidth(root.width);
        inputNode.setHeight(root.height);

        this.layoutRoot = layoutChildren(root, 0);
        logTree(this.layoutRoot);

    }

    /**
     * Pre-order walk that logs this node's name and frame (width, height, x, y), then every child
     * across all groups, skipping null or empty groups.
     */
    public void logTree(LayoutNode layoutNode) {
        if (layoutNode == null) {
            return;
        }
        String key = StringDecoder.decode("", "");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(layoutNode.node.getNode().getName());
        sb.append(StringDecoder.decode("", ""));
        sb.append(layoutNode.width).append("").append("");
        sb.append(layoutNode.height).append("").append("");
        sb.append(layoutNode.x).append("").append("");
        sb.append(layoutNode.y);
        Logger2.log(key, sb.toString());

        List<List<LayoutNode>> groups = layoutNode.groups;
        if (groups == null || groups.size() <= 0) {
            return;
        }
        for (List<LayoutNode> group : groups) {
            if (group == null || group.size() <= 0) {
                continue;
            }
            for (LayoutNode child : group) {
                logTree(child);
            }
        }

    }

    /**
     * Places parentNode's rows inside its frame and recurses into each child, returning parentNode
     * with its groups filled. Row i lands in groups[i + 1], so groups[0] stays empty.
     * cumulativeWidth is only handed down to the recursive calls.
     */
    public LayoutNode layoutChildren(LayoutNode parentNode, float cumulativeWidth) {
        LayoutNode2 node2 = parentNode.node;
        if (node2 == null) {
            return parentNode;
        }
        // Rows are compacted before they are read; a node with no rows is returned unchanged as a
        // leaf.
        node2.compactRows();
        List<List<LayoutNode2>> rows = node2.getRows();
        if (rows == null || rows.size() <= 0) {
            return parentNode;
        }
        DynamicTemplate dynamicTemplate = node2.getNode().getTemplate();
        float paddingTop = dynamicTemplate.getTranslateY();
        float paddingRight = dynamicTemplate.getTranslateX();
        float paddingBottom = dynamicTemplate.getAlpha();
        float paddingLeft = dynamicTemplate.getRotationDeg();
        float matrixValue = dynamicTemplate.getOffsetX();
        String horizontalAlign = dynamicTemplate.getSourceUrl();
        String verticalAlign = dynamicTemplate.getTargetUrl();
        // Content box: the origin shifts by the left and top padding, and the size loses both
        // paddings plus matrixValue on each side; e.g. width 300, paddings 10 and 10 and
        // matrixValue 5 give maxContentWidth 270.
        float parentOffsetX = parentNode.x + paddingLeft;
        float parentOffsetY = parentNode.y + paddingTop;
        float maxContentWidth = (parentNode.width - paddingLeft - paddingRight) - matrixValue * 2;
        float maxContentHeight = ((parentNode.height - paddingTop) - paddingBottom) - matrixValue * 2;

        OffsetPosition offset = new OffsetPosition(parentOffsetX, parentOffsetY);
        if (parentNode.groups == null) {
            parentNode.groups = new ArrayList<>();
        }
        float totalHeight = 0; // 所有组的总高度
        // Rows whose group size is not cached add nothing to the total.
        for (List<LayoutNode2> group : rows) {
            DynamicSizeCalculator.SizeResult groupSize = calculator.getCachedGroupSize(group);
            if (groupSize != null) {
                totalHeight += groupSize.height;
            }
        }

        float vGap = 0F;
        float vStart = 0F;
        // Leftover height is spread only when the rows fit. With content 200, total 140 and 2
        // rows, the four verticalAlign cases give start 30, start 60, a gap of 20 passed to
        // SpaceDistributor.adjust with the start set to the adjusted gap, or a gap of 60 with
        // start 0. The last case needs at least two rows; otherwise rows stay at the top.
        if (totalHeight < maxContentHeight) {
            // 上下间距都需要处理
            if (TextUtils.equals(verticalAlign, StringDecoder.decode("", ""))) {
                vStart = (maxContentHeight - totalHeight) / 2;
            } else if (TextUtils.equals(verticalAlign, StringDecoder.decode("", ""))) {
                vStart = (maxContentHeight - totalHeight);
            } else if (TextUtils.equals(verticalAlign, StringDecoder.decode("", ""))) {
                vStart = maxContentHeight - totalHeight;
                vGap = SpaceDistributor.adjust(vStart / (rows.size() + 1));
                vStart = vGap;
            } else if (TextUtils.equals(verticalAlign, StringDecoder.decode("", ""))) {
                if (rows.size() > 1) {
                    vGap = (maxContentHeight - totalHeight) / (rows.size() - 1);
                    vGap = SpaceDistributor.adjust(vGap);
                    vStart = 0;
                }
            }
        }
        // Applied once; later rows advance from here by their height plus vGap.
        offset.y = offset.y + vStart;
        for (int i = 0, size = rows.size(); i < size; i++) {
            List<LayoutNode2> row = rows.get(i);
            // 1-based group index; the padding loop grows groups until that index exists, e.g. the
            // first row on an empty list adds two lists.
            Integer expressIndex = i + 1;
            if (expressIndex >= parentNode.groups.size()) {
                int offsetIndex = expressIndex - parentNode.groups.size() + 1;
                for (int j = 0; j < offsetIndex; j++) {
                    parentNode.groups.add(new ArrayList<>());
                }
            }
            // Width of in-flow children, also leaving out any whose title equals the decoded
            // constant; the leftover, floored at 0, becomes each child's maxWidth.
            float groupWidth = 0;
            for (LayoutNode2 child : row) {
                DynamicTemplate dynamicData = child.getNode().getTemplate();
                String name = dynamicData.getTitle();
                int positionMode = dynamicData.getPositionMode();
                if (TextUtils.equals(name, StringDecoder.decode("", ""))
                        || positionMode == 1
                        || positionMode == 2) {
                    continue;
                }
                DynamicSizeCalculator.SizeResult childrenRowSizeResult = calculator.getCachedNodeSize(child);
                groupWidth += childrenRowSizeResult != null ? childrenRowSizeResult.width : 0;
            }
            float hGap = 0F;
            float hStart = 0F;
            float groupRemainWidth = Math.max(maxContentWidth - groupWidth, 0);
            // Width used for horizontal alignment; unlike groupWidth it counts titled children and
            // skips only position modes 1 and 2.
            float totalGroupChildWidth = 0F;
            for (LayoutNode2 child : row) {
                DynamicTemplate dynamicData = child.getNode().getTemplate();
                if (dynamicData.getPositionMode() == 1 || dynamicData.getPositionMode() == 2) {
                    continue;
                }
                DynamicSizeCalculator.SizeResult childrenRowSizeResult = calculator.getCachedNodeSize(child);
                totalGroupChildWidth += childrenRowSizeResult != null ? childrenRowSizeResult.width : 0;
            }

            // 左右间距都需要处理
            if (totalGroupChildWidth < maxContentWidth) {
                if (TextUtils.equals(horizontalAlign, StringDecoder.decode("", ""))) {
                    hStart = (maxContentWidth - totalGroupChildWidth) / 2;
                } else if (TextUtils.equals(horizontalAlign, StringDecoder.decode("", ""))) {
                    hStart = (maxContentWidth - totalGroupChildWidth);
                } else if (TextUtils.equals(horizontalAlign, StringDecoder.decode("", ""))) {
                    hGap = (maxContentWidth - totalGroupChildWidth) / (row.size() + 1);
                    hGap = SpaceDistributor.adjust(hGap);
                    hStart = hGap;
                } else if (TextUtils.equals(horizontalAlign, StringDecoder.decode("", ""))) {
                    if (row.size() > 1) {
                        hGap = (maxContentWidth - totalGroupChildWidth) / (row.size() - 1F);
                        hGap = SpaceDistributor.adjust(hGap);
                        hStart = 0;
                    }
                }
            }
            offset.x = offset.x + hStart;

            // Row height is the tallest in-flow child; mode-1 and mode-2 children count as 0, so
            // they never stretch the row.
            float groupHeight = 0F;
            for (LayoutNode2 child : row) {

                DynamicSizeCalculator.SizeResult childrenRowSizeResult = calculator.getCachedNodeSize(child);
                float height = childrenRowSizeResult != null ? childrenRowSizeResult.height : 0;
                DynamicTemplate dynamicData = child.getNode().getTemplate();

                if (dynamicData.getPositionMode() == 1 || dynamicData.getPositionMode() == 2) {
                    height = 0;
                }
                groupHeight = Math.max(groupHeight, height);
            }

            for (LayoutNode2 child : row) {
                DynamicSizeCalculator.SizeResult childrenRowSizeResult = calculator.getCachedNodeSize(child);
                DynamicTemplate dynamicData = child.getNode().getTemplate();
                // currentHeight below holds the measured width and currentWidth the measured
                // height. The measured size includes margins, so 100 by 40 with topOffset 4,
                // rightPos 6, topPos 2 and leftPos 3 yields a 90 by 35 frame at offset x + 4, y +
                // 2.
                float topPos = dynamicData.getHeightSize(); // y
                float rightPos = dynamicData.getPaddingRight(); // margin right
                float leftPos = dynamicData.getPaddingLeft(); // margin bottom
                float topOffset = dynamicData.getPaddingTop();    // margin left
                float currentHeight = childrenRowSizeResult == null ? 0F : childrenRowSizeResult.width;
                float currentWidth = childrenRowSizeResult == null ? 0F : childrenRowSizeResult.height;
                // When the parent's content equals the decoded constant, the 1-based row index is
                // what this child's recursive call receives.
                if (TextUtils.equals(node2.getContent(), StringDecoder.decode("", ""))) {
                    cumulativeWidth = expressIndex;
                }

                OffsetPosition localOffset = offset;
                // Mode-1 children are placed against the parent's frame and mode-2 children
                // against the root size or sizeLimit; both use the margin-reduced size, while
                // in-flow children share the running offset.
                if (dynamicData.getPositionMode() == 1) {
                    localOffset = computePosition(parentNode, dynamicData, currentHeight - rightPos - topOffset, currentWidth - topPos - leftPos);
                }
                if (dynamicData.getPositionMode() == 2) {
                    localOffset = computeSize(dynamicData, calculator.getCachedNodeSize(currentNode), new DynamicSizeCalculator.SizeResult(currentHeight - rightPos - topOffset, currentWidth - topPos - leftPos));
                }
                float childVGap = 0F;
                // Alignment inside a row uses the parent template's shape type: for a shorter
                // child one value centers it (row 50, child 30 gives 10) and another drops it to
                // the bottom (20); the excluded value skips both.
                String loadingType = dynamicTemplate.getShapeType();
                if (groupHeight > currentWidth && !TextUtils.equals(loadingType, StringDecoder.decode("", ""))) {
                    if (loadingType.equals(StringDecoder.decode("", ""))) {
                        childVGap = (groupHeight - currentWidth) / 2;
                    } else if (loadingType.equals(StringDecoder.decode("", ""))) {
                        childVGap = (groupHeight - currentWidth);
                    }
                }
                LayoutNode childLayout = new LayoutNode();
                // 这个是在父组件的 x 偏移加上 元素的 X 偏移
                childLayout.x = localOffset.x + topOffset;
                childLayout.y = localOffset.y + topPos + childVGap;
                childLayout.width = currentHeight - rightPos - topOffset;
                childLayout.height = currentWidth - topPos - leftPos;
                childLayout.path = parentNode.path + StringDecoder.decode("", "") + child.getContent();
                childLayout.parent = parentNode;
                childLayout.node = child;
                childLayout.maxWidth = groupRemainWidth;
                childLayout.row = row;

                child.setX(childLayout.x);
                child.setY(childLayout.y);
                child.setWidth(childLayout.width);
                child.setHeight(childLayout.height);

                // Lays out the child's own rows inside its new frame before the child is stored,
                // so the stored node is already complete.
                LayoutNode layout = layoutChildren(childLayout, cumulativeWidth);
                List<LayoutNode> thisRow = parentNode.groups.get(expressIndex);
                thisRow.add(layout);
                // Positioned children take no horizontal space; in-flow ones move the cursor by
                // their measured width plus hGap.
                if (dynamicData.getPositionMode() != 1 && dynamicData.getPositionMode() != 2) {
                    offset.x = offset.x + (currentHeight + hGap);
                }
            }

            // Each row restarts at the content-box left edge, and its own hStart is added on the
            // next pass.
            offset.x = parentOffsetX;
            offset.y = offset.y + (groupHeight + vGap);
        }
        return parentNode;
    }

    /**
     * Places a mode-2 child against a reference size rather than the parent. isClipped uses
     * getFillColor as x; otherwise isSwipeable right-aligns it with getDashGap as the gap;
     * otherwise x is 0. y does the same with isDoubleTap, getDelay, isLongPress and
     * getRepeatCount. The parent's x and y are not added.
     */
    private OffsetPosition computeSize(DynamicTemplate dynamicData, DynamicSizeCalculator.SizeResult childNodeSize, DynamicSizeCalculator.SizeResult layoutSize) {
        float width = dynamicData.getFillColor();
        float height = dynamicData.getDelay();
        float left = dynamicData.getDashGap();
        float bottom = dynamicData.getRepeatCount();
        boolean position;
        float x;
        float y;

        position = dynamicData.isClipped();
        boolean position2;
        position2 = dynamicData.isSwipeable();
        if (position) {
            x = width;
        } else {
            if (position2) {
                // The reference width is sizeLimit.minWidth unless that is 0, in which case the
                // root's cached width is used; e.g. root 320, dash gap 10 and child 50 give x 260.
                // setSizeLimit must have run first.
                float parentW = sizeLimit.minWidth == 0 ? childNodeSize.width : sizeLimit.minWidth;
                x = parentW - left - layoutSize.width;
            } else {
                x = 0;
            }
        }
        boolean position3;
        boolean position4;
        position3 = dynamicData.isDoubleTap();
        position4 = dynamicData.isLongPress();
        if (position3) {
            y = height;
        } else {
            if (position4) {
                float parentH = sizeLimit.minHeight == 0 ? childNodeSize.height : sizeLimit.minHeight;
                y = parentH - bottom - layoutSize.height;
            } else {
                y = 0;
            }
        }

        return new OffsetPosition(x, y);
    }

    /**
     * Places a mode-1 child relative to the parent's frame origin, ignoring padding. The flag
     * pairs choose a start or end edge per axis, and positionType decides which axes are centered
     * instead. currentHeight and currentWidth carry the child's width and height.
     */
    private OffsetPosition computePosition(LayoutNode parentNode, DynamicTemplate dynamicData, float currentHeight, float currentWidth) {
        float offsetX = parentNode.x;
        float offsetY = parentNode.y;
        float width = dynamicData.getFillColor();
        float height = dynamicData.getDelay();
        float left = dynamicData.getDashGap();
        float bottom = dynamicData.getRepeatCount();
        boolean position = dynamicData.isClipped();
        boolean position2 = dynamicData.isSwipeable();
        boolean position3 = dynamicData.isDoubleTap();
        boolean position4 = dynamicData.isLongPress();

        String positionType = dynamicData.getFontWeight();

        float w = parentNode.width;
        float h = parentNode.height;
        // The four positionType values use the flags on both axes, center horizontally, center
        // vertically, or center both; an unmatched value leaves the parent's origin.
        if (TextUtils.equals(positionType, StringDecoder.decode("", ""))) {
            if (position) {
                offsetX += width;
            } else if (position2) {
                offsetX += w - left - currentHeight;
            }

            if (position3) {
                offsetY += height;
            } else if (position4) {
                offsetY += h - bottom - currentWidth;
            }
        } else if (TextUtils.equals(positionType, StringDecoder.decode("", ""))) {
            // Centering example: parent width 300 and child width 100 give offsetX equal to the
            // parent x plus 100.
            offsetX += (w - currentHeight) / 2;
            if (position3) {
                offsetY += height;
            } else if (position4) {
                offsetY += h - bottom - currentWidth;
            }
        } else if (TextUtils.equals(positionType, StringDecoder.decode("", ""))) {
            if (position) {
                offsetX += width;
            } else if (position2) {
                offsetX += w - left - currentHeight;
            }
            offsetY += (h - currentWidth) / 2;
        } else if (TextUtils.equals(positionType, StringDecoder.decode("", ""))) {
            offsetX += (w - currentHeight) / 2;
            offsetY += (h - currentWidth) / 2;
        }

        return new OffsetPosition(offsetX, offsetY);
    }


    /**
     * Reference sizes for mode-2 children; a zero minWidth or minHeight falls back to the root's
     * measured size.
     */
    public static class SizeLimit {


        public float minWidth;
        public float minHeight;
        public float maxWidth;
    }


}
