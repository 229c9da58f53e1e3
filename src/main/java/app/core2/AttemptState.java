package app.core2;

import java.util.Objects;

public final class AttemptState {
   public int count;
   public long timestamp;
   public Object value;
   public final HandlerRegistry handler;

   public AttemptState(HandlerRegistry handler) {
      super();
      Objects.requireNonNull(handler);
      this.handler = handler;
   }
}
