/*
 * Holds chart series settings: a label, a list of ChartEntry items copied into two lists, colours,
 * stroke width and size. Null colour or stroke arguments fall back to grey (204, 204, 204), accent
 * (12, 174, 206) and 12.
 */
package app.core2;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class ChartData extends ListenerStub
{
    public static final int defaultColor;
    public static final int defaultAccent;
    public final String label;
    public final int primaryColor;
    public final int accentColor;
    public final int strokeWidth;
    /**
     * primary and secondary start with the same entries but are separate lists, so changing one
     * does not change the other.
     */
    public final ArrayList primary;
    public final ArrayList secondary;
    public final int width;
    public final int height;
    
    public ChartData(final String label, final List list, final Integer n, final Integer n2, final Integer n3, final int width, final int height) {
        this.primary = new ArrayList();
        this.secondary = new ArrayList();
        this.label = label;
        for (int i = 0; i < list.size(); ++i) {
            // Each element must be a ChartEntry, or the cast throws ClassCastException.
            final ChartEntry entry = (ChartEntry)list.get(i);
            this.primary.add(entry);
            this.secondary.add(entry);
        }
        int intValue;
        if (n != null) {
            intValue = n;
        }
        else {
            intValue = ChartData.defaultColor;
        }
        this.primaryColor = intValue;
        int intValue2;
        if (n2 != null) {
            intValue2 = n2;
        }
        else {
            intValue2 = ChartData.defaultAccent;
        }
        this.accentColor = intValue2;
        int intValue3;
        if (n3 != null) {
            intValue3 = n3;
        }
        else {
            // 12 is the stroke width used when none is given.
            intValue3 = 12;
        }
        this.strokeWidth = intValue3;
        this.width = width;
        this.height = height;
    }
    
    @Override
    public final List getItems() {
        // Returns the live secondary list, not a copy, so changes through it alter this object.
        return this.secondary;
    }
    
    @Override
    public final String getLabel() {
        return this.label;
    }
    
    static {
        // The accent colour is computed first and then assigned to defaultAccent, while
        // defaultColor is the grey.
        final int rgb = Color.rgb(12, 174, 206);
        defaultColor = Color.rgb(204, 204, 204);
        defaultAccent = rgb;
    }
}
