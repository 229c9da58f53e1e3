/*
 * Helpers that build TextViews for table rows with a tag, wrap-content size, a bottom margin in
 * dp, a text appearance and a color.
 */
package app.core2;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

public final class TableViews {
    public static TextView createTextView(Context context, String str, int i, int i2, float f, String str2) {
        TextView textView = new TextView(context);
        textView.setTag(str2);
        // -2 is WRAP_CONTENT for both dimensions.
        setSize(textView, -2, -2);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new TableRow.LayoutParams();
        }
        // Copying into margin params keeps the width and height set above while adding the margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        // Unit 1 is dip. For example, f=8 at density 2 gives a 16 px bottom margin.
        marginLayoutParams.bottomMargin = (int) TypedValue.applyDimension(1, f, textView.getResources().getDisplayMetrics());
        textView.setLayoutParams(marginLayoutParams);
        textView.setTextAppearance(context, i);
        textView.setTextColor(i2);
        textView.setText(str);
        return textView;
    }

    /**
     * The parameter order is height first, then width.
     */
    public static void setSize(View view, int i, int i2) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new TableRow.LayoutParams();
        }
        // The view always gets LinearLayout params, built from the existing params or from default
        // table-row params.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(layoutParams);
        layoutParams2.height = i;
        layoutParams2.width = i2;
        view.setLayoutParams(layoutParams2);
    }

    public static TextView createSmallTextView(Context context, String str, String str2) {
        // Uses the small system text style, a fixed color and no bottom margin.
        return createTextView(context, str, android.R.style.TextAppearance_Small, -9210245, 0.0f, str2);
    }
}
