/*
 * IOException raised for parse failures. Its static factories each build an instance with a
 * decoded message. The sizeLimitExceeded flag is read by ProtoMessage2.parseFrom to decide whether
 * to rewrap.
 */
package app.core2;

import java.io.IOException;

import strings.MessageBuilder;

/**
 * Thrown when a data packet cannot be parsed in its entirety.
 */

public class InvalidProtocolException extends IOException {
	/**
	 * Defaults to false, and nothing here sets it.
	 */
	public boolean sizeLimitExceeded;

	public InvalidProtocolException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Reuses the cause's message and keeps the cause. The new instance starts with
	 * sizeLimitExceeded false.
	 */
	public InvalidProtocolException(IOException cause) {
		super(cause.getMessage(), cause);
	}

	/**
	 * Returns a ProtoBuilderError rather than an InvalidProtocolException.
	 */
	public static ProtoBuilderError createBuilderError() {
		MessageBuilder.decode("", "");
		return new ProtoBuilderError();
	}

	public static InvalidProtocolException createInvalidUtf8Error() {
		return new InvalidProtocolException(MessageBuilder.decode("", ""));
	}

	public static InvalidProtocolException createTruncatedError() {
		return new InvalidProtocolException(MessageBuilder.decode("", ""));
	}

	public static InvalidProtocolException createNegativeSizeError() {
		return new InvalidProtocolException(MessageBuilder.decode("", ""));
	}

	public static InvalidProtocolException createRecursionError() {
		return new InvalidProtocolException(MessageBuilder.decode("", ""));
	}

	public static InvalidProtocolException createInvalidTagError() {
		return new InvalidProtocolException(MessageBuilder.decode("", ""));
	}

	public static InvalidProtocolException createMalformedError() {
		return new InvalidProtocolException(MessageBuilder.decode("", ""));
	}

	public static InvalidProtocolException createSizeLimitError() {
		return new InvalidProtocolException(MessageBuilder.decode("", ""));
	}
}
