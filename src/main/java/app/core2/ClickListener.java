package app.core2;

import android.view.View;

/** A {@link View.OnClickListener} to register click events. */
public final class ClickListener implements View.OnClickListener {
  public final ServiceComponent owner;

  public ClickListener(ServiceComponent owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.clickState.clicked = true;
  }
}
