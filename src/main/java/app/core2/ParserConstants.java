package app.core2;

import java.nio.charset.Charset;

import app.stringtable.MessageBuilder;

public final class ParserConstants {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    // Looked up only for its side effect; the result is not kept.
    Charset.forName(MessageBuilder.build("", ""));
  }
}
