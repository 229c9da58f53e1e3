/*
 * Calls a reflectively looked-up static method with the loader's context and records its boolean
 * answer as a status on the shared message builder: 2 for true and 1 for false. An exception
 * thrown by the invoked method is recorded as a separate status.
 */
package app.core2;

import java.lang.reflect.InvocationTargetException;

public final class ConsentStatusExecutor extends ReflectiveSettingTask
{
	public ConsentStatusExecutor(RemoteDexLoader loader, AdInfoBuilder taskContext, int i)
	{
		super(loader, StringTable.StringDecoder.decode("", ""),
				StringTable.StringDecoder.decode("", ""), taskContext, i, 73);
	}

	@Override
	public final void collect() throws IllegalAccessException, InvocationTargetException {
		try {
			boolean booleanValue = ((Boolean) this.method.invoke(null, loader.context)).booleanValue();
			MessageBuilder builder = this.builder;
			int status = true == booleanValue ? 2 : 1;
			// The builder is locked so that no other writer can interleave between the copy and
			// the status set.
			synchronized (builder) {
				builder.ensureOwnCopy();
				AdInfo.setStatus((AdInfo) builder.message, status);
			}
		}
		catch (InvocationTargetException e) {
			// a failing reflective call is recorded as status 3
			MessageBuilder builder = this.builder;
			synchronized (builder) {
				builder.ensureOwnCopy();
				AdInfo.setStatus((AdInfo) builder.message, 3);
			}
		}
	}
}
