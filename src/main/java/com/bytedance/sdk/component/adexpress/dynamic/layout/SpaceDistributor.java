package com.bytedance.sdk.component.adexpress.dynamic.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares the space of a row among its items: fixed items keep their size, flexible items share what is left.
 */
public class SpaceDistributor {

    public static List<DynamicSizeCalculator.FlexItem> distribute(float total, List<DynamicSizeCalculator.FlexItem> items) {
        List<DynamicSizeCalculator.FlexItem> result = new ArrayList<>();
        float fixed = 0;
        float flexible = 0;
        for (DynamicSizeCalculator.FlexItem item : items) {
            DynamicSizeCalculator.FlexItem copy = (DynamicSizeCalculator.FlexItem) item.clone();
            result.add(copy);
            if (copy.flexible) {
                flexible += copy.size;
            } else {
                fixed += copy.size;
            }
        }
        float remain = Math.max(total - fixed, 0);
        if (flexible > remain && flexible > 0) {
            float scale = remain / flexible;
            for (DynamicSizeCalculator.FlexItem item : result) {
                if (item.flexible) {
                    item.size = adjust(item.size * scale);
                }
            }
        }
        return result;
    }

    /** Rounds a length down to a tenth, so that rows of parts never overflow their parent. */
    public static float adjust(float value) {
        return (float) (Math.floor(value * 10) / 10);
    }
}
