package app.measurement;

import app.base.Preconditions;
import app.expr.CoreMessage;
import app.expr.NumberMatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Base class to compare condition values.
 */
public abstract class ConditionEvaluator {
  public final int kind;
  public final String name;
  public Boolean cachedBoolean;
  public Boolean cachedNumeric;
  public Long cachedLong;
  public Long cachedLongValue;

  public abstract int getType();

  public abstract boolean isRequired();

  public abstract boolean isNegated();

  public ConditionEvaluator(String name, int kind) {
    this.name = name;
    this.kind = kind;
  }

  public static Boolean negate(Boolean result, boolean negated) {
    return result == null ? null : (result.booleanValue() ^ negated);
  }

  /**
   * Helper Method to handle numeric comparisons.
   *
   * @param value Value of event param/user attribute
   * @param matcher check for given type of comparison
   * @param epsilon tolerance for the equality comparison, 0 for an exact match
   * @return true if the given number i.e the value falls in the given number comparison category.
   */
  public static Boolean evaluateNumeric(BigDecimal value, NumberMatcher matcher, double epsilon) {
    BigDecimal lowerBound = null;
    Preconditions.checkNotNull(matcher);
    if (!matcher.hasMatchType()) {
      return null;
    } else if (matcher.getMatchType() == 1) {
      return null;
    } else {
      if (matcher.getMatchType() == 5) {
        if (!matcher.hasSecondValue() || !matcher.hasConfig()) {
          return null;
        }
      } else if (!matcher.hasComparisonValue()) {
        return null;
      }

      int type = matcher.getMatchType();
      BigDecimal upperBound = null;
      BigDecimal comparand;
      if (matcher.getMatchType() == 5) {
        if (!ProtoParser.isValidName(matcher.getSecondValue()) || !ProtoParser.isValidName(matcher.getConfig())) {
          return null;
        }

        try {
          lowerBound = new BigDecimal(matcher.getSecondValue());
          upperBound = new BigDecimal(matcher.getConfig());
        } catch (NumberFormatException e) {
          return null;
        }

        comparand = null;
      } else {
        if (!ProtoParser.isValidName(matcher.getComparisonValue())) {
          return null;
        }

        try {
          comparand = new BigDecimal(matcher.getComparisonValue());
        } catch (NumberFormatException e) {
          return null;
        }
      }

      boundsCheck: {
        if (type == 5) {
          if (lowerBound != null) {
            break boundsCheck;
          }
        } else if (comparand != null) {
          break boundsCheck;
        }

        return null;
      }

      switch (type - 1) {
        case 1:
          if (comparand == null) {
            return null;
          } else {
            return value.compareTo(comparand) >= 0 ? Boolean.valueOf(false) : Boolean.valueOf(true);
          }
        case 2:
          if (comparand == null) {
            return null;
          } else {
            return value.compareTo(comparand) <= 0 ? Boolean.valueOf(false) : Boolean.valueOf(true);
          }
        case 3:
          if (comparand == null) {
            return null;
          } else if (epsilon != 0.0) {
            return Boolean.valueOf(
                value.compareTo(comparand.subtract(new BigDecimal(epsilon).multiply(new BigDecimal(2))))
                        > 0
                    && value.compareTo(comparand.add(new BigDecimal(epsilon).multiply(new BigDecimal(2))))
                        < 0);
          } else {
            return Boolean.valueOf(value.compareTo(comparand) == 0);
          }
        case 4:
          return lowerBound == null ? null : Boolean.valueOf(value.compareTo(lowerBound) >= 0 && value.compareTo(upperBound) <= 0);
        default:
          return null;
      }
    }
  }

  public static Boolean evaluateLong(long value, NumberMatcher matcher) {
    try {
      return evaluateNumeric(new BigDecimal(value), matcher, 0.0D);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /**
   * Compare the string with value specified in {@link CoreMessage}.
   *
   * @param value String value.
   * @param message CoreMessage which represents the condition.
   * @param logger logger to log warnings.
   * @return true if the string value match with the condition given by given field.
   */
  public static Boolean evaluateString(String value, CoreMessage message, Logger2 logger) {
    Preconditions.checkNotNull(message);
    if (value == null) {
      return null;
    }

    if (!message.hasFirstField() || message.getStatusCode() == 1) {
      return null;
    }

    if (message.getStatusCode() == 7) {
      if (message.getItemCount() == 0) {
        return null;
      }
    } else if (!message.hasSecondField()) {
      return null;
    }

    int type = message.getStatusCode();
    boolean caseSensitive = message.getEnabled();
    String expected;
    if (!caseSensitive && type != 2 && type != 7) {
      expected = message.getName().toUpperCase(Locale.ENGLISH);
    } else {
      expected = message.getName();
    }

    List<String> items;
    if (message.getItemCount() == 0) {
      items = null;
    } else {
      items = message.getItems();
      if (!caseSensitive) {
        ArrayList<String> upperItems = new ArrayList<>(items.size());
        for (String item : items) {
          upperItems.add(item.toUpperCase(Locale.ENGLISH));
        }

        items = Collections.unmodifiableList(upperItems);
      }
    }

    String pattern;
    if (type == 2) {
      pattern = expected;
    } else {
      pattern = null;
    }

    if (type == 7) {
      if (items == null || items.isEmpty()) {
        return null;
      }
    } else if (expected == null) {
      return null;
    }

    if (!caseSensitive && type != 2) {
      value = value.toUpperCase(Locale.ENGLISH);
    }

    switch (type - 1) {
      case 1:
        if (pattern == null) {
          return null;
        }

        int flags;
        if (true != caseSensitive) {
          flags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        } else {
          flags = 0;
        }

        try {
          return Pattern.compile(pattern, flags).matcher(value).matches();
        } catch (PatternSyntaxException e) {
          if (logger != null) {
            logger.warnLogger.logWithArg(StringDecoder.decode("", ""), pattern);
          }

          return null;
        }
      case 2:
        return value.startsWith(expected);
      case 3:
        return value.endsWith(expected);
      case 4:
        return value.contains(expected);
      case 5:
        return value.equals(expected);
      case 6:
        if (items == null) {
          return null;
        }

        return items.contains(value);
      default:
        return null;
    }
  }

  /**
   * Helper Method to handle numeric String comparisons. If the value and comparand both are
   * numbers, compare the numbers otherwise return null.
   *
   * @param value Value of event param/user attribute
   * @param matcher check for given type of comparison
   * @return true if the given number i.e the value falls in the given number comparison category.
   */
  public static Boolean evaluateNumericString(String value, NumberMatcher matcher) {
    if (!ProtoParser.isValidName(value)) {
      return null;
    } else {
      try {
        BigDecimal number = new BigDecimal(value);
        Boolean result = evaluateNumeric(number, matcher, 0.0D);
        return result;
      } catch (NumberFormatException e) {
        return null;
      }
    }
  }
}
