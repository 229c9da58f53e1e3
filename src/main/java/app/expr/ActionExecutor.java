/*
 * Executes scripted action plans and change-detecting handlers on one ScriptEngine. The
 * constructor creates the engine, a child of its global scope, a Snapshot and a CallbackRegistry,
 * and registers two callables that hold this executor. execute rebuilds the scope and calls the
 * function bound to each plan name once per item. evaluate runs the registry's handlers in a child
 * of whatever scope the last execute left and reports whether anything changed. Any Throwable in
 * either method is rethrown as ExpressionException.
 */
package app.expr;

import app.core2.PairedCallable;
import app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActionExecutor {
    public final Snapshot context;
    public final ScriptEngine engine;
    public final CallbackRegistry queue;
    public Scope2 state;

    public ActionExecutor() {
        this.engine = new ScriptEngine();
        this.state = this.engine.globalScope.createChild();
        this.context = new Snapshot();
        this.queue = new CallbackRegistry();
        this.engine.functions.register(StringDecoder.decode("", ""), new PairedCallable(this, 1));
        this.engine.functions.register(StringDecoder.decode("", ""), new ValueCallable(this));
    }

    public final void execute(EmptyMessage actions) throws ExpressionException {
        try {
            // A new child scope is made on every call, so bindings from an earlier run are no
            // longer reachable through state.
            this.state = this.engine.globalScope.createChild();
            List arguments = actions.getArguments();
            // A KeyedValue result from the argument items aborts the run before any plan is
            // called.
            if(this.engine.evaluate(this.state, (ItemType[]) arguments.toArray(new ItemType[0])) instanceof KeyedValue) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }

            for(NamedListMessage plan : (List<NamedListMessage>) actions.getBody().getItemsList()) {
                List items = plan.getItemsList();
                String fn = plan.getName();
                for(ItemType item : (List<ItemType>) items) {
                    Value arg = this.engine.evaluate(this.state, item);
                    if(!(arg instanceof MapValue)) {
                        throw new IllegalArgumentException(StringDecoder.decode("", ""));
                    }

                    Scope2 scope = this.state;
                    AbstractObject fnValue;
                    // An unbound name and a name bound to something other than an AbstractObject
                    // both throw IllegalStateException with the function name appended.
                    if(!scope.hasVariable(fn)) {
                        fnValue = null;
                    }
                    else {
                        Value variable = scope.lookup(fn);
                        if(!(variable instanceof AbstractObject)) {
                            throw new IllegalStateException(StringDecoder.decode("", "").concat(String.valueOf(fn)));
                        }
                        fnValue = (AbstractObject) variable;
                    }

                    if(fnValue == null) {
                        throw new IllegalStateException(StringDecoder.decode("", "").concat(String.valueOf(fn)));
                    }

                    // Each MapValue item is passed on its own, as a one-element argument list.
                    fnValue.call(this.state, Collections.singletonList(arg));
                }
            }

            return;
        }
        catch(Throwable v7) {
            throw new ExpressionException(v7);
        }
    }

    public final boolean evaluate(ApiKey document) throws ExpressionException {
        try {
            this.context.current = document;
            // The clone is taken before the handlers run, so edits they make in place to current
            // show up in the equality check below.
            this.context.previous = ((ApiKey)document.clone());
            this.context.history.clear();
            this.engine.globalScope.assign(StringDecoder.decode("", ""), new NumberValue(0.0));
            this.queue.runHandlers(this.state.createChild(), this.context);
            // An unchanged document with one history entry still returns true.
            return !this.context.previous.equals(this.context.current) || !this.context.history.isEmpty() ? true : false;
        }
        catch(Throwable v1) {
            throw new ExpressionException(v1);
        }
    }

    public final void registerHandler(String name, Callable handler) {
        this.engine.functions.register(name, handler);
    }
}
