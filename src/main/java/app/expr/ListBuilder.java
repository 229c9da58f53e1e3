/*
 * Builder for ListMessage that appends built EventProto items and reads back the first one. Each
 * add first ensures the builder's instance is mutable.
 */
package app.expr;


public final class ListBuilder extends MessageBuilder implements UnknownFieldsHolder {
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

  /**
   * The ConstructorMarker argument is ignored.
   */
  public ListBuilder(ConstructorMarker parent) {
    super(ListMessage.getDefaultInstance());
  }
}
