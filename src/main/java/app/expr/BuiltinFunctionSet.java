/*
 * Implements a fixed set of built-in expression operations. The constructor registers thirteen
 * BuiltinFunction entries in the inherited functions list, and evaluate sends each call by name to
 * a matching branch. Every branch evaluates its raw argument Values through the given Scope2
 * itself, so each branch decides when and in what order its arguments are evaluated. Several
 * branches read or write Scope2 variables and its readOnlyNames map. Bad argument types or counts
 * raise IllegalArgumentException; misuse of KeyedValue or of the shared null and empty-list values
 * raises IllegalStateException.
 */
package app.expr;

import app.text.StringDecoder;
import java.util.List;

public final class BuiltinFunctionSet extends BaseFunctionSet
{

    public BuiltinFunctionSet()
    {
        functions.add(BuiltinFunction.ASSIGN);
        functions.add(BuiltinFunction.CONST);
        functions.add(BuiltinFunction.ARRAY_LITERAL);
        functions.add(BuiltinFunction.MAP_LITERAL);
        functions.add(BuiltinFunction.BLOCK);
        functions.add(BuiltinFunction.LOOKUP);
        functions.add(BuiltinFunction.GET_PROPERTY);
        functions.add(BuiltinFunction.GET_INDEX);
        functions.add(BuiltinFunction.EMPTY_ARRAY);
        functions.add(BuiltinFunction.SET);
        functions.add(BuiltinFunction.TYPEOF);
        functions.add(BuiltinFunction.NULL_FUNC);
        functions.add(BuiltinFunction.VALIDATE);
    }

    @Override
    public final Value evaluate(String name, Scope2 scope2, List list)
    {
        BuiltinFunction unknownFunction = BuiltinFunction.UNKNOWN;
        int index = 0;
        String message;
        String typeName;
        Value target;
        Value key;
        Value result;
        // The switch keys on the ordinal of the constant that lookupType returns, so reordering
        // that enum changes which branch runs.
        switch(ValueConverter.lookupType(name).ordinal())
        {
        default:
            throwUnsupported(name);
            // Reached only if throwUnsupported returns normally; it stops the default branch from
            // leaving the switch without a result.
            throw new IllegalStateException();

        case 49: // '1'
            // Takes no arguments and returns the shared EMPTY_LIST instance, which the SET branch
            // refuses to write into.
            ValueConverter.checkArgCount(BuiltinFunction.EMPTY_ARRAY.name(), 0, list);
            return Value.EMPTY_LIST;

        case 3: // '\003'
            // The first argument is evaluated to get the variable name, and the result must be a
            // StringValue.
            target = scope2.evaluateValue((Value)android.support.v4.media.session.c_2.b(BuiltinFunction.ASSIGN, 2, list, 0));
            if(!(target instanceof StringValue))
            {
                message = StringDecoder.decode("", "");
                Object args[] = new Object[1];
                args[0] = target.getClass().getCanonicalName();
                throw new IllegalArgumentException(String.format(message, args));
            }
            // Only an existing variable may be assigned, so ASSIGN never creates one; the value
            // argument is not evaluated when this check fails.
            if(!scope2.hasVariable(target.toStringValue()))
            {
                message = StringDecoder.decode("", "");
                Object args[] = new Object[1];
                args[0] = target.toStringValue();
                throw new IllegalArgumentException(String.format(message, args));
            }
            // The evaluated value, not the raw argument, is both stored and returned, so an
            // assignment can sit inside a larger expression.
            result = scope2.evaluateValue((Value)list.get(1));
            scope2.assign(target.toStringValue(), result);
            return result;

        case 24: // '\030'
            // At least one argument is required, so the result is always the last argument's
            // value; with three arguments they are evaluated 0, 1, 2 and the third result is
            // returned.
            ValueConverter.checkMinArgs(BuiltinFunction.BLOCK.name(), 1, list);
            result = Value.NULL_VALUE;
            for(; index < list.size(); index++)
            {
                result = scope2.evaluateValue((Value)list.get(index));
                // A KeyedValue from any statement aborts the block, including statements before
                // the last one.
                if(result instanceof KeyedValue)
                {
                    throw new IllegalStateException(StringDecoder.decode("", ""));
                }
            }

            return result;

        case 62: // '>'
            target = scope2.evaluateValue((Value)android.support.v4.media.session.c_2.b(BuiltinFunction.TYPEOF, 1, list, 0));
            // The instanceof checks run in this order and the first match picks the type name; any
            // class not listed falls to the final else.
            if(target instanceof NullValue)
            {
                typeName = StringDecoder.decode("", "");
            } else
            if(target instanceof BooleanValue)
            {
                typeName = StringDecoder.decode("", "");
            } else
            if(target instanceof NumberValue)
            {
                typeName = StringDecoder.decode("", "");
            } else
            if(target instanceof StringValue)
            {
                typeName = StringDecoder.decode("", "");
            } else
            if(target instanceof ClosureValue)
            {
                typeName = StringDecoder.decode("", "");
            } else
            if((target instanceof TemplateValue) || (target instanceof KeyedValue))
            {
                // TemplateValue and KeyedValue get no type name here and are rejected, with the
                // value put in the message.
                message = StringDecoder.decode("", "");
                Object args[] = new Object[1];
                args[0] = target;
                throw new IllegalArgumentException(String.format(message, args));
            } else
            {
                typeName = StringDecoder.decode("", "");
            }
            return new StringValue(typeName);

        case 63: // '?'
            // Takes no arguments and yields the shared NULL_VALUE.
            ValueConverter.checkArgCount(BuiltinFunction.NULL_FUNC.name(), 0, list);
            return Value.NULL_VALUE;

        case 64: // '@'
            ValueConverter.checkMinArgs(BuiltinFunction.VALIDATE.name(), 1, list);
            // Each argument is evaluated and checked in turn. Names before a non-string argument
            // have already been set to NULL_VALUE when the exception is thrown.
            for(Value argument : (List<Value>)list)
            {
                Value evaluated = scope2.evaluateValue(argument);
                if(!(evaluated instanceof StringValue))
                {
                    message = StringDecoder.decode("", "");
                    Object args[] = new Object[1];
                    args[0] = evaluated.getClass().getCanonicalName();
                    throw new IllegalArgumentException(String.format(message, args));
                }
                scope2.setValue(evaluated.toStringValue(), Value.NULL_VALUE);
            }
            return Value.NULL_VALUE;

        case 33: // '!'
            // The single argument is evaluated to a name, and the scope's lookup result is
            // returned unchanged.
            target = scope2.evaluateValue((Value)android.support.v4.media.session.c_2.b(BuiltinFunction.LOOKUP, 1, list, 0));
            if(!(target instanceof StringValue))
            {
                message = StringDecoder.decode("", "");
                Object args[] = new Object[1];
                args[0] = target.getClass().getCanonicalName();
                throw new IllegalArgumentException(String.format(message, args));
            }
            return scope2.lookup(target.toStringValue());

        case 14: // '\016'
            ValueConverter.checkMinArgs(BuiltinFunction.CONST.name(), 2, list);
            // Arguments come in name/value pairs, so an odd count such as 3 is rejected before
            // anything is evaluated.
            if(list.size() % 2 != 0)
            {
                message = StringDecoder.decode("", "");
                Object args[] = new Object[1];
                args[0] = Integer.valueOf(list.size());
                throw new IllegalArgumentException(String.format(message, args));
            }
            // With 4 arguments the loop visits i = 0 and i = 2: list[0] is bound to the value of
            // list[1], and list[2] to the value of list[3].
            for(int i = 0; i < list.size() - 1; i += 2)
            {
                key = scope2.evaluateValue((Value)list.get(i));
                if(!(key instanceof StringValue))
                {
                    message = StringDecoder.decode("", "");
                    Object args[] = new Object[1];
                    args[0] = key.getClass().getCanonicalName();
                    throw new IllegalArgumentException(String.format(message, args));
                }
                String constName = key.toStringValue();
                scope2.setValue(constName, scope2.evaluateValue((Value)list.get(i + 1)));
                // Each name goes into readOnlyNames after its value is stored, which marks it as a
                // constant.
                scope2.readOnlyNames.put(constName, Boolean.valueOf(true));
            }

            return Value.NULL_VALUE;

        case 35: // '#'
        case 36: // '$'
            // This branch serves two ordinals. Both the container and the key are evaluated before
            // any type check.
            target = scope2.evaluateValue((Value)android.support.v4.media.session.c_2.b(BuiltinFunction.GET_INDEX, 2, list, 0));
            key = scope2.evaluateValue((Value)list.get(1));
            if((target instanceof ArrayValue) && ValueConverter.isValidIndex(key))
            {
                // An array element is read only when isValidIndex accepts the key; the double
                // index is truncated by intValue.
                result = ((ArrayValue)target).getElement(key.toDouble().intValue());
            } else
            if(target instanceof ObjectStore)
            {
                result = ((ObjectStore)target).getMember(key.toStringValue());
            } else
            {
                if(target instanceof StringValue)
                {
                    // For a string target, a key equal to this decoded name yields the length. A
                    // valid index below the length yields a one-character string: target "abc"
                    // with key 1 gives "b", while key 3 falls through to NULL_VALUE.
                    if(StringDecoder.decode("", "").equals(key.toStringValue()))
                    {
                        return new NumberValue((double)target.toStringValue().length());
                    }
                    if(ValueConverter.isValidIndex(key) && key.toDouble() < (double)target.toStringValue().length())
                    {
                        return new StringValue(String.valueOf(target.toStringValue().charAt(key.toDouble().intValue())));
                    }
                }
                // Every other combination, including a string index out of range, reads as
                // NULL_VALUE instead of throwing.
                result = Value.NULL_VALUE;
            }
            return result;

        case 58: // ':'
            // The container, key and new value are all evaluated before the container is checked.
            target = scope2.evaluateValue((Value)android.support.v4.media.session.c_2.b(BuiltinFunction.SET, 3, list, 0));
            key = scope2.evaluateValue((Value)list.get(1));
            result = scope2.evaluateValue((Value)list.get(2));
            // The comparison is by identity, so only the shared NULL_VALUE and EMPTY_LIST
            // instances are refused; a fresh empty array from ARRAY_LITERAL is accepted.
            if(target != Value.NULL_VALUE && target != Value.EMPTY_LIST)
            {
                // Arrays accept only NumberValue keys, truncated to int, so 2.7 writes index 2. An
                // ObjectStore takes the key as a string. Any other target is left unchanged, yet
                // the value is still returned.
                if((target instanceof ArrayValue) && (key instanceof NumberValue))
                {
                    ((ArrayValue)target).setElement(key.toDouble().intValue(), result);
                } else
                if(target instanceof ObjectStore)
                {
                    ((ObjectStore)target).put(key.toStringValue(), result);
                }
                return result;
            }
            // The message is formatted with the key first and the target second.
            message = StringDecoder.decode("", "");
            throw new IllegalStateException(String.format(message, new Object[] {
                key.toStringValue(), target.toStringValue()
            }));

        case 17: // '\021'
            ArrayValue array;
            // Each call builds a new ArrayValue, even with no arguments, unlike the shared
            // EMPTY_LIST.
            if(list.isEmpty())
            {
                array = new ArrayValue();
            } else
            {
                array = new ArrayValue();
                for(Value element : (List<Value>)list)
                {
                    Value item = scope2.evaluateValue(element);
                    if(item instanceof KeyedValue)
                    {
                        throw new IllegalStateException(StringDecoder.decode("", ""));
                    }
                    // Elements are stored at 0, 1, 2 and so on in argument order; a KeyedValue
                    // element aborts the literal.
                    array.setElement(index, item);
                    index++;
                }
            }
            return array;

        case 18: // '\022'
            // No arguments give a fresh empty MapValue; otherwise the arguments must pair up as
            // key then value.
            if(list.isEmpty())
            {
                return new MapValue();
            }
            if(list.size() % 2 != 0)
            {
                message = StringDecoder.decode("", "");
                Object args[] = new Object[1];
                args[0] = Integer.valueOf(list.size());
                throw new IllegalArgumentException(String.format(message, args));
            }
            MapValue mapvalue = new MapValue();
            for(; index < list.size() - 1; index += 2)
            {
                Value entryKey = scope2.evaluateValue((Value)list.get(index));
                Value entryValue = scope2.evaluateValue((Value)list.get(index + 1));
                // Both halves of a pair are evaluated before either is checked for KeyedValue.
                if((entryKey instanceof KeyedValue) || (entryValue instanceof KeyedValue))
                {
                    throw new IllegalStateException(StringDecoder.decode("", ""));
                }
                // Keys are passed to put by their string form, so a number key and a string key
                // with the same text reach put as the same key.
                mapvalue.put(entryKey.toStringValue(), entryValue);
            }

            return mapvalue;
        }
    }
}
