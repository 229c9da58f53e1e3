/*
 * Interpreter object that holds template helper functions as named properties and keeps the given
 * TemplateContext; the constructor fills the inherited property map, and calling the object itself
 * returns NULL_VALUE.
 */
package app.expr;

import app.core2.TemplateContext;
import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.List;

public final class TemplateFunctions extends AbstractObject
{
    public final TemplateContext config;

    public TemplateFunctions(TemplateContext templateContext) {
        super(StringDecoder.decode("", ""));

        this.config = templateContext;

        HashMap properties = this.properties;
        // The three NativeFunction instances all take this object and differ only in their two
        // flags: (false, true), (true, true), (false, false).
        NativeFunction nativeFunction = new NativeFunction(this, false, true);
        String name2 = StringDecoder.decode("", "");
        properties.put(name2, nativeFunction);

        properties = this.properties;
        StringDecoder.decode("", "");
        IdentityFunction identityFunction = new IdentityFunction();
        name2 = StringDecoder.decode("", "");
        properties.put(name2, identityFunction);

        HashMap properties2 = this.properties;
        String name3 = StringDecoder.decode("", "");
        // The name looked up must already be in the map with an AbstractObject as its value, so
        // this step depends on the puts above; the new NativeFunction goes inside that object, not
        // at the top level.
        AbstractObject abstractObject = (AbstractObject)properties2.get(name3);
        NativeFunction nativeFunction2 = new NativeFunction(this, true, true);
        name3 = StringDecoder.decode("", "");
        abstractObject.put(name3, nativeFunction2);

        properties2 = this.properties;
        StringDecoder.decode("", "");
        ListFunction listFunction = new ListFunction();
        name3 = StringDecoder.decode("", "");
        properties2.put(name3, listFunction);

        properties2 = this.properties;
        name3 = StringDecoder.decode("", "");
        // Same pattern as above: a property is fetched back by name and gets a NativeFunction
        // added inside it.
        abstractObject = (AbstractObject)properties2.get(name3);
        nativeFunction2 = new NativeFunction(this, false, false);
        name3 = StringDecoder.decode("", "");
        abstractObject.put(name3, nativeFunction2);
    }

    @Override
    public final Value call(Scope2 scope, List<Value> list) {
        Value nullValue = Value.NULL_VALUE;
        return nullValue;
    }
}
