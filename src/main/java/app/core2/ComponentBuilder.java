/*
 * Collects the parts of a media component through chained setters and public fields, then
 * assembles them with fresh event-bus, clock, network and crypto modules. Build checks the holder,
 * request record, callback and listener, while the request and response are passed through
 * unchecked.
 */
package app.core2;

public final class ComponentBuilder implements ResultBuilder {
  public TagSetter adInfoRequest;
  public Placeholder2 zoneSource;
  public Holder holder;
  public ConfigHolder requestRecord;
  public AppContext callback;
  public AdListener adListener;
  public final AdsRuntimeConfig config;

  public ComponentBuilder(AdsRuntimeConfig config) {
    this.config = config;
  }

  @Override
  public final ResultBuilder withResponse(Placeholder2 zoneSource) {
    this.zoneSource = zoneSource;
    return this;
  }

  @Override
  public final ResultBuilder withRequest(TagSetter adInfoRequest) {
    this.adInfoRequest = adInfoRequest;
    return this;
  }

  @Override
  public final MediaComponentFactory build() {
    CodecUtil.checkInstance(this.holder, Holder.class);
    CodecUtil.checkInstance(this.requestRecord, ConfigHolder.class);
    CodecUtil.checkInstance(this.callback, AppContext.class);
    CodecUtil.checkInstance(this.adListener, AdListener.class);
    // Every build creates new module instances, so components from one builder share only the
    // config and the parts that were set.
    return new AppComponent(this.config, this.adListener, this.callback, new EventBusModule(), new ClockModule(), new NetworkModule(),
            new CryptoKeyFactory(), this.holder, this.requestRecord, this.adInfoRequest, this.zoneSource);
  }
}
