package app.core2;

import app.text.MessageBuilder;

public final class CallableTask extends ChainingFuture {
    @Override
	public final Object applyFunction(Object entry, Object data) throws Exception {
        ResponseParser2 adapterEntry = (ResponseParser2)entry;
        ListenableFuture resultFuture = adapterEntry.parse(data);
        Preconditions.checkNotNullWithFormat(resultFuture, MessageBuilder.build("", ""), adapterEntry);
        return resultFuture;
    }

	@Override
	public final void setResult(Object result) {
		setFuture((ListenableFuture)result);
	}

    public CallableTask(ListenableFuture asyncTask, ResponseParser2 adapterTask) {
        super(asyncTask, adapterTask);
    }
}
