// Stand-in for a component of the guide library (the content of a first-use hint): the hint's text, which runs the
// hinted action when tapped, and a close mark.
package guide;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TipComponent {
    private final String text;
    private final Function0<Unit> onClick;
    private final Function0<Unit> onClose;

    public TipComponent(String text, Function0<Unit> onClick, Function0<Unit> onClose) {
        this.text = text;
        this.onClick = onClick;
        this.onClose = onClose;
    }

    View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        TextView tip = new TextView(context);
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        tip.setOnClickListener(v -> onClick.invoke());
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> onClose.invoke());
        layout.addView(tip);
        layout.addView(close);
        return layout;
    }
}
