/*
 * Wraps a non-null Java string as a script Value, giving it numeric and boolean conversions,
 * per-character iteration and a set of named string methods. call is the single dispatch point. It
 * first rejects any property outside its accepted set, then runs the matching branch, evaluating
 * argument nodes through the Scope2 only as that branch needs them. Branches check their argument
 * counts through ValueConverter and build new StringValue, NumberValue or ArrayValue results. The
 * wrapped text is final, so a branch may return this when nothing changes.
 */
package app.expr;

import app.text.StringBuilderHelper;
import app.util.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringValue implements Iterable<Value>, Value
{
    public final String value;

    public StringValue(String value)
    {
        // Null is refused here, so every other method can use value without a null check.
        if (value == null)
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        this.value = value;
    }

    @Override
    public Value copy()
    {
        return new StringValue(value);
    }

    @Override
    public String toStringValue()
    {
        return value;
    }

    @Override
    public Double toDouble()
    {
        // The empty string converts to 0 rather than NaN.
        if (value.isEmpty())
            return 0d;
        // Double.valueOf trims surrounding whitespace, so " 12 " gives 12.0. Text it cannot parse,
        // such as "abc", gives NaN instead of an exception.
        try { return Double.valueOf(value); }
        catch (NumberFormatException ignore)
        {
            return Double.NaN;
        }
    }

    @Override
    public Boolean toBoolean()
    {
        // Only emptiness matters, so "0" and "false" are both true.
        return !value.isEmpty();
    }

    @Override
    public Iterator<Value> iterator()
    {
        // The whole list is built up front. Each UTF-16 char becomes its own one-character
        // StringValue, so a surrogate pair yields two elements.
        List<Value> chars = new ArrayList<>();
        for (char c : value.toCharArray())
            chars.add(new StringValue(String.valueOf(c)));
        return chars.iterator();
    }

    @Override
    public Iterator iterator2()
    {
        return new StringCharIterator(this);
    }

    @Override
    public Value call(String property, Scope2 scope, List<Value> argumentNodes)
    {
        // Any property not in the accepted set fails here with its name in the message. The
        // branches below therefore only choose among valid names.
        if (!StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property)
                && !StringDecoder.decode("", "").equals(property))
            throw new IllegalArgumentException(String.format(StringDecoder.decode("", ""), property));

        if (StringDecoder.decode("", "").equals(property))
        {
            // single character at the given index
            ValueConverter.checkMaxArgs(StringDecoder.decode("", ""), 1, argumentNodes);
            // With no argument the index is 0. An index outside 0..length-1 gives the empty
            // string, for example index 5 on "abc".
            int index = argumentNodes.isEmpty() ? 0 : (int) ValueConverter.sanitizeNumber(scope.evaluateValue(argumentNodes.get(0)).toDouble());
            return index >= 0 && index < value.length() ? new StringValue(String.valueOf(value.charAt(index))) : Value.EMPTY_STRING;
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            // With no arguments the receiver itself is returned. Otherwise each argument's string
            // form is appended in order, so "a" with "b" and "c" gives "abc".
            if (argumentNodes.isEmpty())
                return this;
            StringBuilder builder = new StringBuilder();
            builder.append(value);
            for (int i = 0; i < argumentNodes.size(); i++)
                builder.append(scope.evaluateValue(argumentNodes.get(i)).toStringValue());
            return new StringValue(builder.toString());
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            // whether the argument names an existing character index
            ValueConverter.checkArgCount(StringDecoder.decode("", ""), 1, argumentNodes);
            String str = value;
            Value indexValue = scope.evaluateValue(argumentNodes.get(0));
            // One particular string argument answers true before any numeric test is made.
            if (StringDecoder.decode("", "").equals(indexValue.toStringValue()))
                return Value.TRUE_VALUE;
            double j = indexValue.toDouble();
            // Only whole numbers count: 1.5 fails, and NaN fails because NaN never equals itself.
            // On "abc", 2 gives true and 3 gives false.
            if (j == Math.floor(j))
            {
                int i = (int) j;
                if (i >= 0 && i < str.length())
                    return Value.TRUE_VALUE;
            }
            return Value.FALSE_VALUE;
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkMaxArgs(StringDecoder.decode("", ""), 2, argumentNodes);
            String searchString = argumentNodes.size() > 0 ? scope.evaluateValue(argumentNodes.get(0)).toStringValue() : StringDecoder.decode("", "");
            // The start defaults to 0. Java's indexOf treats a negative start as 0, so "banana"
            // with "an" from 2 gives 3 and from -4 gives 1.
            int startPosition = (int) ValueConverter.sanitizeNumber(argumentNodes.size() >= 2 ? scope.evaluateValue(argumentNodes.get(1)).toDouble() : 0);
            return new NumberValue((double) value.indexOf(searchString, startPosition));
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkMaxArgs(StringDecoder.decode("", ""), 2, argumentNodes);
            String searchString = argumentNodes.size() > 0 ? scope.evaluateValue(argumentNodes.get(0)).toStringValue() : StringDecoder.decode("", "");
            double position;
            if (argumentNodes.size() < 2)
                position = Double.NaN;
            else
                position = scope.evaluateValue(argumentNodes.get(1)).toDouble();
            // a missing position searches from the end of the string
            int fromIndex = (int) (Double.isNaN(position) ? Double.POSITIVE_INFINITY : ValueConverter.sanitizeNumber(position));
            // Casting +infinity to int gives Integer.MAX_VALUE, so the search covers the whole
            // string. For example, "banana" with "an" gives 3.
            return new NumberValue((double) value.lastIndexOf(searchString, fromIndex));
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkMaxArgs(StringDecoder.decode("", ""), 1, argumentNodes);
            String pattern = !argumentNodes.isEmpty() ? scope.evaluateValue(argumentNodes.get(0)).toStringValue() : "";
            String input = value;
            // The argument is a regular expression, and a malformed one throws
            // PatternSyntaxException. Only the first match's full text is returned, in a
            // one-element list, so "a1b22" with "\\d+" gives ["1"].
            Matcher matcher = Pattern.compile(pattern).matcher(input);
            return matcher.find() ? new ArrayValue(Arrays.asList(new StringValue(matcher.group()))) : Value.EMPTY_LIST;
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkMaxArgs(StringDecoder.decode("", ""), 2, argumentNodes);
            String str = value;
            String searchArg;
            Value replaceArg;
            if (!argumentNodes.isEmpty())
            {
                searchArg = scope.evaluateValue(argumentNodes.get(0)).toStringValue();
                replaceArg = argumentNodes.size() > 1 ? scope.evaluateValue(argumentNodes.get(1)) : Value.NULL_VALUE;
            }
            else
            {
                searchArg = StringDecoder.decode("", "");
                replaceArg = Value.NULL_VALUE;
            }
            // The search text is matched literally and only its first occurrence is replaced.
            // "aXbX" with "X" and "-" gives "a-bX".
            int index = str.indexOf(searchArg);
            if (index >= 0)
            {
                Value replaceValue = replaceArg;
                // A callable replacement gets the matched text, its index and this string, and its
                // result's string form is inserted instead.
                if (replaceArg instanceof AbstractObject)
                    replaceValue = ((AbstractObject)replaceArg).call(scope, Arrays.asList(new StringValue(searchArg), new NumberValue((double) index), this));
                str = str.substring(0, index) + replaceValue.toStringValue() + str.substring(index + searchArg.length());
                return new StringValue(str);
            }
            // With no match the receiver is returned unchanged.
            return this;
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkMaxArgs(StringDecoder.decode("", ""), 1, argumentNodes);
            String pattern = !argumentNodes.isEmpty() ? scope.evaluateValue(argumentNodes.get(0)).toStringValue() : StringDecoder.decode("", "");
            String input = value;

            // Unlike the literal searches above, this pattern is a regular expression, and a
            // malformed one throws PatternSyntaxException.
            Pattern patternObj = Pattern.compile(pattern);

            Matcher matcher = patternObj.matcher(input);

            if (matcher.find()) {
                // This returns the start of the first match, so "ab12" with "\\d" gives 2. No
                // match gives -1.
                return new NumberValue((double) matcher.start());
            }
            return new NumberValue(-1d);
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkMaxArgs(StringDecoder.decode("", ""), 2, argumentNodes);
            String str = value;
            double position = !argumentNodes.isEmpty() ? ValueConverter.sanitizeNumber(scope.evaluateValue(argumentNodes.get(0)).toDouble()) : 0;
            // A negative start counts back from the end and stops at 0. A large start is capped at
            // the length.
            int start = (int) (position < 0 ? Math.max(str.length() + position, 0) : Math.min(position, str.length()));
            double remaining = argumentNodes.size() > 1 ? scope.evaluateValue(argumentNodes.get(1)).toDouble() : str.length();
            remaining = ValueConverter.sanitizeNumber(remaining);
            // The second argument is an end position, not a length, and negatives count from the
            // end. On "hello", (-3) gives start 2 and end 5, so "llo". (1, -1) gives end 4, so
            // "ell". An end before the start, as in (3, 1), gives the empty string.
            int end = start + Math.max(0, (int) (remaining < 0 ? Math.max(str.length() + remaining, 0) : Math.min(remaining, str.length())) - start);
            return new StringValue(str.substring(start, end));
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkMaxArgs(StringDecoder.decode("", ""), 2, argumentNodes);
            long limit;
            // An empty receiver always yields a one-element list holding itself, whatever the
            // separator.
            if (value.length() == 0)
                return new ArrayValue(Arrays.asList(this));
            List<Value> list = new ArrayList<>();
            if (argumentNodes.isEmpty())
                list.add(this);
            else
            {
                String separatorString = scope.evaluateValue(argumentNodes.get(0)).toStringValue();
                if (argumentNodes.size() > 1)
                    limit = ValueConverter.toUint32(scope.evaluateValue(argumentNodes.get(1)).toDouble());
                else
                    limit = Integer.MAX_VALUE;
                // A limit of zero yields an empty array before any splitting.
                if (limit == 0)
                    return new ArrayValue();
                String input = value;

                // Use Pattern.quote() to escape special regex characters
                String[] parts = input.split(Pattern.quote(separatorString), (int) limit + 1);
                int partCount = parts.length;

                int start = 0;
                int end = partCount;
                // an empty separator leaves empty first and last parts, which are skipped
                if (separatorString.isEmpty() && partCount > 0) {
                    start = parts[0].isEmpty() ? 1 : 0;
                    end = parts[partCount - 1].isEmpty() ? partCount - 1 : partCount;
                }

                // This drops the extra part. For example, "a,b,c" with "," and limit 2 splits into
                // three parts, and the result is ["a","b"].
                if (partCount > limit) end--;

                for (int i = start; i < end; i++) {
                    list.add(new StringValue(parts[i]));
                }
            }

            return new ArrayValue(list);
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkMaxArgs(StringDecoder.decode("", ""), 2, argumentNodes);
            String str2 = value;
            int start2 = !argumentNodes.isEmpty() ? (int) ValueConverter.sanitizeNumber(scope.evaluateValue(argumentNodes.get(0)).toDouble()) : 0;
            int stop2 = argumentNodes.size() > 1 ? (int) ValueConverter.sanitizeNumber(scope.evaluateValue(argumentNodes.get(1)).toDouble()) : str2.length();
            // Both ends are clamped to 0..length before comparison.
            start2 = Math.min(Math.max(start2, 0), str2.length());
            stop2 = Math.min(Math.max(stop2, 0), str2.length());
            // Reversed bounds are swapped, so "hello" with (4, 1) gives "ell".
            if (start2 > stop2)
            {
                int tmp = start2;
                start2 = stop2;
                stop2 = tmp;
            }
            return new StringValue(str2.substring(start2, stop2));
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkArgCount(StringDecoder.decode("", ""), 0, argumentNodes);
            // This uses the default locale, so results can vary by device locale. The
            // Locale.ENGLISH branches below do not.
            return new StringValue(value.toUpperCase());
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkArgCount(StringDecoder.decode("", ""), 0, argumentNodes);
            return new StringValue(value.toLowerCase());
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkArgCount(StringDecoder.decode("", ""), 0, argumentNodes);
            return new StringValue( value.toLowerCase(Locale.ENGLISH));
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkArgCount(StringDecoder.decode("", ""), 0, argumentNodes);
            return this;
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkArgCount(StringDecoder.decode("", ""), 0, argumentNodes);
            return new StringValue(value.toUpperCase(Locale.ENGLISH));
        }
        else if (StringDecoder.decode("", "").equals(property))
        {
            ValueConverter.checkArgCount(StringDecoder.decode("", ""), 0, argumentNodes);
            // String.trim strips chars up to U+0020 from both ends, which covers ASCII spaces and
            // control characters but not other Unicode spaces.
            return new StringValue(value.trim());
        }
        throw new IllegalArgumentException(StringDecoder.decode("", ""));
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof StringValue))
            return false;
        StringValue other = (StringValue) obj;
        // Equality and hashCode both depend only on the wrapped text, so they stay consistent for
        // use as map keys.
        return value.equals(other.value);
    }

    @Override
    public int hashCode()
    {
        return value.hashCode();
    }

    @Override
    public String toString()
    {
        return StringBuilderHelper.build("", "", new StringBuilder(), value, "", "");
    }
}
