/*
 * Runnable that treats target according to kind. Kind 0 treats it as a ClientHandle and calls
 * handleConnected. Any other kind treats it as an EditorHolder and scrolls the owner's scroll view
 * to the top of the line holding the cursor offset.
 */
package app.api.internal;

import editor.EditorHolder;

/** Runnable that holds a tag. */
public final class TaggedRunnable implements Runnable {
  /** Kind of object the "target" implies. */
  public final int kind;
  public final Object target;

  public TaggedRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((ClientHandle) target).handleConnected();
        break;
      default:
        int lineNum = ((EditorHolder) target).owner.textView.getLayout().getLineForOffset(((EditorHolder) target).owner.cursorOffset);
        int verticalPos = ((EditorHolder) target).owner.textView.getLayout().getLineTop(lineNum);
        ((EditorHolder) target).owner.scrollView.scrollTo(0, verticalPos);
        break;
    }
  }
}
