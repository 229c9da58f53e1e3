/*
 * FloatingActionButton.a_2 callback. When a is invoked, it sets the button's X translation to
 * appBar.H(index), then calls fab.m with an empty a_2 and true.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabTranslator extends FloatingActionButton.a_2 {

    public final BottomAppBar appBar;
    public final int index;

    public BottomAppBarFabTranslator(BottomAppBar appBar, int index) {
        super();
        this.appBar = appBar;
        this.index = index;
    }

    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(appBar.H(index));
        fab.m(
                new FloatingActionButton.a_2() {
                    @Override
                    public void b() {
                    }
                },
                true);
    }
}
