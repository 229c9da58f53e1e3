/*
 * A builder that starts from the default EmptyRequestMessage; both constructors behave alike and
 * the marker is ignored.
 */
package app.core2;

public final class EmptyRequestProto extends MessageBuilder implements ProtoMessageOrBuilder {

  public EmptyRequestProto(ConstructionMarker2 marker) {
    super(EmptyRequestMessage.getDefaultInstance());
  }

  public EmptyRequestProto() {
    super(EmptyRequestMessage.getDefaultInstance());
  }
}
