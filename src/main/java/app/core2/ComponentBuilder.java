package app.core2;

public final class ComponentBuilder implements ResultBuilder {
  public AdInfoRequest adInfoRequest;
  public ZoneSource zoneSource;
  public Holder holder;
  public RequestRecord requestRecord;
  public Callback2 callback;
  public AdListener adListener;
  public final AdsRuntimeConfig config;

  public ComponentBuilder(AdsRuntimeConfig config) {
    this.config = config;
  }

  @Override
  public final ResultBuilder setZoneSource(ZoneSource zoneSource) {
    this.zoneSource = zoneSource;
    return this;
  }

  @Override
  public final ResultBuilder setAdInfoRequest(AdInfoRequest adInfoRequest) {
    this.adInfoRequest = adInfoRequest;
    return this;
  }

  @Override
  public final RequestComponent build() {
    BuilderChecks.checkNotNull(this.holder, Holder.class);
    BuilderChecks.checkNotNull(this.requestRecord, RequestRecord.class);
    BuilderChecks.checkNotNull(this.callback, Callback2.class);
    BuilderChecks.checkNotNull(this.adListener, AdListener.class);
    return new AppComponent(this.config, this.adListener, this.callback, new TimeProvider2(), new ClockImpl(), new Provider2(),
            new CryptoKeyFactory(), this.holder, this.requestRecord, this.adInfoRequest, this.zoneSource);
  }
}
