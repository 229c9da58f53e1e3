/*
 * A builder that starts from the default SessionSettingsMessage; both constructors behave alike
 * and the marker argument is ignored.
 */
package app.core2;

public final class DefaultProtoMessage2 extends MessageBuilder implements ProtoMessageOrBuilder {

	public DefaultProtoMessage2(ConstructionMarker3 marker) {
		super(SessionSettingsMessage.getDefaultInstance());
	}

	public DefaultProtoMessage2() {
		super(SessionSettingsMessage.getDefaultInstance());
	}
}
