/*
 * Implements a script-level array value whose elements live in a sorted, possibly sparse map from
 * index to value, with a separate map for named properties. The length is derived from the highest
 * stored index, so gaps between indices read back as the null value. Named built-in operations
 * arrive through call, which matches the name against entries from StringTable and dispatches by
 * index. Names that match no entry go to SharedDefaults. Element changes go through setElement,
 * removeAt and direct map edits, and each of these keeps lastKey as the single source of the
 * length.
 */
package app.expr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.core2.SharedDefaults;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class ArrayValue implements Iterable, Value, ObjectStore {
    /**
     * Index-to-value map kept sorted by TreeMap, so lastKey gives the highest index and key
     * iteration runs in ascending index order; a missing key is a hole, not an element.
     */
    public final TreeMap elements;
    /**
     * Named values stored by put and read back by getMember; they take no part in length, equals,
     * hashCode or copy.
     */
    public final TreeMap properties;

    public ArrayValue() {
        this.elements = new TreeMap();
        this.properties = new TreeMap();
    }

    /**
     * One reserved name from the string table answers with the current length as a number. Any
     * other name returns its stored property, or the null value when it is absent or maps to null.
     */
    @Override
    public final Value getMember(String paramString) {
        if (!StringTable.StringDecoder.decode("", "").equals(paramString)) {
            if (contains(paramString)) {
                Value value = (Value) this.properties.get(paramString);
                if (value != null) {
                    return value;
                }
            }
            return Value.NULL_VALUE;
        }
        return new NumberValue((double) length());
    }

    /**
     * Uses elements.size(), the number of stored entries, rather than length(). With exactly one
     * entry the result is that element's number, with none it is 0.0, and with two or more it is
     * NaN.
     */
    @Override
    public final Double toDouble() {
        if (this.elements.size() == 1) {
            return getElement(0).toDouble();
        } else if (this.elements.size() <= 0) {
            return 0.0d;
        } else {
            return Double.NaN;
        }
    }

    /**
     * Builds a new array from the stored entries, keeping their indices so holes stay holes.
     * Values that are ObjectStore instances are shared by reference, while all other values are
     * copied with their own copy(). The properties map of the result starts empty.
     */
    @Override
    public final Value copy() {
        ArrayValue arrayValue = new ArrayValue();
        Iterator it = this.elements.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue() instanceof ObjectStore) {
                arrayValue.elements.put((Integer) entry.getKey(), (Value) entry.getValue());
            } else {
                arrayValue.elements.put((Integer) entry.getKey(), ((Value) entry.getValue()).copy());
            }
        }
        return arrayValue;
    }

    /**
     * Yields all element indices in ascending order, then all property names, by chaining the two
     * key iterators.
     */
    @Override
    public final Iterator iterator2() {
        return new ConcatIterator(this.elements.keySet().iterator(), this.properties.keySet().iterator());
    }

    /**
     * A null value deletes the property rather than storing null, so properties never holds a null
     * entry.
     */
    @Override
    public final void put(String paramString, Value paramValue) {
        if (paramValue == null) {
            this.properties.remove(paramString);
        } else {
            this.properties.put(paramString, paramValue);
        }
    }

    /**
     * Dispatches a named built-in operation with unevaluated argument expressions, each evaluated
     * through paramScope when used. Operations that change the array in place and break out of the
     * switch return this array itself.
     */
    @Override
    public final Value call(String paramString, Scope2 paramScope, List paramList) {
        // Names that are not built-in array methods go to the shared fallback
        if (!StringTable.StringDecoder.decode("", "").equals(paramString) && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)
                && !StringTable.StringDecoder.decode("", "").equals(paramString)) {
            return SharedDefaults.invokeFunction(this, new StringValue(paramString), paramScope, paramList);
        }
        // The hash of the name selects a candidate index, and equals confirms it, because
        // different strings can share a hash. A failed check leaves -1, which reaches the default
        // branch and throws.
        int methodIndex;
        switch (paramString.hashCode()) {
            case -1776922004:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 18 : -1;
                break;
            case -1354795244:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 0 : -1;
                break;
            case -1274492040:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 2 : -1;
                break;
            case -934873754:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 10 : -1;
                break;
            case -895859076:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 17 : -1;
                break;
            case -678635926:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 3 : -1;
                break;
            case -467511597:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 6 : -1;
                break;
            case -277637751:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 19 : -1;
                break;
            case 107868:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 7 : -1;
                break;
            case 111185:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 8 : -1;
                break;
            case 3267882:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 5 : -1;
                break;
            case 3452698:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 9 : -1;
                break;
            case 3536116:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 15 : -1;
                break;
            case 3536286:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 16 : -1;
                break;
            case 96891675:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 1 : -1;
                break;
            case 109407362:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 13 : -1;
                break;
            case 109526418:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 14 : -1;
                break;
            case 965561430:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 11 : -1;
                break;
            case 1099846370:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 12 : -1;
                break;
            case 1943291465:
                methodIndex = paramString.equals(StringTable.StringDecoder.decode("", "")) ? 4 : -1;
                break;
            default:
                methodIndex = -1;
                break;
        }
        // Cases that end with break rather than return fall through to the final return of this
        // array.
        switch (methodIndex) {
            // Starts from a copy, so this array is left unchanged, and appends each evaluated
            // argument in turn; KeyedValue arguments are rejected. An array argument is spread by
            // offsetting each of its stored indices by the current length, so holes in it are
            // kept. Any other value is added as a single element.
            case 0: {
                Value result = copy();
                ArrayList arrayList0 = (ArrayList) paramList;
                if (!arrayList0.isEmpty()) {
                    Iterator it0 = arrayList0.iterator();
                    while (it0.hasNext()) {
                        Value value0 = paramScope.evaluateValue((Value) it0.next());
                        if (value0 instanceof KeyedValue) {
                            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
                        }
                        ArrayValue resultArray = (ArrayValue) result;
                        int length0 = resultArray.length();
                        // The length is re-read for every argument. For example, [1,2] with
                        // arguments 3 and [4,5] puts 3 at index 2, then 4 and 5 at indices 3 and
                        // 4.
                        if (value0 instanceof ArrayValue) {
                            ArrayValue other = (ArrayValue) value0;
                            Iterator otherIt = other.indexIterator();
                            while (otherIt.hasNext()) {
                                Integer index0 = (Integer) otherIt.next();
                                resultArray.setElement(index0.intValue() + length0, other.getElement(index0));
                            }
                            continue;
                        }
                        resultArray.setElement(length0, value0);
                    }
                }
                return result;
            }
            // Requires exactly one argument that evaluates to a ClosureValue; an empty array
            // answers true without running it.
            case 1: {
                ValueConverter.checkArgCount(StringTable.StringDecoder.decode("", ""), 1, paramList);
                Value value1 = paramScope.evaluateValue((Value) ((ArrayList) paramList).get(0));
                if (!(value1 instanceof ClosureValue)) {
                    throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
                }
                if (length() == 0) {
                    return Value.TRUE_VALUE;
                }
                // The answer is true only when the array returned by q.i is as long as this array.
                if (com.facebook.appevents.q.i(this, paramScope, (ClosureValue) value1, Boolean.FALSE, Boolean.TRUE).length() != length()) {
                    return Value.FALSE_VALUE;
                }
                return Value.TRUE_VALUE;
            }
            case 2: {
                ValueConverter.checkArgCount(StringTable.StringDecoder.decode("", ""), 1, paramList);
                Value value3 = paramScope.evaluateValue((Value) ((ArrayList) paramList).get(0));
                if (!(value3 instanceof ClosureValue)) {
                    throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
                }
                if (this.elements.size() == 0) {
                    return new ArrayValue();
                }
                // The snapshot is taken before q.i runs the closure. Each index stored in q.i's
                // result then picks the element from this snapshot, and the picked elements are
                // appended without gaps to a new array.
                Value snapshot = copy();
                ArrayValue arrayValue2 = com.facebook.appevents.q.i(this, paramScope, (ClosureValue) value3, null, Boolean.TRUE);
                ArrayValue arrayValue3 = new ArrayValue();
                Iterator it3 = arrayValue2.indexIterator();
                while (it3.hasNext()) {
                    int intValue3 = (Integer) it3.next();
                    arrayValue3.setElement(arrayValue3.length(), ((ArrayValue) snapshot).getElement(intValue3));
                }
                return arrayValue3;
            }
            // Requires one closure argument. q.i is run only for its effect, and the null value is
            // returned in every case.
            case 3: {
                ValueConverter.checkArgCount(StringTable.StringDecoder.decode("", ""), 1, paramList);
                Value value6 = paramScope.evaluateValue((Value) ((ArrayList) paramList).get(0));
                if (!(value6 instanceof ClosureValue)) {
                    throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
                }
                if (this.elements.size() == 0) {
                    return Value.NULL_VALUE;
                }
                com.facebook.appevents.q.i(this, paramScope, (ClosureValue) value6, null, null);
                return Value.NULL_VALUE;
            }
            // Forward search by strict equality; a missing first argument searches for the null
            // value. Only stored indices are visited, so holes never match, and -1 means not
            // found.
            case 4: {
                ValueConverter.checkMaxArgs(StringTable.StringDecoder.decode("", ""), 2, paramList);
                Value value9 = Value.NULL_VALUE;
                if (!((ArrayList) paramList).isEmpty()) {
                    value9 = paramScope.evaluateValue((Value) ((ArrayList) paramList).get(0));
                }
                double d = 0.0d;
                if (((ArrayList) paramList).size() > 1) {
                    double sanitizeNumber = (double) ValueConverter.sanitizeNumber(paramScope.evaluateValue((Value) ((ArrayList) paramList).get(1)).toDouble().doubleValue());
                    if (sanitizeNumber >= ((double) length())) {
                        return new NumberValue(-1.0d);
                    }
                    // A negative start counts back from the end, so -2 on length 5 starts at 3. A
                    // start at or past the length returns -1 at once.
                    if (sanitizeNumber < 0.0d) {
                        d = sanitizeNumber + ((double) length());
                    } else {
                        d = sanitizeNumber;
                    }
                }
                Iterator it5 = indexIterator();
                int intValue5;
                double d2;
                // Skips indices below the start, then stops at the first stored element strictly
                // equal to the target and returns its index.
                do {
                    if (!it5.hasNext()) {
                        return new NumberValue(-1.0d);
                    }
                    intValue5 = (Integer) it5.next();
                    d2 = (double) intValue5;
                } while (d2 < d || !ValueConverter.isStrictEqual(getElement(intValue5), value9));
                return new NumberValue(d2);
            }
            // An empty array gives the empty string before the argument is looked at; otherwise
            // the elements are joined with a separator.
            case 5: {
                ValueConverter.checkMaxArgs(StringTable.StringDecoder.decode("", ""), 1, paramList);
                if (length() == 0) {
                    return Value.EMPTY_STRING;
                }
                String str;
                // A null or empty argument gives an empty separator, any other argument gives its
                // string form, and no argument gives the default from the string table.
                if (!((ArrayList) paramList).isEmpty()) {
                    Value value2 = paramScope.evaluateValue((Value) ((ArrayList) paramList).get(0));
                    if (!(value2 instanceof EmptyValue) && !(value2 instanceof NullValue)) {
                        str = value2.toStringValue();
                    } else {
                        str = "";
                    }
                } else {
                    str = StringTable.StringDecoder.decode("", "");
                }
                return new StringValue(join(str));
            }
            // Backward search by strict equality, starting by default from the last index and
            // returning -1 when nothing matches.
            case 6: {
                ValueConverter.checkMaxArgs(StringTable.StringDecoder.decode("", ""), 2, paramList);
                Value value7 = Value.NULL_VALUE;
                if (!((ArrayList) paramList).isEmpty()) {
                    value7 = paramScope.evaluateValue((Value) ((ArrayList) paramList).get(0));
                }
                double length = (double) (length() - 1);
                if (((ArrayList) paramList).size() > 1) {
                    Value value8 = paramScope.evaluateValue((Value) ((ArrayList) paramList).get(1));
                    if (Double.isNaN(value8.toDouble().doubleValue())) {
                        length = (double) (length() - 1);
                    } else {
                        length = (double) ValueConverter.sanitizeNumber(value8.toDouble().doubleValue());
                    }
                    // A NaN start keeps the default of length-1. A negative start counts from the
                    // end, so -2 on length 5 becomes 3, and a start that is still negative after
                    // this returns -1.
                    if (length < 0.0d) {
                        length += (double) length();
                    }
                }
                if (length < 0.0d) {
                    return new NumberValue(-1.0d);
                }
                // The start is capped at length-1, so a start of 10 on length 5 scans 4 down to 0;
                // holes are skipped through hasElement.
                for (int min = (int) Math.min((double) (length() - 1), length); min >= 0; min--) {
                    if (hasElement(min) && ValueConverter.isStrictEqual(getElement(min), value7)) {
                        return new NumberValue((double) min);
                    }
                }
                return new NumberValue(-1.0d);
            }
            // Requires one closure argument; an empty array gives a new empty array, and otherwise
            // the array from q.i is returned as it is.
            case 7: {
                ValueConverter.checkArgCount(StringTable.StringDecoder.decode("", ""), 1, paramList);
                Value value5 = paramScope.evaluateValue((Value) ((ArrayList) paramList).get(0));
                if (!(value5 instanceof ClosureValue)) {
                    throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
                }
                if (length() == 0) {
                    return new ArrayValue();
                }
                return com.facebook.appevents.q.i(this, paramScope, (ClosureValue) value5, null, null);
            }
            // Takes no arguments and answers the null value on an empty array. Otherwise it reads
            // the last element, then removes it with removeAt and returns it.
            case 8: {
                ValueConverter.checkArgCount(StringTable.StringDecoder.decode("", ""), 0, paramList);
                int length3 = length();
                if (length3 == 0) {
                    return Value.NULL_VALUE;
                }
                int i4 = length3 - 1;
                Value element = getElement(i4);
                removeAt(i4);
                return element;
            }
            // Appends each evaluated argument at the current length, one after another, and
            // returns the new length as a number.
            case 9: {
                ArrayList arrayList9 = (ArrayList) paramList;
                if (!arrayList9.isEmpty()) {
                    Iterator it6 = arrayList9.iterator();
                    while (it6.hasNext()) {
                        Value value = paramScope.evaluateValue((Value) it6.next());
                        setElement(length(), value);
                    }
                }
                return new NumberValue((double) length());
            }
            // Both names go to q.j, differing only in the boolean flag passed.
            case 10:
                return com.facebook.appevents.q.j(this, paramScope, paramList, true);
            case 11:
                return com.facebook.appevents.q.j(this, paramScope, paramList, false);
            // Reverses in place by swapping index i with length-1-i over the first half. Length 4
            // swaps 0 with 3 and 1 with 2; with length 5 the middle index 2 is left where it is.
            // The front value is cleared first, so a hole at the mirror leaves a hole at i.
            case 12: {
                ValueConverter.checkArgCount(StringTable.StringDecoder.decode("", ""), 0, paramList);
                int length12 = length();
                if (length12 != 0) {
                    for (int i = 0; i < length12 / 2; i++) {
                        if (hasElement(i)) {
                            Value front = getElement(i);
                            setElement(i, null);
                            int mirror = length12 - 1 - i;
                            if (hasElement(mirror)) {
                                setElement(i, getElement(mirror));
                            }
                            setElement(mirror, front);
                        }
                    }
                }
                break;
            }
            // Takes no arguments. It returns the element at index 0, or the null value when empty,
            // and removeAt shifts every later entry down by one.
            case 13: {
                ValueConverter.checkArgCount(StringTable.StringDecoder.decode("", ""), 0, paramList);
                int length4 = length();
                if (length4 == 0) {
                    return Value.NULL_VALUE;
                }
                Value element2 = getElement(0);
                removeAt(0);
                return element2;
            }
            // With no arguments this returns a full copy. Otherwise it builds a new dense array
            // from start up to, but not including, end; holes in that range come out as the null
            // value.
            case 14: {
                ValueConverter.checkMaxArgs(StringTable.StringDecoder.decode("", ""), 2, paramList);
                ArrayList arrayList14 = (ArrayList) paramList;
                if (arrayList14.isEmpty()) {
                    return copy();
                }
                double end = (double) length();
                double startArg = (double) ValueConverter.sanitizeNumber(paramScope.evaluateValue((Value) arrayList14.get(0)).toDouble().doubleValue());
                // A negative start counts from the end and is clamped at 0, while a positive start
                // is capped at the length. On length 5, arguments (1,-1) copy indices 1 to 3, and
                // (-2) alone copies 3 and 4.
                double start = startArg < 0.0d ? Math.max(startArg + end, 0.0d) : Math.min(startArg, end);
                if (arrayList14.size() == 2) {
                    double endArg = (double) ValueConverter.sanitizeNumber(paramScope.evaluateValue((Value) arrayList14.get(1)).toDouble().doubleValue());
                    if (endArg < 0.0d) {
                        end = Math.max(end + endArg, 0.0d);
                    } else {
                        end = Math.min(end, endArg);
                    }
                }
                ArrayValue sliced = new ArrayValue();
                for (int i = (int) start; i < end; i++) {
                    sliced.setElement(sliced.length(), getElement(i));
                }
                return sliced;
            }
            // The single argument must be an AbstractObject. It is called with element, index and
            // this array for each stored element, and the first truthy result answers true.
            case 15: {
                ValueConverter.checkArgCount(StringTable.StringDecoder.decode("", ""), 1, paramList);
                Value value4 = paramScope.evaluateValue((Value) ((ArrayList) paramList).get(0));
                if (!(value4 instanceof AbstractObject)) {
                    throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
                }
                if (length() == 0) {
                    return Value.FALSE_VALUE;
                }
                Iterator it4 = indexIterator();
                while (it4.hasNext()) {
                    int intValue4 = (Integer) it4.next();
                    if (hasElement(intValue4) && ((AbstractObject) value4).call(paramScope, Arrays.asList(new Value[]{getElement(intValue4), new NumberValue((double) intValue4), this})).toBoolean()) {
                        return Value.TRUE_VALUE;
                    }
                }
                return Value.FALSE_VALUE;
            }
            // Arrays shorter than 2 are returned unchanged. The optional argument must be an
            // AbstractObject and becomes the comparator, and a missing one passes null to
            // SortComparator.
            case 16: {
                ValueConverter.checkMaxArgs(StringTable.StringDecoder.decode("", ""), 1, paramList);
                if (length() < 2) {
                    break;
                }
                List list = toList();
                AbstractObject abstractObj = null;
                if (!((ArrayList) paramList).isEmpty()) {
                    Value value13 = paramScope.evaluateValue((Value) ((ArrayList) paramList).get(0));
                    if (value13 instanceof AbstractObject) {
                        abstractObj = (AbstractObject) value13;
                    } else {
                        throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
                    }
                }
                // toList turns holes into null values, so they are sorted too. Clearing the map
                // and writing indices from 0 upward leaves a dense array of the same length;
                // properties are untouched.
                Collections.sort(list, new SortComparator(abstractObj, paramScope));
                this.elements.clear();
                int i5 = 0;
                Iterator it7 = list.iterator();
                while (it7.hasNext()) {
                    setElement(i5, (Value) it7.next());
                    i5++;
                }
                break;
            }
            // With no arguments this returns an empty array and leaves this array unchanged.
            // Otherwise it removes elements from a start index and returns them in a new array,
            // inserting any further arguments at that start.
            case 17: {
                ArrayList arrayList17 = (ArrayList) paramList;
                if (arrayList17.isEmpty()) {
                    return new ArrayValue();
                }
                int sanitizeNumber2 = (int) ValueConverter.sanitizeNumber(paramScope.evaluateValue((Value) arrayList17.get(0)).toDouble().doubleValue());
                // A negative start counts from the end and is floored at 0, and a start past the
                // end is capped at the length; so -2 on length 5 gives 3.
                if (sanitizeNumber2 < 0) {
                    sanitizeNumber2 = Math.max(0, length() + sanitizeNumber2);
                } else if (sanitizeNumber2 > length()) {
                    sanitizeNumber2 = length();
                }
                int length2 = length();
                ArrayValue removed = new ArrayValue();
                if (arrayList17.size() > 1) {
                    int max = Math.max(0, (int) ValueConverter.sanitizeNumber(paramScope.evaluateValue((Value) arrayList17.get(1)).toDouble().doubleValue()));
                    // Each pass reads the element at start and removes it with removeAt, which
                    // shifts the tail down. Start 1 with count 2 on five elements removes the old
                    // elements 1 and 2, leaving e0, e3 and e4 at indices 0 to 2.
                    if (max > 0) {
                        for (int j = sanitizeNumber2; j < Math.min(length2, sanitizeNumber2 + max); j++) {
                            removed.setElement(removed.length(), getElement(sanitizeNumber2));
                            removeAt(sanitizeNumber2);
                        }
                    }
                    // Arguments from index 2 onward are placed at start, start+1 and so on, each
                    // one shifting the existing tail up by one. In the example above, inserting x
                    // gives e0, x, e3, e4.
                    if (arrayList17.size() > 2) {
                        for (int i = 2; i < arrayList17.size(); i++) {
                            Value value10 = paramScope.evaluateValue((Value) arrayList17.get(i));
                            if (value10 instanceof KeyedValue) {
                                throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
                            }
                            int i2 = sanitizeNumber2 + i - 2;
                            if (i2 < 0) {
                                throw new IllegalArgumentException(androidx.appcompat.widget.c0_2.a("", "", new StringBuilder(), i2));
                            }
                            if (i2 >= length()) {
                                setElement(i2, value10);
                            } else {
                                // Shift the tail up by one to make room for the inserted value
                                for (int intValue6 = (Integer) this.elements.lastKey(); intValue6 >= i2; intValue6--) {
                                    Integer valueOf = Integer.valueOf(intValue6);
                                    Value value11 = (Value) this.elements.get(valueOf);
                                    if (value11 != null) {
                                        setElement(intValue6 + 1, value11);
                                        this.elements.remove(valueOf);
                                    }
                                }
                                setElement(i2, value10);
                            }
                        }
                    }
                } else {
                    // Without a count, every index from start to the old end is read into the
                    // result and then cleared from this array.
                    while (sanitizeNumber2 < length2) {
                        removed.setElement(removed.length(), getElement(sanitizeNumber2));
                        setElement(sanitizeNumber2, null);
                        sanitizeNumber2++;
                    }
                }
                return removed;
            }
            // Takes no arguments and joins with a fixed separator from the string table.
            case 18:
                ValueConverter.checkArgCount(StringTable.StringDecoder.decode("", ""), 0, paramList);
                return new StringValue(join(StringTable.StringDecoder.decode("", "")));
            // Puts the evaluated arguments in front of the existing elements, rejecting KeyedValue
            // arguments, and returns the new length. The combined array is built first and then
            // written back, so no index is overwritten while it is still being read.
            case 19: {
                ArrayList arrayList1 = (ArrayList) paramList;
                if (!arrayList1.isEmpty()) {
                    ArrayValue arrayValue1 = new ArrayValue();
                    Iterator iterator1 = arrayList1.iterator();
                    while (iterator1.hasNext()) {
                        Value value = paramScope.evaluateValue((Value) iterator1.next());
                        if (!(value instanceof KeyedValue)) {
                            arrayValue1.setElement(arrayValue1.length(), value);
                        } else {
                            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
                        }
                    }
                    // Existing indices are offset by the argument count, and holes are kept. For
                    // example, [a,b] with x,y becomes [x,y,a,b] and returns 4.
                    int length = arrayValue1.length();
                    Iterator it = indexIterator();
                    while (it.hasNext()) {
                        int intValue = (Integer) it.next();
                        arrayValue1.setElement(length + intValue, getElement(intValue));
                    }
                    this.elements.clear();
                    Iterator it2 = arrayValue1.indexIterator();
                    while (it2.hasNext()) {
                        int intValue2 = (Integer) it2.next();
                        setElement(intValue2, arrayValue1.getElement(intValue2));
                    }
                }
                return new NumberValue((double) length());
            }
            // Reached only when the hash lookup found a candidate name but equals did not confirm
            // it.
            default:
                throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }
        // Shared return for the in-place operations that break out of the switch.
        return this;
    }

    /**
     * Holes count toward the length: stored keys {0,5} give 6.
     */
    public final int length() {
        if (this.elements.isEmpty()) {
            return 0;
        }
        return ((Integer) this.elements.lastKey()).intValue() + 1;
    }

    /**
     * Compares lengths first, then the values index by index through getElement, so a hole on one
     * side compares as the null value against the other side.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ArrayValue)) {
            return false;
        }
        ArrayValue arrayValue = (ArrayValue) obj;
        if (length() != arrayValue.length()) {
            return false;
        }
        if (this.elements.isEmpty()) {
            return arrayValue.elements.isEmpty();
        }
        for (int intValue = ((Integer) this.elements.firstKey()).intValue(); intValue <= ((Integer) this.elements.lastKey()).intValue(); intValue++) {
            if (!getElement(intValue).equals(arrayValue.getElement(intValue))) {
                return false;
            }
        }
        return true;
    }

    /**
     * An index at or past the length throws. A negative index is rejected inside hasElement, and a
     * hole reads as the null value.
     */
    public final Value getElement(int i) {
        if (i >= length()) {
            throw new IndexOutOfBoundsException(StringTable.StringDecoder.decode("", ""));
        } else if (!hasElement(i)) {
            return Value.NULL_VALUE;
        } else {
            Value value = (Value) this.elements.get(Integer.valueOf(i));
            return value != null ? value : Value.NULL_VALUE;
        }
    }

    /**
     * Emits the separator before each element, then deletes the leading one; null and empty values
     * add no text. With "," the elements 1, null, 3 build ",1,,3" and the result is "1,,3". An
     * empty map gives "" and skips the delete.
     */
    public final String join(String str) {
        if (str == null) {
            str = "";
        }
        StringBuilder sb = new StringBuilder();
        if (!this.elements.isEmpty()) {
            for (int i = 0; i < length(); i++) {
                Value element = getElement(i);
                sb.append(str);
                if (!(element instanceof NullValue) && !(element instanceof EmptyValue)) {
                    sb.append(element.toStringValue());
                }
            }
            sb.delete(0, str.length());
        }
        return sb.toString();
    }

    /**
     * Dense copy of indices 0 to length-1, where holes become the null value; the sort operation
     * relies on this.
     */
    public final List toList() {
        ArrayList arrayList = new ArrayList(length());
        for (int i = 0; i < length(); i++) {
            arrayList.add(getElement(i));
        }
        return arrayList;
    }

    /**
     * Removes index i and moves each later stored entry down by one. The map must not be empty,
     * since lastKey throws on an empty TreeMap, and an i outside 0 to lastKey changes nothing.
     */
    public final void removeAt(int i) {
        int intValue = ((Integer) this.elements.lastKey()).intValue();
        if (i <= intValue && i >= 0) {
            this.elements.remove(Integer.valueOf(i));
            // Removing the last index would shrink the length by more than one if the key below it
            // were a hole. A null value is stored at i-1 so the length drops by exactly one: keys
            // {0,2} minus 2 become {0,1}.
            if (i == intValue) {
                int i2 = i - 1;
                if (!this.elements.containsKey(Integer.valueOf(i2)) && i2 >= 0) {
                    this.elements.put(Integer.valueOf(i2), Value.NULL_VALUE);
                    return;
                }
                return;
            }
            // lastKey is re-read on every pass because each move changes it. Holes are left
            // unmoved, so for keys {0,1,2} removing 0 gives {0,1}.
            while (true) {
                i++;
                if (i <= ((Integer) this.elements.lastKey()).intValue()) {
                    Value value = (Value) this.elements.get(Integer.valueOf(i));
                    if (value != null) {
                        this.elements.put(Integer.valueOf(i - 1), value);
                        this.elements.remove(Integer.valueOf(i));
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Accepts indices from 0 to 32468. A negative index throws IndexOutOfBoundsException and a
     * larger one throws IllegalStateException. A null value deletes the key, which can shorten
     * length() when it was the last one.
     */
    @RequiresNonNull({"elements"})
    public final void setElement(int i, Value value) {
        if (i <= 32468) {
            if (i >= 0) {
                if (value == null) {
                    this.elements.remove(Integer.valueOf(i));
                } else {
                    this.elements.put(Integer.valueOf(i), value);
                }
            } else {
                throw new IndexOutOfBoundsException(androidx.appcompat.widget.c0_2.a("", "", new StringBuilder(), i));
            }
        } else {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
    }

    /**
     * The index must lie between 0 and the current lastKey, or it throws; the map must not be
     * empty, because lastKey is read first.
     */
    public final boolean hasElement(int i) {
        if (i < 0 || i > ((Integer) this.elements.lastKey()).intValue()) {
            throw new IndexOutOfBoundsException(androidx.appcompat.widget.c0_2.a("", "", new StringBuilder(), i));
        } else if (!this.elements.containsKey(Integer.valueOf(i))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores list entries at indices 0 to size-1; a null list gives an empty array, and a null
     * entry leaves a hole.
     */
    public ArrayValue(List list) {
        this();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                setElement(i, (Value) list.get(i));
            }
        }
    }

    /**
     * Joins the elements with a fixed separator taken from the string table.
     */
    @Override
    public final String toStringValue() {
        return join(StringTable.StringDecoder.decode("", ""));
    }

    /**
     * Truthy even when the array is empty.
     */
    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    /**
     * The reserved length name counts as present even though it is never stored in properties.
     */
    @Override
    public final boolean contains(String paramString) {
        return StringTable.StringDecoder.decode("", "").equals(paramString) || this.properties.containsKey(paramString);
    }

    /**
     * Only the element map feeds the hash, matching equals, which also ignores properties.
     */
    @Override
    public final int hashCode() {
        return this.elements.hashCode() * 31;
    }

    @Override
    public final Iterator iterator() {
        return new ExpressionIterator(this);
    }

    /**
     * Ascending stored indices only, so callers that loop with it never visit holes.
     */
    public final Iterator indexIterator() {
        return this.elements.keySet().iterator();
    }

    /**
     * Joins the elements with a fixed separator from the string table, just as toStringValue does.
     */
    @Override
    public final String toString() {
        return join(StringTable.StringDecoder.decode("", ""));
    }
}
