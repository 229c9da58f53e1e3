/*
 * Provider whose kind decides what get builds. Kind 0 builds a SessionRecord from the first
 * supplier's AdConfig, a fresh random UUID, a built label, an empty JSON object and true. Any
 * other kind builds a RecordTimeSource from the values of both suppliers.
 */
package app.core2;

import java.util.UUID;

import org.json.JSONObject;

import ads.webview.AdServices;
import app.text.MessageBuilder;
import app.util.WebUtils;

public final class LazyCreator implements Provider3 {
  public final int kind;
  public final Supplier primarySupplier;
  public final Supplier secondarySupplier;

  public LazyCreator(Supplier primarySupplier, Supplier secondarySupplier, int kind) {
    this.kind = kind;
    this.primarySupplier = primarySupplier;
    this.secondarySupplier = secondarySupplier;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0: {
        AdConfig adConfig = ((ValueSupplier5) primarySupplier).getValue();
        WebUtils webUtils = AdServices.instance.webUtils;
        // A new random id is drawn on every call, so each get for kind 0 returns a distinct
        // record.
        String id = UUID.randomUUID().toString();
        JSONObject object = new JSONObject();
        String label = MessageBuilder.build("", "");
        return new SessionRecord(id, adConfig, label, object, true);
      }
      default:
        return new RecordTimeSource(((AdsContainerSupplier) primarySupplier).get(),
            (StorageRepository) secondarySupplier.get());
    }
  }
}
