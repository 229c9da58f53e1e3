/*
 * Builder over an EventBundleData instance. Each mutator calls ensureMutable, hands this.instance
 * to a static EventBundleData writer and returns this for chaining, while the getters read the
 * same instance. Both constructors start from EventBundleData's default instance.
 */
package app.expr;


import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends MessageBuilder
    implements UnknownFieldsHolder {

  public final ItemListBuilder mergeItem(EventParamBuilder itemBuilder) {
    // ensureMutable runs before this.instance is read, so any replacement it makes is the object
    // that receives the write; the other setters follow the same order.
    this.ensureMutable();
    // The item builder is built here, and the resulting EventParam is added to the bundle's items.
    EventBundleData.addItem((EventBundleData) this.instance, (EventParam) itemBuilder.build());
    return this;
  }

  public final ItemListBuilder setId(int id) {
    this.ensureMutable();
    EventBundleData.setId((EventBundleData) this.instance, id);
    return this;
  }

  public final ItemListBuilder setName(String name) {
    this.ensureMutable();
    EventBundleData.setName((EventBundleData) this.instance, name);
    return this;
  }

  public final ItemListBuilder setItem(int index, EventParam item) {
    this.ensureMutable();
    EventBundleData.setItem((EventBundleData) this.instance, index, item);
    return this;
  }

  public final ItemListBuilder removeItem(int index) {
    this.ensureMutable();
    EventBundleData.removeItem((EventBundleData) this.instance, index);
    return this;
  }

  public final List getItemsList() {
    // Callers get a read-only view and cannot change the items through it; they must use the
    // setters.
    return Collections.unmodifiableList(((EventBundleData) this.instance).getItemList());
  }

  /**
   * The marker argument is not used, so this behaves like the no-argument constructor.
   */
  public ItemListBuilder(ConstructorMarker marker) {
    super(EventBundleData.getDefaultInstance());
  }

  public final int getCount() {
    return ((EventBundleData) this.instance).getCount();
  }

  public final long getStartTime() {
    return ((EventBundleData) this.instance).getStartTime();
  }

  public final long getEndTime() {
    return ((EventBundleData) this.instance).getEndTime();
  }

  public final EventParam getItem(int index) {
    return ((EventBundleData) this.instance).getItem(index);
  }

  public final String getName() {
    return ((EventBundleData) this.instance).getName();
  }

  public ItemListBuilder() {
    super(EventBundleData.getDefaultInstance());
  }

}
