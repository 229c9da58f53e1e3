/*
 * Script object value built on a class name and a mutable HashMap of properties. Its conversions
 * are fixed: it is always truthy, converts to NaN as a number and to its class name as a string.
 * Property reads, writes and key iteration all use the same map. Method calls go to
 * SharedDefaults.invokeFunction, except one reserved name. Equality and hashing look at className
 * alone.
 */
package app.expr;

import app.core2.SharedDefaults;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import stringtable.StringDecoder;

/**
 * 抽象对象基类
 *
 */
public abstract class AbstractObject implements Value, ObjectStore {
    public final String className;
    public final HashMap<String, Value> properties;
    
    /**
     * 构造函数
     * @param className 类名
     */
    public AbstractObject(String className) {
        this.className = className;
        this.properties = new HashMap<>();
    }
    
    @Override
    public final Boolean toBoolean() {
        return true;
    }
    
    @Override
    public final Double toDouble() {
        return Double.NaN;
    }
    
    @Override
    public final String toStringValue() {
        return this.className;
    }
    
    @Override
    public final Value getMember(String key) {
        // Because put never stores null, a present key always gives a non-null value here, and an
        // absent key gives Value.NULL_VALUE.
        return this.properties.containsKey(key)?
            this.properties.get(key)
                :
            Value.NULL_VALUE;
    }
    
    @Override
    public final void put(String key, Value value) {
        // Passing null deletes the key, so contains(key) is false afterward.
        if (value == null) {
            this.properties.remove(key);
        } else {
            this.properties.put(key, value);
        }
    }
    
    @Override
    public final boolean contains(String key) {
        return this.properties.containsKey(key);
    }
    
    @Override
    public final Iterator iterator2() {
        // Iteration walks the live key set of the properties map.
        return new StringIterator(this.properties.keySet().iterator());
    }
    
    /**
     * 调用方法（由子类实现）
     * @param scope 作用域
     * @param args 参数列表
     * @return 执行结果
     */
    public abstract Value call(Scope2 scope, List<Value> args);
    
    @Override
    public Value copy() {
        // Returns the same instance, so a copy shares its properties map with the original.
        return this;
    }
    
    @Override
    public final Value call(String methodName, Scope2 scope, List args) {
        // Only the one decoded method name is answered here, with the class name as a StringValue.
        // Every other name is dispatched with the name wrapped as a StringValue.
        if (StringDecoder.decode("", "").equals(methodName)) {
            return new StringValue(this.className);
        } else {
            Value method = SharedDefaults.invokeFunction(this, new StringValue(methodName), scope, args);
            return method;
        }
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AbstractObject)) return false;
        AbstractObject other = (AbstractObject) obj;
        // Objects with the same className are equal whatever their properties are. A null
        // className is equal only to the same instance.
        return (this.className != null)? this.className.equals(other.className) : false;
    }
    
    @Override
    public final int hashCode() {
        return (this.className != null)? this.className.hashCode() : 0;
    }
}
