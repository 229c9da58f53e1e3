package app.expr;

import app.internal.BuilderParent;

public final class ListBuilder extends MessageBuilder<ListMessage, ListBuilder> implements MessageType {
  public final EventProto getItem() {
    return ((ListMessage) this.instance).getItem();
  }

  public final ListBuilder addItem(RecordBuilder value) {
    ensureMutable();
    ListMessage.addItem((ListMessage) this.instance, (EventProto) value.build());
    return this;
  }

  public ListBuilder() {
    super(ListMessage.getDefaultInstance());
  }

  public ListBuilder(BuilderParent parent) {
    super(ListMessage.getDefaultInstance());
  }
}
