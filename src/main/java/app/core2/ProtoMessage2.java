/*
 * Message with a repeated list of ProtoSettings2 items and an int flags field. parseFrom creates a
 * mutable instance from the default one and merges the stream into it with the Schema from
 * SchemaRegistry. It then makes the instance immutable and checks that it is initialized. The item
 * list starts as the shared EMPTY list and is replaced by a mutable copy before an add when
 * needed. dynamicMethod answers numbered queries, such as making new instances or builders.
 */
package app.core2;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import strings.MessageBuilder;

public final class ProtoMessage2 extends ProtoBase implements DescriptorSource {
	public static ProtoMessage2 parseFrom(InputStream input, ExtensionRegistry extensionRegistry) throws IOException {
		final StreamReader2 reader = new StreamReader2(input);
		final ProtoBase createdMessage = DEFAULT_INSTANCE.newMutableInstance();
		try {
			Schema schema = SchemaRegistry.INSTANCE.schemaFor(createdMessage.getClass());
			schema.mergeFrom(createdMessage, CodedReader.forInput(reader), extensionRegistry);
			schema.makeImmutable(createdMessage);
		} catch (InvalidProtocolException e) {
			if (e.sizeLimitExceeded) {
				throw new InvalidProtocolException(e);
			} else {
				throw e;
			}
		} catch (UninitializedMessageException e) {
			throw e.asInvalidProtocolException();
		} catch (IOException e) {
			// An IOException caused by an InvalidProtocolException is unwrapped, and any other
			// IOException is wrapped.
			if (e.getCause() instanceof InvalidProtocolException) {
				throw (InvalidProtocolException)e.getCause();
			} else {
				throw new InvalidProtocolException(e);
			}
		} catch (RuntimeException e) {
			// A RuntimeException is unwrapped only when its cause is an InvalidProtocolException,
			// and is otherwise rethrown unchanged.
			if (e.getCause() instanceof InvalidProtocolException) {
				throw (InvalidProtocolException)e.getCause();
			} else {
				throw e;
			}
		}
		// Runs after a successful merge, so a message lacking required content fails here instead.
		ProtoBase.checkInitialized(createdMessage);
		return (ProtoMessage2)createdMessage;
	}

	public static ProtoMessage2 parseFromBytes(byte[] data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
		// Parses the whole array, from offset zero for data.length bytes, and then applies the
		// same initialization check.
		final ProtoBase createdMessage = ProtoBase.parsePartialFrom(ProtoMessage2.DEFAULT_INSTANCE, data, data.length, extensionRegistry);
		ProtoBase.checkInitialized(createdMessage);
		return (ProtoMessage2)createdMessage;
	}

	private MutableListContract items;
	private int flags;

	public static void addItem(ProtoMessage2 message, ProtoSettings2 item) {
		MutableListContract items = message.items;
		// When the current list is not mutable, such as the shared EMPTY list, a mutable copy
		// replaces it first. The add then never touches that list.
		if (!items.isMutable()) {
			message.items = ProtoBase.mutableCopy(items);
		}
		message.items.add(item);
	}

	public static ProtoMessage2 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public final List getItemsList() {
		return this.items;
	}

	public final int getItemsCount() {
		return this.items.size();
	}

	public static void setFlags(ProtoMessage2 message, int value) {
		message.flags = value;
	}

	public final int getFlags() {
		return this.flags;
	}

	@Override
	public final Object dynamicMethod(int method, Object param1) {
		// Cases are shifted by one. Method 1 returns byte 1, method 2 returns null, method 3
		// returns MessageInfo, method 4 a new message, method 5 a new builder and method 6 the
		// default instance. Any other method returns null.
		switch (method - 1) {
		case 0:
			return (byte) 1;
		case 1:
			return null;
		case 2: {
			// Two decoded field names and the item class describe the message layout to
			// MessageInfo.
			Object[] objects = {MessageBuilder.decode("", ""), MessageBuilder.decode("", ""), ProtoSettings2.class};
			return new MessageInfo(DEFAULT_INSTANCE, "", objects);
		}
		case 3:
			return new ProtoMessage2();
		case 4:
			return new DefaultServiceStubB(null);
		case 5:
			return DEFAULT_INSTANCE;
		default:
			return null;
		}
	}

	public static DefaultServiceStubB newBuilder() {
		return (DefaultServiceStubB) DEFAULT_INSTANCE.createBuilder();
	}

	private static final ProtoMessage2 DEFAULT_INSTANCE;
	static {
		// Registering the default instance at class load lets ProtoBase look it up by class.
		ProtoMessage2 messageSettings_1 = new ProtoMessage2();
		DEFAULT_INSTANCE = messageSettings_1;
		ProtoBase.registerDefaultInstance(ProtoMessage2.class, messageSettings_1);
	}

	{
		// Runs for every new instance, including DEFAULT_INSTANCE, so items is never null.
		items = EmptyProtoList.EMPTY;
	}
}
