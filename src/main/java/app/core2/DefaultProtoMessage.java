/*
 * A builder that starts from the default SettingsMessage; both constructors do the same and ignore
 * the marker.
 */
package app.core2;

public final class DefaultProtoMessage extends MessageBuilder implements ProtoMessageOrBuilder {

	public DefaultProtoMessage(ConstructionMarker marker) {
		super(SettingsMessage.getDefaultInstance());
	}

	public DefaultProtoMessage() {
		super(SettingsMessage.getDefaultInstance());
	}
}
