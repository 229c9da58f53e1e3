/*
 * Chaining step whose function itself returns a future: applyFunction calls the function on the
 * input, insists the result is non-null, and setOutput makes this task follow that future.
 */
package app.core2;

import app.text.MessageBuilder;

public final class CallableTask extends ChainingFuture {
    @Override
	public final Object applyFunction(Object entry, Object data) throws Exception {
        Function adapterEntry = (Function)entry;
        ListenableFuture resultFuture = adapterEntry.apply(data);
        // A null future from the function fails here with a formatted message that names the
        // function.
        Preconditions.checkNotNullWithFormat(resultFuture, MessageBuilder.build("", ""), adapterEntry);
        return resultFuture;
    }

	@Override
	public final void setOutput(Object result) {
		setFuture((ListenableFuture)result);
	}

    public CallableTask(ListenableFuture asyncTask, Function adapterTask) {
        super(asyncTask, adapterTask);
    }
}
