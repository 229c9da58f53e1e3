/*
 * Base for loggers whose operations all throw UnsupportedOperationException until a subclass
 * overrides them. kind affects only toString: kind 4 prints the snapshot, any other kind the
 * default object text. create chooses between TagLogger and LoggerAdapter by comparing a system
 * property case-insensitively, and names either one after the class's simple name.
 */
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

  public int priorityOf(AbstractFutureState state) {
      throw new UnsupportedOperationException();
  }

  public void setTag(String tag) {
      throw new UnsupportedOperationException();
  }

  public void collect(AbstractFutureState state, Set items) {
      throw new UnsupportedOperationException();
  }

  public Logger getSink() {
      throw new UnsupportedOperationException();
  }

  public Logger4(LoggerConfig loggerImpl) {
    // This constructor fixes kind at 1 and does not keep its config argument.
    this.kind = 1;
  }

  public Object snapshot() {
      throw new UnsupportedOperationException();
  }

  /** A key's parameters. */
  public Object getParameters() {
      throw new UnsupportedOperationException();
  }

  public static Logger4 create(Class clazz) {
      return System.getProperty(MessageBuilder.build("", "")).equalsIgnoreCase(MessageBuilder.build("", "")) ? new TagLogger(clazz.getSimpleName()) : new LoggerAdapter(clazz.getSimpleName());
    }
}
