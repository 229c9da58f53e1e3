package app.core2;

import android.view.View;

/** Shows a view through its owner's visibility manager (app.util.DispatchTask). */
public final class VisibilityTask {
    public final Owner owner;
    public final View view;

    public VisibilityTask(Owner owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    /** Holds the manager that shows and hides its views. */
    public static final class Owner {
        public final Manager manager = new Manager();
    }

    public static final class Manager {
        public void setVisible(View view, boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
