package app.core2;

import java.util.Set;

import app.strings.MessageBuilder;

public abstract class Logger4 {
  public final int kind;

  @Override
  public final String toString() {
      switch (this.kind) {
          case 4:
              return snapshot().toString();
          default:
              return super.toString();
      }
  }

  public Logger4(int kind) {
      this.kind = kind;
  }

  public abstract int priorityOf(AbstractFutureState state);

  public abstract void setTag(String tag);

  public abstract void collect(AbstractFutureState state, Set items);

  public abstract Logger getSink();

  public Logger4(LoggerConfig loggerImpl) {
    this.kind = 1;
  }

  public abstract Object snapshot();

  public static Logger4 create(Class clazz) {
      return System.getProperty(MessageBuilder.build("", "")).equalsIgnoreCase(MessageBuilder.build("", "")) ? new TagLogger(clazz.getSimpleName()) : new LoggerAdapter(clazz.getSimpleName());
    }
}
