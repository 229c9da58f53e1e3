/*
 * Accumulates an EventParam through chained calls. Every setter first calls ensureMutable, then
 * applies EventParam's static setter of the same name to the held instance, and returns this.
 * setKey and setIntValue therefore write the same fields and bits as setName and setLongValue.
 */
package app.expr;

import java.util.Collections;
import java.util.List;

/** Builds an event parameter: its name and one value, or nested parameters. */
public final class EventParamBuilder extends MessageBuilder implements UnknownFieldsHolder {
    public EventParamBuilder() {
        super(EventParam.getDefaultInstance());
    }

    public final EventParamBuilder setName(String value) {
        ensureMutable();
        EventParam.setName((EventParam) this.instance, value);
        return this;
    }

    public final EventParamBuilder setKey(String value) {
        ensureMutable();
        EventParam.setKey((EventParam) this.instance, value);
        return this;
    }

    public final EventParamBuilder setStringValue(String value) {
        ensureMutable();
        EventParam.setStringValue((EventParam) this.instance, value);
        return this;
    }

    public final EventParamBuilder setLongValue(long value) {
        ensureMutable();
        EventParam.setLongValue((EventParam) this.instance, value);
        return this;
    }

    public final EventParamBuilder setIntValue(long value) {
        ensureMutable();
        EventParam.setIntValue((EventParam) this.instance, value);
        return this;
    }

    public final EventParamBuilder mergeItem(EventParamBuilder item) {
        ensureMutable();
        // Calls build on item at this moment and appends the result as a nested parameter of the
        // held instance.
        EventParam.addParams((EventParam) this.instance, (EventParam) item.build());
        return this;
    }

    public final List getItemsList() {
        // Returns a read-only view of the list field as it stands now, so callers cannot append
        // except through mergeItem.
        return Collections.unmodifiableList(((EventParam) this.instance).getParamsList());
    }
}
