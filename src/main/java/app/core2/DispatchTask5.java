package app.core2;

public final class DispatchTask5 implements Runnable {
   public final AdLoadController owner;
   public final int index;
   public final int count;

   @Override
   public final void run() {
      AdLoadController controller = this.owner;
      int index = this.index;
      int count = this.count;
      // on the main thread, try the load again with one retry fewer
      controller.mainExecutor.execute(() -> controller.loadAfterDelay(index - 1, count));
   }

   public DispatchTask5(AdLoadController owner, int index, int count) {
      super();
      this.owner = owner;
      this.index = index;
      this.count = count;
   }
}
