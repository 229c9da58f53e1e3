/*
 * Interface for objects that hand out an Android View through getView.
 */
package app.core2;

import android.view.View;

public interface ViewProvider {
  View getView();
}
