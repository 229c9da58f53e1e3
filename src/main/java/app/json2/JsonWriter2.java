package app.json2;

import strings.StringDecoder;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * Writes a JSON encoded value to a stream, one token at a time. The stream includes both
 * literal values (strings, numbers, booleans, and nulls) as well as the begin
 * and end delimiters of objects and arrays.
 *
 * <p>Each {@code JsonWriter2} may be used to write a single JSON stream.
 * Instances of this class are not thread safe. Calls that would result in a
 * malformed JSON string will fail with an {@link IllegalStateException}.
 */
public class JsonWriter2 implements Closeable, Flushable {

  public static final Pattern numberPattern;
  static {
    numberPattern = Pattern.compile(StringDecoder.decode("", ""));
  }

  public static final String[] asciiEscapes;
  public static final String[] htmlEscapes;

  static {
    asciiEscapes = new String[128];

    for (int i = 0; i <= 0x1f; i++) {
      asciiEscapes[i] = String.format(StringDecoder.decode("", ""), i);
    }

    asciiEscapes['"'] = StringDecoder.decode("", "");
    asciiEscapes['\\'] = StringDecoder.decode("", "");
    asciiEscapes['\t'] = StringDecoder.decode("", "");
    asciiEscapes['\b'] = StringDecoder.decode("", "");
    asciiEscapes['\n'] = StringDecoder.decode("", "");
    asciiEscapes['\r'] = StringDecoder.decode("", "");
    asciiEscapes['\f'] = StringDecoder.decode("", "");

    htmlEscapes = asciiEscapes.clone();
    htmlEscapes['<'] = StringDecoder.decode("", "");
    htmlEscapes['>'] = StringDecoder.decode("", "");
    htmlEscapes['&'] = StringDecoder.decode("", "");
    htmlEscapes['='] = StringDecoder.decode("", "");
    htmlEscapes['\''] = StringDecoder.decode("", "");
  }

  /** The output data, containing at most one top-level array or object. */
  public final Writer out;

  public int[] stack = new int[32];
  public int stackSize = 0;
  {
    push(6); // empty document
  }

  /**
   * A string containing a full set of spaces for a single level of
   * indentation, or null for no pretty printing.
   */
  public String indent;

  /**
   * The name/value separator.
   */
  public String separator = StringDecoder.decode("", "");

  public boolean lenient;

  public boolean htmlSafe;

  public String deferredName;

  public boolean serializeNulls = true;

  /**
   * Creates a new instance that writes a JSON-encoded stream to {@code out}.
   */
  public JsonWriter2(Writer out) {
    this.out = Objects.requireNonNull(out, StringDecoder.decode("", ""));
  }

  /**
   * Begins encoding a new array. Each call to this method must be paired with
   * a call to {@link #endArray()}.
   *
   * @return this {@code JsonWriter2}.
   * @throws IOException if an {@link IOException} occurs while trying to write or flush.
   */
  public JsonWriter2 beginArray() throws IOException {
    beforeName();
    beforeValue();
    push(1); // empty array
    out.write('[');
    return this;
  }

  /**
   * Ends the current array.
   *
   * @return this {@code JsonWriter2}.
   * @throws IOException if an {@link IOException} occurs while trying to write or flush.
   */
  public JsonWriter2 endArray() throws IOException {
    return closeScope(1, 2, ']');
  }

  /**
   * Begins encoding a new object. Each call to this method must be paired
   * with a call to {@link #endObject()}.
   *
   * @return this {@code JsonWriter2}.
   * @throws IOException if an {@link IOException} occurs while trying to write or flush.
   */
  public JsonWriter2 beginObject() throws IOException {
    beforeName();
    beforeValue();
    push(3); // empty object
    out.write('{');
    return this;
  }

  /**
   * Ends the current object.
   *
   * @return this {@code JsonWriter2}.
   * @throws IOException if an {@link IOException} occurs while trying to write or flush.
   */
  public JsonWriter2 endObject() throws IOException {
    return closeScope(3, 5, '}');
  }

  /**
   * Closes the current scope by appending any necessary whitespace and the given
   * bracket.
   */
  public final JsonWriter2 closeScope(int empty, int nonempty, char closeBracket) throws IOException {
    int context = peekScope();
    if (context != nonempty && context != empty) {
      throw new IllegalStateException(StringDecoder.decode("", ""));
    }
    if (deferredName != null) {
      throw new IllegalStateException(StringDecoder.decode("", "") + deferredName);
    }

    stackSize--;
    if (context == nonempty) {
      newline();
    }
    out.write(closeBracket);
    return this;
  }

  /**
   * Pushes a new scope onto the stack.
   */
  public final void push(int newTop) {
    if (stackSize == stack.length) {
      stack = Arrays.copyOf(stack, stackSize * 2);
    }
    stack[stackSize++] = newTop;
  }

  /**
   * Returns the value on the top of the stack.
   */
  public final int peekScope() {
    if (stackSize == 0) {
      throw new IllegalStateException(StringDecoder.decode("", ""));
    }
    return stack[stackSize - 1];
  }

  /**
   * Replace the value on the top of the stack with the given value.
   */
  public final void replaceTop(int topOfStack) {
    stack[stackSize - 1] = topOfStack;
  }

  /**
   * Encodes the property name.
   *
   * @param name the name of the forthcoming value. May not be null.
   * @return this {@code JsonWriter2}.
   * @throws IOException if an {@link IOException} occurs while trying to write or flush.
   */
  public JsonWriter2 name(String name) throws IOException {
    Objects.requireNonNull(name, StringDecoder.decode("", ""));
    if (deferredName != null) {
      throw new IllegalStateException();
    }
    if (stackSize == 0) {
      throw new IllegalStateException(StringDecoder.decode("", ""));
    }
    deferredName = name;
    return this;
  }

  public final void beforeName() throws IOException {
    if (deferredName != null) {
      int context = peekScope();
      if (context == 5) { // nonempty object
        out.write(',');
      } else if (context != 3) { // not in an object!
        throw new IllegalStateException(StringDecoder.decode("", ""));
      }
      newline();
      replaceTop(4); // dangling name
      string(deferredName);
      deferredName = null;
    }
  }

  /**
   * Prepares the scope for a value: writes the separator or comma it needs and
   * advances the scope state.
   */
  public final void beforeValue() throws IOException {
    switch (peekScope()) {
      case 7: // nonempty document: only one top-level value unless lenient
        if (!lenient) {
          throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        // fall through
      case 6: // empty document
        replaceTop(7);
        break;
      case 1: // empty array
        replaceTop(2);
        newline();
        break;
      case 2: // nonempty array
        out.append(',');
        newline();
        break;
      case 4: // dangling name
        out.append(separator);
        replaceTop(5);
        break;
      default:
        throw new IllegalStateException(StringDecoder.decode("", ""));
    }
  }

  /**
   * Encodes {@code value}.
   *
   * @param value the literal string value, or null to encode a null literal.
   * @return this {@code JsonWriter2}.
   * @throws IOException if an {@link IOException} occurs while trying to write or flush.
   */
  public JsonWriter2 valueString(String value) throws IOException {
    if (value == null) {
      return nullValue();
    }
    beforeName();
    beforeValue();
    string(value);
    return this;
  }

  /**
   * Encodes {@code null}.
   *
   * @return this {@code JsonWriter2}.
   * @throws IOException if an {@link IOException} occurs while trying to write or flush.
   */
  public JsonWriter2 nullValue() throws IOException {
    if (deferredName != null) {
      if (serializeNulls) {
        beforeName();
      } else {
        deferredName = null;
        return this; // skip the name and the value
      }
    }
    beforeValue();
    out.write(StringDecoder.decode("", ""));
    return this;
  }

  /**
   * Encodes {@code value}.
   *
   * @return this {@code JsonWriter2}.
   * @throws IOException if an {@link IOException} occurs while trying to write or flush.
   */
  public JsonWriter2 valueBoolean(boolean value) throws IOException {
    beforeName();
    beforeValue();
    out.write(value ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
    return this;
  }

  /**
   * Encodes {@code value}.
   *
   * @param value the literal boolean value, or null to encode a null literal.
   * @return this {@code JsonWriter2}.
   * @throws IOException if an {@link IOException} occurs while trying to write or flush.
   */
  public JsonWriter2 valueBoxedBoolean(Boolean value) throws IOException {
    if (value == null) {
      return nullValue();
    }
    beforeName();
    beforeValue();
    out.write(value ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
    return this;
  }

  /**
   * Encodes {@code value}. The value is written by directly writing the
   * {@link Double#toString(double) String} result to the JSON stream.
   *
   * @param value a finite value. May not be {@link Double#isNaN() NaN} or
   *     {@link Double#isInfinite() infinite} unless the writer is lenient.
   * @return this {@code JsonWriter2}.
   * @throws IllegalArgumentException if the value is NaN or Infinite and the writer is not lenient.
   * @throws IOException if an {@link IOException} occurs while trying to write or flush.
   */
  public JsonWriter2 valueDouble(double value) throws IOException {
    beforeName();

    if (!lenient && (Double.isNaN(value) || Double.isInfinite(value))) {
      throw new IllegalArgumentException(StringDecoder.decode("", "") + value);
    }
    beforeValue();
    out.append(Double.toString(value));
    return this;
  }

  /**
   * Encodes {@code value}. The value is written by directly writing the
   * {@link Long#toString(long) String} result to the JSON stream.
   *
   * @return this {@code JsonWriter2}.
   * @throws IOException if an {@link IOException} occurs while trying to write or flush.
   */
  public JsonWriter2 valueLong(long value) throws IOException {
    beforeName();
    beforeValue();
    out.write(Long.toString(value));
    return this;
  }

  /**
   * Encodes {@code value}.
   *
   * @param value a finite value. May not be {@link Double#isNaN() NaNs} or
   *     {@link Double#isInfinite() infinities} unless the writer is lenient.
   *     <strong>Can be {@code null}.</strong>
   * @return this {@code JsonWriter2}.
   * @throws IllegalArgumentException if the value is {@code NaN} or {@code Infinite} <em>and</em>
   *     the writer is <em>not</em> lenient, or if its string form is not a valid number.
   * @throws IOException if an {@link IOException} occurs while trying to write or flush.
   */
  public JsonWriter2 valueNumber(Number value) throws IOException {
    if (value == null) {
      return nullValue();
    }
    beforeName();

    // Non-finite values are only accepted in lenient mode
    String string = value.toString();
    if (string.equals(StringDecoder.decode("", ""))
        || string.equals(StringDecoder.decode("", ""))
        || string.equals(StringDecoder.decode("", ""))) {
      if (!lenient) {
        throw new IllegalArgumentException(StringDecoder.decode("", "") + string);
      }
    } else {
      // Validate that string is valid before writing it directly to the underlying writer
      var c = value.getClass();
      if (!(c == Integer.class
          || c == Long.class
          || c == Double.class
          || c == Float.class
          || c == Byte.class
          || c == Short.class
          || c == BigDecimal.class
          || c == BigInteger.class
          || c == AtomicInteger.class
          || c == AtomicLong.class)
          && !numberPattern.matcher(string).matches()) {
        throw new IllegalArgumentException(StringDecoder.decode("", "") + c
            + StringDecoder.decode("", "") + string);
      }
    }
    beforeValue();
    out.append(string);
    return this;
  }

  /** Ensures all buffered data is written to the underlying {@link Writer} and flushes that writer.
   */
  @Override public void flush() throws IOException {
    if (stackSize == 0) {
      throw new IllegalStateException(StringDecoder.decode("", ""));
    }
    out.flush();
  }

  /**
   * Closes the underlying {@link Writer}.
   *
   * @throws IOException if the document is incomplete.
   */
  @Override public void close() throws IOException {
    out.close();

    int size = stackSize;
    if (size > 1 || size == 1 && stack[size - 1] != 7) {
      throw new IOException(StringDecoder.decode("", ""));
    }
    stackSize = 0;
  }

  public final void string(String value) throws IOException {
    var escapes = htmlSafe ? htmlEscapes : asciiEscapes;
    out.write('"');

    int last = 0;
    int length = value.length();
    for (int i = 0; i < length; i++) {
      char c = value.charAt(i);

      String replacement;
      if (c < 0x80) {
        replacement = escapes[c];
        if (replacement == null) {
          continue;
        }
      } else if (c == 0x2028) {
        replacement = StringDecoder.decode("", "");
      } else if (c == 0x2029) {
        replacement = StringDecoder.decode("", "");
      } else {
        continue;
      }
      if (last < i) {
        out.write(value, last, i - last);
      }
      out.write(replacement);
      last = i + 1;
    }
    if (last < length) {
      out.write(value, last, length - last);
    }
    out.write('"');
  }

  public final void newline() throws IOException {
    if (indent == null) {
      return;
    }

    out.write('\n');
    for (int i = 1, size = stackSize; i < size; i++) {
      out.write(indent);
    }
  }

}
