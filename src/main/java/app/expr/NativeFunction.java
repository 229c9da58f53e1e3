/*
 * Script log call: evaluates each argument in the calling scope, turns it into text, and hands the
 * texts to the owner's config log with this function's warning and recorded flags.
 */
package app.expr;

import java.util.ArrayList;
import java.util.List;

/** A log function of the script logger (TemplateFunctions): hands its evaluated arguments to the logger's context. */
public final class NativeFunction extends AbstractObject {
    public final TemplateFunctions owner;
    public final boolean warning;
    public final boolean recorded;

    public NativeFunction(TemplateFunctions owner, boolean warning, boolean recorded) {
        super(StringTable.StringDecoder.decode("", ""));
        this.owner = owner;
        this.warning = warning;
        this.recorded = recorded;
    }

    @Override
    public final Value call(Scope2 scope, List args) {
        List<String> texts = new ArrayList<>();
        for (Object arg : args) {
            texts.add(scope.evaluateValue((Value) arg).toStringValue());
        }
        // remove(0) also takes the message out of texts, so only the later arguments go on as
        // extras; with no arguments the message is empty and the list is empty.
        String message = texts.isEmpty() ? "" : texts.remove(0);
        this.owner.config.log(this.warning, this.recorded, message, texts);
        return Value.NULL_VALUE;
    }
}
