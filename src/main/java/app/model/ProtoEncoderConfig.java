/*
 * Registers encoders for a family of nested ActionCallback record types with an encoder registry,
 * and defines those encoders as nested classes. configure casts its builder to EncoderRegistry,
 * then fetches each encoder's shared instance and registers it for two classes: one nested
 * ActionCallback type and one other class. Each encoder holds one HttpRequest descriptor per
 * field, built once when its class initializes. Its encode method casts the value and the context,
 * then passes every getter's result to the ObjectEncoderContext in a fixed order. Nested records
 * such as sessions, events and event details are passed whole, and their own types are among those
 * registered here.
 */
package app.model;

import app.http.HttpRequest;
import app.http.ObjectEncoder;
import app.http.ObjectEncoderContext;
import config.ApiKey;
import java.io.IOException;
import registry.EncoderRegistry;
import stringtable.StringDecoder;

/**
 * Holds only the registration logic; the encoders themselves keep no instance fields, so a single
 * instance of each can be shared by every caller and every registration.
 */
public final class ProtoEncoderConfig {

  /**
   * Shared configurator, assigned in the static block below when the class initializes. The public
   * constructor still allows further instances, but configure reads no instance state, so any
   * instance behaves the same.
   */
  public static final ProtoEncoderConfig INSTANCE;
  /**
   * The builder must be an EncoderRegistry at runtime, or the first cast throws ClassCastException
   * before anything is registered. The pairs are registered in a fixed sequence, one encoder at a
   * time. Any behaviour on a repeated call, such as a second registration for the same class, is
   * decided by the registry and not by this method.
   */
  public final void configure(ApiKey<?> builder){

    // Reading INSTANCE here makes Java initialize EightFieldEncoder if it has not run yet, so all
    // its field descriptors exist before the encoder can be handed to the registry. Every later
    // var line in this method does the same for its own encoder.
    var eightFieldEncoder = EightFieldEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.class,eightFieldEncoder);
    ((EncoderRegistry)builder).registerEncoder(BaseCookieHelper.class,eightFieldEncoder);
    // Session objects, which EightFieldEncoder passes whole under SESSION_FIELD, are mapped here
    // to ElevenFieldEncoder.
    var elevenFieldEncoder = ElevenFieldEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.class,elevenFieldEncoder);
    ((EncoderRegistry)builder).registerEncoder(ConsentSettings.class,elevenFieldEncoder);
    // Application, a type nested in Session, gets its own encoder. ElevenFieldEncoder passes
    // getApplication() as an object rather than flattening it.
    var sevenFieldEncoder = SevenFieldEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Application.class,sevenFieldEncoder);
    ((EncoderRegistry)builder).registerEncoder(AvcTables.class,sevenFieldEncoder);
    // The registration order below loosely follows the nesting of the ActionCallback types, from
    // session parts down to event frames and metrics. Each pair still stands alone, though, so the
    // order between pairs does not affect the result.
    var singleFieldItemEncoder = SingleFieldItemEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Application.Organization.class,singleFieldItemEncoder);
    ((EncoderRegistry)builder).registerEncoder(BitReader.class,singleFieldItemEncoder);
    var singleFieldFileEncoder = SingleFieldFileEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.KeyBase.class,singleFieldFileEncoder);
    ((EncoderRegistry)builder).registerEncoder(TextKey.class,singleFieldFileEncoder);
    var fourFieldDeviceEncoder = FourFieldDeviceEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.StatusBase.class,fourFieldDeviceEncoder);
    ((EncoderRegistry)builder).registerEncoder(StatusEntry.class,fourFieldDeviceEncoder);
    // Device values, which ElevenFieldEncoder passes whole under DEVICE_FIELD, are mapped here to
    // NineFieldEncoder.
    var nineFieldEncoder = NineFieldEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Device.class,nineFieldEncoder);
    ((EncoderRegistry)builder).registerEncoder(SqliteOpenHelper.class,nineFieldEncoder);
    // Event is registered with FiveFieldSessionEncoder, and its details type with
    // FiveFieldAppEncoder just below. That gives the two-level chain Session → Event →
    // EventDetails.
    var fiveFieldSessionEncoder = FiveFieldSessionEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Event.class,fiveFieldSessionEncoder);
    ((EncoderRegistry)builder).registerEncoder(MeasurementDatabase.class,fiveFieldSessionEncoder);
    var fiveFieldAppEncoder = FiveFieldAppEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Event.EventDetails.class,fiveFieldAppEncoder);
    ((EncoderRegistry)builder).registerEncoder(EventDetailsRecord.class,fiveFieldAppEncoder);
    var fiveFieldItemEncoder = FiveFieldItemEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Event.EventDetails.EventItem.class,fiveFieldItemEncoder);
    ((EncoderRegistry)builder).registerEncoder(SeekMap.class,fiveFieldItemEncoder);
    var threeFieldDetailEncoder = ThreeFieldDetailEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Event.EventDetails.EventItem.Signal.class,threeFieldDetailEncoder);
    ((EncoderRegistry)builder).registerEncoder(EventMetadataRecord.class,threeFieldDetailEncoder);
    var fiveFieldDetailEncoder = FiveFieldDetailEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Event.EventDetails.EventItem.Signal.Frame.class,fiveFieldDetailEncoder);
    ((EncoderRegistry)builder).registerEncoder(FrameRecord.class,fiveFieldDetailEncoder);
    var fiveFieldEncoder = FiveFieldEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Event.EventDetails.EventItem.Metrics.class,fiveFieldEncoder);
    ((EncoderRegistry)builder).registerEncoder(Checks.class,fiveFieldEncoder);
    // Report sits directly under ActionCallback rather than under Session, yet it is registered in
    // the middle of the session-related pairs. The position has no effect because each call stands
    // alone.
    var eightFieldReportEncoder = EightFieldReportEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Report.class,eightFieldReportEncoder);
    ((EncoderRegistry)builder).registerEncoder(ReportRecord.class,eightFieldReportEncoder);
    var threeFieldEncoder = ThreeFieldEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Event.EventDetails.EventItem.Thread.class,threeFieldEncoder);
    ((EncoderRegistry)builder).registerEncoder(ThreadRecord.class,threeFieldEncoder);
    var fourFieldEncoder = FourFieldEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Event.EventDetails.EventItem.Exception.class,fourFieldEncoder);
    ((EncoderRegistry)builder).registerEncoder(ApiCallback.class,fourFieldEncoder);
    var twoFieldEncoder = TwoFieldEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Header.class,twoFieldEncoder);
    ((EncoderRegistry)builder).registerEncoder(HeaderRecord.class,twoFieldEncoder);
    var sixFieldEncoder = SixFieldEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Event.Attributes.class,sixFieldEncoder);
    ((EncoderRegistry)builder).registerEncoder(AttributesRecord.class,sixFieldEncoder);
    var singleFieldEncoder = SingleFieldEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Session.Event.Value.class,singleFieldEncoder);
    ((EncoderRegistry)builder).registerEncoder(TextValue.class,singleFieldEncoder);
    // Item and its nested ItemPair come last. Their encoders each write just two values through
    // the generic add.
    var itemEncoder = ItemEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Item.class,itemEncoder);
    ((EncoderRegistry)builder).registerEncoder(AppConfig.class,itemEncoder);
    var itemPairEncoder = ItemPairEncoder.INSTANCE;
    ((EncoderRegistry)builder).registerEncoder(ActionCallback.Item.ItemPair.class,itemPairEncoder);
    ((EncoderRegistry)builder).registerEncoder(ConsentType.class,itemPairEncoder);
  }
  /**
   * Has no work to do; all state the class uses is static.
   */
  public ProtoEncoderConfig(){
  }
  static{
    // Runs once, on first use of the class, so INSTANCE is set before any caller can read it.
    INSTANCE=new ProtoEncoderConfig();
  }
  /**
   * Writes the top-level ActionCallback record as eight values: six scalar-looking getters, plus a
   * session and a payload handed over as objects. How those two objects are written is left to the
   * context.
   */
  public static final class EightFieldEncoder implements ObjectEncoder{
    public EightFieldEncoder(){
    }
    static{
      // INSTANCE is assigned before the descriptors. That order is harmless because the
      // constructor is empty and never reads them, and no outside code can call encode until class
      // initialization has finished.
      INSTANCE=new EightFieldEncoder();
      // Each descriptor is created once, from a decoded string passed to HttpRequest.fromUrl.
      // encode reuses these same objects on every call. The order in which fields reach the
      // context is set by the add calls in encode, not by the order of this block.
      VERSION_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      APP_ID_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      PLATFORM_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      INSTALL_ID_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      BUILD_VERSION_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      DISPLAY_VERSION_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      SESSION_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      PAYLOAD_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    /**
     * Requires value to be an ActionCallback and context to be an ObjectEncoderContext; otherwise
     * the casts throw ClassCastException before anything is written. Any IOException thrown by the
     * context propagates out unchanged, possibly after earlier fields have already been added.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException{
      ActionCallback callback=(ActionCallback)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.add(VERSION_FIELD,callback.getVersion());
      encoderContext.add(APP_ID_FIELD,callback.getAppId());
      // Platform is the only value here routed through addLong. The rest go through the generic
      // add overload, so the context handles this one field on its long-valued path.
      encoderContext.addLong(PLATFORM_FIELD,callback.getPlatform());
      encoderContext.add(INSTALL_ID_FIELD,callback.getInstallId());
      encoderContext.add(BUILD_VERSION_FIELD,callback.getBuildVersion());
      encoderContext.add(DISPLAY_VERSION_FIELD,callback.getDisplayVersion());
      // Passed as a whole object; the ActionCallback.Session type is registered with
      // ElevenFieldEncoder in configure.
      encoderContext.add(SESSION_FIELD,callback.getSession());
      encoderContext.add(PAYLOAD_FIELD,callback.getPayload());
    }
    /**
     * The shared encoder that configure hands to the registry for ActionCallback and its paired
     * class.
     */
    public static final EightFieldEncoder INSTANCE;
    /**
     * Field descriptors, one for each value encode writes. Each is final and is assigned only in
     * the static block above, which Java permits even though the declarations come after it.
     */
    public static final HttpRequest VERSION_FIELD;
    public static final HttpRequest APP_ID_FIELD;
    public static final HttpRequest PLATFORM_FIELD;
    public static final HttpRequest INSTALL_ID_FIELD;
    public static final HttpRequest BUILD_VERSION_FIELD;
    public static final HttpRequest DISPLAY_VERSION_FIELD;
    public static final HttpRequest SESSION_FIELD;
    public static final HttpRequest PAYLOAD_FIELD;
  }
  /**
   * Writes an ActionCallback.Report as eight values: timestamp, start time and end time through
   * addLong; pid, importance and flags through addInt; name and payload through the generic add.
   */
  public static final class EightFieldReportEncoder implements ObjectEncoder{
    public EightFieldReportEncoder(){
    }
    static{
      // Descriptors are fixed when the class initializes. That happens when configure first reads
      // INSTANCE, so nothing is built on a per-report basis.
      INSTANCE=new EightFieldReportEncoder();
      TIMESTAMP_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      NAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      START_TIME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      END_TIME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      PID_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      IMPORTANCE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      FLAGS_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      PAYLOAD_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be an ActionCallback.Report, or the cast throws ClassCastException. The
      // three long values are written first after the timestamp and name, and the three int values
      // follow in a block.
      ActionCallback.Report report=(ActionCallback.Report)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.addLong(TIMESTAMP_FIELD,report.getTimestamp());
      encoderContext.add(NAME_FIELD,report.getName());
      encoderContext.addLong(START_TIME_FIELD,report.getStartTime());
      encoderContext.addLong(END_TIME_FIELD,report.getEndTime());
      encoderContext.addInt(PID_FIELD,report.getPid());
      encoderContext.addInt(IMPORTANCE_FIELD,report.getImportance());
      encoderContext.addInt(FLAGS_FIELD,report.getFlags());
      // The payload is passed as an object, so how it is serialized depends on the context, not on
      // this encoder.
      encoderContext.add(PAYLOAD_FIELD,report.getPayload());
    }
    public static final EightFieldReportEncoder INSTANCE;
    public static final HttpRequest TIMESTAMP_FIELD;
    public static final HttpRequest NAME_FIELD;
    public static final HttpRequest START_TIME_FIELD;
    public static final HttpRequest END_TIME_FIELD;
    public static final HttpRequest PID_FIELD;
    public static final HttpRequest IMPORTANCE_FIELD;
    public static final HttpRequest FLAGS_FIELD;
    public static final HttpRequest PAYLOAD_FIELD;
  }
  /**
   * Writes an ActionCallback.Session as eleven values. They mix a string converted to bytes, int,
   * double and long values, and nested objects: application, operating system, device, events and
   * user.
   */
  public static final class ElevenFieldEncoder implements ObjectEncoder{
    public ElevenFieldEncoder(){
    }
    static{
      // Singleton first, then the eleven descriptors. Adding a session field means adding a
      // descriptor here, a declaration below and an add call in encode.
      INSTANCE=new ElevenFieldEncoder();
      GENERATOR_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      IDENTIFIER_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      STARTED_AT_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      APP_ID_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      ENDED_AT_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      APPLICATION_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      OPERATING_SYSTEM_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      DEVICE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      EVENTS_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      USER_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      CRASHED_AT_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be an ActionCallback.Session, or the cast throws ClassCastException.
      ActionCallback.Session session=(ActionCallback.Session)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.add(GENERATOR_FIELD,session.getGenerator());
      // The identifier is turned into bytes with ActionCallback.CHARSET before it is added. There
      // is no null check here, unlike the reason in FourFieldEncoder. A session whose
      // getIdentifier() returns null therefore makes getBytes throw NullPointerException, and
      // nothing after this line is written.
      encoderContext.add(IDENTIFIER_FIELD,session.getIdentifier().getBytes(ActionCallback.CHARSET));
      // startedAt goes through addInt, endedAt through addDouble and crashedAt through addLong.
      // Each of the three times reaches the context on a different typed path.
      encoderContext.addInt(STARTED_AT_FIELD,session.getStartedAt());
      encoderContext.add(APP_ID_FIELD,session.getAppId());
      encoderContext.addDouble(ENDED_AT_FIELD,session.getEndedAt());
      // Application, operating system, device, events and user are each passed whole. The
      // Application, Device and Event types have their own encoders registered in configure.
      encoderContext.add(APPLICATION_FIELD,session.getApplication());
      encoderContext.add(OPERATING_SYSTEM_FIELD,session.getOperatingSystem());
      encoderContext.add(DEVICE_FIELD,session.getDevice());
      encoderContext.add(EVENTS_FIELD,session.getEvents());
      encoderContext.add(USER_FIELD,session.getUser());
      encoderContext.addLong(CRASHED_AT_FIELD,session.getCrashedAt());
    }
    public static final ElevenFieldEncoder INSTANCE;
    public static final HttpRequest GENERATOR_FIELD;
    public static final HttpRequest IDENTIFIER_FIELD;
    public static final HttpRequest STARTED_AT_FIELD;
    public static final HttpRequest APP_ID_FIELD;
    public static final HttpRequest ENDED_AT_FIELD;
    public static final HttpRequest APPLICATION_FIELD;
    public static final HttpRequest OPERATING_SYSTEM_FIELD;
    public static final HttpRequest DEVICE_FIELD;
    public static final HttpRequest EVENTS_FIELD;
    public static final HttpRequest USER_FIELD;
    public static final HttpRequest CRASHED_AT_FIELD;
  }
  /**
   * Writes an ActionCallback.Session.Application as seven values. Every value goes through the
   * generic add, with no typed overloads.
   */
  public static final class SevenFieldEncoder implements ObjectEncoder{
    public SevenFieldEncoder(){
    }
    static{
      INSTANCE=new SevenFieldEncoder();
      BUNDLE_ID_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      VERSION_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      NAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      INSTALL_UUID_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      DEVELOPER_ID_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      CODENAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      BUILD_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be an Application, or the cast throws ClassCastException; the context must
      // be an ObjectEncoderContext.
      ActionCallback.Session.Application application=(ActionCallback.Session.Application)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.add(BUNDLE_ID_FIELD,application.getBundleId());
      encoderContext.add(VERSION_FIELD,application.getVersion());
      encoderContext.add(NAME_FIELD,application.getName());
      encoderContext.add(INSTALL_UUID_FIELD,application.getInstallUuid());
      encoderContext.add(DEVELOPER_ID_FIELD,application.getDeveloperId());
      encoderContext.add(CODENAME_FIELD,application.getCodename());
      encoderContext.add(BUILD_FIELD,application.getBuild());
    }
    public static final SevenFieldEncoder INSTANCE;
    public static final HttpRequest BUNDLE_ID_FIELD;
    public static final HttpRequest VERSION_FIELD;
    public static final HttpRequest NAME_FIELD;
    public static final HttpRequest INSTALL_UUID_FIELD;
    public static final HttpRequest DEVELOPER_ID_FIELD;
    public static final HttpRequest CODENAME_FIELD;
    public static final HttpRequest BUILD_FIELD;
  }
  /**
   * Writes an Application.Organization as its single organization value.
   */
  public static final class SingleFieldItemEncoder implements ObjectEncoder{
    public SingleFieldItemEncoder(){
    }
    static{
      INSTANCE=new SingleFieldItemEncoder();
      ORGANIZATION_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      ActionCallback.Session.Application.Organization organization=(ActionCallback.Session.Application.Organization)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      // The organization value is passed straight through; any conversion is up to the context.
      encoderContext.add(ORGANIZATION_FIELD,organization.getOrganization());
    }
    public static final SingleFieldItemEncoder INSTANCE;
    public static final HttpRequest ORGANIZATION_FIELD;
  }
  /**
   * Writes a Session.KeyBase as its single key value.
   */
  public static final class SingleFieldFileEncoder implements ObjectEncoder{
    public SingleFieldFileEncoder(){
    }
    static{
      INSTANCE=new SingleFieldFileEncoder();
      KEY_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be a KeyBase. The context is cast inline because only one call uses it.
      ActionCallback.Session.KeyBase keyBase=(ActionCallback.Session.KeyBase)value;
      ((ObjectEncoderContext)context).add(KEY_FIELD,keyBase.getKey());
    }
    public static final SingleFieldFileEncoder INSTANCE;
    public static final HttpRequest KEY_FIELD;
  }
  /**
   * Writes a Session.Event.Value as its single value.
   */
  public static final class SingleFieldEncoder implements ObjectEncoder{
    public SingleFieldEncoder(){
    }
    static{
      INSTANCE=new SingleFieldEncoder();
      VALUE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be an Event.Value, or the cast throws ClassCastException.
      ActionCallback.Session.Event.Value eventValue=(ActionCallback.Session.Event.Value)value;
      ((ObjectEncoderContext)context).add(VALUE_FIELD,eventValue.getValue());
    }
    public static final SingleFieldEncoder INSTANCE;
    public static final HttpRequest VALUE_FIELD;
  }
  /**
   * Writes Event.Attributes as six values: name through add, size and start through addLong,
   * weight through addDouble, and count and rank through addInt.
   */
  public static final class SixFieldEncoder implements ObjectEncoder{
    public SixFieldEncoder(){
    }
    static{
      INSTANCE=new SixFieldEncoder();
      NAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      SIZE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      WEIGHT_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      START_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      COUNT_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      RANK_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be an Event.Attributes. The typed overloads below fix which context method
      // each attribute reaches.
      ActionCallback.Session.Event.Attributes attributes=(ActionCallback.Session.Event.Attributes)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.add(NAME_FIELD,attributes.getName());
      encoderContext.addLong(SIZE_FIELD,attributes.getSize());
      encoderContext.addDouble(WEIGHT_FIELD,attributes.getWeight());
      encoderContext.addLong(START_FIELD,attributes.getStart());
      encoderContext.addInt(COUNT_FIELD,attributes.getCount());
      encoderContext.addInt(RANK_FIELD,attributes.getRank());
    }
    public static final SixFieldEncoder INSTANCE;
    public static final HttpRequest NAME_FIELD;
    public static final HttpRequest SIZE_FIELD;
    public static final HttpRequest WEIGHT_FIELD;
    public static final HttpRequest START_FIELD;
    public static final HttpRequest COUNT_FIELD;
    public static final HttpRequest RANK_FIELD;
  }
  /**
   * Writes an ActionCallback.Header as a key and a value. It has the same shape as ItemPairEncoder
   * but keeps its own descriptors, so the two can change independently.
   */
  public static final class TwoFieldEncoder implements ObjectEncoder{
    public TwoFieldEncoder(){
    }
    static{
      INSTANCE=new TwoFieldEncoder();
      KEY_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      VALUE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be a Header, or the cast throws ClassCastException. The key is added before
      // the value.
      ActionCallback.Header header=(ActionCallback.Header)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.add(KEY_FIELD,header.getKey());
      encoderContext.add(VALUE_FIELD,header.getValue());
    }
    public static final TwoFieldEncoder INSTANCE;
    public static final HttpRequest KEY_FIELD;
    public static final HttpRequest VALUE_FIELD;
  }
  /**
   * Writes an ActionCallback.Item as a primary value followed by a secondary value, both through
   * the generic add.
   */
  public static final class ItemEncoder implements ObjectEncoder{
    public ItemEncoder(){
    }
    static{
      INSTANCE=new ItemEncoder();
      PRIMARY_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      SECONDARY_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be an ActionCallback.Item; ItemPair, a separate nested type, has its own
      // encoder.
      ActionCallback.Item item=(ActionCallback.Item)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.add(PRIMARY_FIELD,item.getPrimary());
      encoderContext.add(SECONDARY_FIELD,item.getSecondary());
    }
    public static final ItemEncoder INSTANCE;
    public static final HttpRequest PRIMARY_FIELD;
    public static final HttpRequest SECONDARY_FIELD;
  }
  /**
   * Writes an Item.ItemPair as a key and then a value.
   */
  public static final class ItemPairEncoder implements ObjectEncoder{
    public ItemPairEncoder(){
    }
    static{
      INSTANCE=new ItemPairEncoder();
      KEY_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      VALUE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be an ItemPair, or the cast throws ClassCastException.
      ActionCallback.Item.ItemPair pair=(ActionCallback.Item.ItemPair)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.add(KEY_FIELD,pair.getKey());
      encoderContext.add(VALUE_FIELD,pair.getValue());
    }
    public static final ItemPairEncoder INSTANCE;
    public static final HttpRequest KEY_FIELD;
    public static final HttpRequest VALUE_FIELD;
  }
  /**
   * Writes a Session.StatusBase as four values: a timestamp through addLong, type and name through
   * add, and a score through addDouble.
   */
  public static final class FourFieldDeviceEncoder implements ObjectEncoder{
    public FourFieldDeviceEncoder(){
    }
    static{
      INSTANCE=new FourFieldDeviceEncoder();
      TIMESTAMP_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      TYPE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      NAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      SCORE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be a StatusBase. The first and last fields use typed overloads, and the
      // middle two are passed as objects.
      ActionCallback.Session.StatusBase status=(ActionCallback.Session.StatusBase)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.addLong(TIMESTAMP_FIELD,status.getTimestamp());
      encoderContext.add(TYPE_FIELD,status.getType());
      encoderContext.add(NAME_FIELD,status.getName());
      encoderContext.addDouble(SCORE_FIELD,status.getScore());
    }
    public static final FourFieldDeviceEncoder INSTANCE;
    public static final HttpRequest TIMESTAMP_FIELD;
    public static final HttpRequest TYPE_FIELD;
    public static final HttpRequest NAME_FIELD;
    public static final HttpRequest SCORE_FIELD;
  }
  /**
   * Writes an EventDetails.EventItem as five values: address, name, offset, symbol and file, all
   * through the generic add.
   */
  public static final class FiveFieldItemEncoder implements ObjectEncoder{
    public FiveFieldItemEncoder(){
    }
    static{
      INSTANCE=new FiveFieldItemEncoder();
      ADDRESS_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      NAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      OFFSET_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      SYMBOL_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      FILE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be an EventItem, or the cast throws ClassCastException. Offset uses the
      // generic add here, while FiveFieldDetailEncoder writes its own offset through addLong.
      ActionCallback.Session.Event.EventDetails.EventItem eventItem=(ActionCallback.Session.Event.EventDetails.EventItem)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.add(ADDRESS_FIELD,eventItem.getAddress());
      encoderContext.add(NAME_FIELD,eventItem.getName());
      encoderContext.add(OFFSET_FIELD,eventItem.getOffset());
      encoderContext.add(SYMBOL_FIELD,eventItem.getSymbol());
      encoderContext.add(FILE_FIELD,eventItem.getFile());
    }
    public static final FiveFieldItemEncoder INSTANCE;
    public static final HttpRequest ADDRESS_FIELD;
    public static final HttpRequest NAME_FIELD;
    public static final HttpRequest OFFSET_FIELD;
    public static final HttpRequest SYMBOL_FIELD;
    public static final HttpRequest FILE_FIELD;
  }
  /**
   * Writes a Session.Device as nine values. Architecture, cores and state use addLong; memory and
   * storage use addInt; battery level uses addDouble; model, manufacturer and device name use add.
   */
  public static final class NineFieldEncoder implements ObjectEncoder{
    public NineFieldEncoder(){
    }
    static{
      INSTANCE=new NineFieldEncoder();
      ARCHITECTURE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      MODEL_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      CORES_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      MEMORY_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      STORAGE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      BATTERY_LEVEL_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      STATE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      MANUFACTURER_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      DEVICE_NAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be a Session.Device, the type ElevenFieldEncoder passes under DEVICE_FIELD.
      ActionCallback.Session.Device device=(ActionCallback.Session.Device)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.addLong(ARCHITECTURE_FIELD,device.getArchitecture());
      encoderContext.add(MODEL_FIELD,device.getModel());
      encoderContext.addLong(CORES_FIELD,device.getCores());
      encoderContext.addInt(MEMORY_FIELD,device.getMemory());
      encoderContext.addInt(STORAGE_FIELD,device.getStorage());
      encoderContext.addDouble(BATTERY_LEVEL_FIELD,device.getBatteryLevel());
      encoderContext.addLong(STATE_FIELD,device.getState());
      encoderContext.add(MANUFACTURER_FIELD,device.getManufacturer());
      encoderContext.add(DEVICE_NAME_FIELD,device.getDeviceName());
    }
    public static final NineFieldEncoder INSTANCE;
    public static final HttpRequest ARCHITECTURE_FIELD;
    public static final HttpRequest MODEL_FIELD;
    public static final HttpRequest CORES_FIELD;
    public static final HttpRequest MEMORY_FIELD;
    public static final HttpRequest STORAGE_FIELD;
    public static final HttpRequest BATTERY_LEVEL_FIELD;
    public static final HttpRequest STATE_FIELD;
    public static final HttpRequest MANUFACTURER_FIELD;
    public static final HttpRequest DEVICE_NAME_FIELD;
  }
  /**
   * Writes a Session.Event as five values: an int timestamp, then name, log, custom data and
   * details as objects.
   */
  public static final class FiveFieldSessionEncoder implements ObjectEncoder{
    public FiveFieldSessionEncoder(){
    }
    static{
      INSTANCE=new FiveFieldSessionEncoder();
      TIMESTAMP_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      NAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      LOG_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      CUSTOM_DATA_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      DETAILS_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be a Session.Event, or the cast throws ClassCastException.
      ActionCallback.Session.Event event=(ActionCallback.Session.Event)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.addInt(TIMESTAMP_FIELD,event.getTimestamp());
      encoderContext.add(NAME_FIELD,event.getName());
      encoderContext.add(LOG_FIELD,event.getLog());
      encoderContext.add(CUSTOM_DATA_FIELD,event.getCustomData());
      // Details are passed whole; the EventDetails type is registered with FiveFieldAppEncoder,
      // which continues the nesting one level down.
      encoderContext.add(DETAILS_FIELD,event.getDetails());
    }
    public static final FiveFieldSessionEncoder INSTANCE;
    public static final HttpRequest TIMESTAMP_FIELD;
    public static final HttpRequest NAME_FIELD;
    public static final HttpRequest LOG_FIELD;
    public static final HttpRequest CUSTOM_DATA_FIELD;
    public static final HttpRequest DETAILS_FIELD;
  }
  /**
   * Writes Event.EventDetails as five values: frames, binary, signal name and encoding through
   * add, and a millisecond timestamp through addLong.
   */
  public static final class FiveFieldAppEncoder implements ObjectEncoder{
    public FiveFieldAppEncoder(){
    }
    static{
      INSTANCE=new FiveFieldAppEncoder();
      FRAMES_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      BINARY_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      SIGNAL_NAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      ENCODING_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      TIMESTAMP_MS_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be an EventDetails, the type FiveFieldSessionEncoder hands over under
      // DETAILS_FIELD.
      ActionCallback.Session.Event.EventDetails details=(ActionCallback.Session.Event.EventDetails)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.add(FRAMES_FIELD,details.getFrames());
      encoderContext.add(BINARY_FIELD,details.getBinary());
      encoderContext.add(SIGNAL_NAME_FIELD,details.getSignalName());
      encoderContext.add(ENCODING_FIELD,details.getEncoding());
      encoderContext.addLong(TIMESTAMP_MS_FIELD,details.getTimestampMs());
    }
    public static final FiveFieldAppEncoder INSTANCE;
    public static final HttpRequest FRAMES_FIELD;
    public static final HttpRequest BINARY_FIELD;
    public static final HttpRequest SIGNAL_NAME_FIELD;
    public static final HttpRequest ENCODING_FIELD;
    public static final HttpRequest TIMESTAMP_MS_FIELD;
  }
  /**
   * Writes EventItem.Metrics as five values: total, used, count and capacity through the generic
   * add, and a timestamp through addLong.
   */
  public static final class FiveFieldEncoder implements ObjectEncoder{
    public FiveFieldEncoder(){
    }
    static{
      INSTANCE=new FiveFieldEncoder();
      TOTAL_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      USED_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      COUNT_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      CAPACITY_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      TIMESTAMP_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be a Metrics instance, or the cast throws ClassCastException.
      ActionCallback.Session.Event.EventDetails.EventItem.Metrics metrics=(ActionCallback.Session.Event.EventDetails.EventItem.Metrics)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.add(TOTAL_FIELD,metrics.getTotal());
      encoderContext.add(USED_FIELD,metrics.getUsed());
      encoderContext.add(COUNT_FIELD,metrics.getCount());
      encoderContext.add(CAPACITY_FIELD,metrics.getCapacity());
      encoderContext.addLong(TIMESTAMP_FIELD,metrics.getTimestamp());
    }
    public static final FiveFieldEncoder INSTANCE;
    public static final HttpRequest TOTAL_FIELD;
    public static final HttpRequest USED_FIELD;
    public static final HttpRequest COUNT_FIELD;
    public static final HttpRequest CAPACITY_FIELD;
    public static final HttpRequest TIMESTAMP_FIELD;
  }
  /**
   * Writes EventItem.Signal as three values: name through add, code through addLong, and address
   * through add.
   */
  public static final class ThreeFieldDetailEncoder implements ObjectEncoder{
    public ThreeFieldDetailEncoder(){
    }
    static{
      INSTANCE=new ThreeFieldDetailEncoder();
      NAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      CODE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      ADDRESS_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be a Signal. Its nested Frame type is registered separately, with
      // FiveFieldDetailEncoder.
      ActionCallback.Session.Event.EventDetails.EventItem.Signal signal=(ActionCallback.Session.Event.EventDetails.EventItem.Signal)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.add(NAME_FIELD,signal.getName());
      encoderContext.addLong(CODE_FIELD,signal.getCode());
      encoderContext.add(ADDRESS_FIELD,signal.getAddress());
    }
    public static final ThreeFieldDetailEncoder INSTANCE;
    public static final HttpRequest NAME_FIELD;
    public static final HttpRequest CODE_FIELD;
    public static final HttpRequest ADDRESS_FIELD;
  }
  /**
   * Writes EventItem.Thread as three values: name, frames as an object, and importance through
   * addInt.
   */
  public static final class ThreeFieldEncoder implements ObjectEncoder{
    public ThreeFieldEncoder(){
    }
    static{
      INSTANCE=new ThreeFieldEncoder();
      NAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      FRAMES_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      IMPORTANCE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be an EventItem.Thread, the nested model type, not java.lang.Thread.
      ActionCallback.Session.Event.EventDetails.EventItem.Thread thread=(ActionCallback.Session.Event.EventDetails.EventItem.Thread)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.add(NAME_FIELD,thread.getName());
      encoderContext.add(FRAMES_FIELD,thread.getFrames());
      encoderContext.addInt(IMPORTANCE_FIELD,thread.getImportance());
    }
    public static final ThreeFieldEncoder INSTANCE;
    public static final HttpRequest NAME_FIELD;
    public static final HttpRequest FRAMES_FIELD;
    public static final HttpRequest IMPORTANCE_FIELD;
  }
  /**
   * Writes EventItem.Exception as four values: index and total through addInt, name through add,
   * and the reason converted to bytes.
   */
  public static final class FourFieldEncoder implements ObjectEncoder{
    public FourFieldEncoder(){
    }
    static{
      INSTANCE=new FourFieldEncoder();
      INDEX_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      TOTAL_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      NAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      REASON_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be the nested EventItem.Exception model type, not java.lang.Exception.
      ActionCallback.Session.Event.EventDetails.EventItem.Exception exception=(ActionCallback.Session.Event.EventDetails.EventItem.Exception)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.addInt(INDEX_FIELD,exception.getIndex());
      encoderContext.addInt(TOTAL_FIELD,exception.getTotal());
      encoderContext.add(NAME_FIELD,exception.getName());
      // The reason is the only string in this file checked for null before getBytes. A null reason
      // is passed to the context as null. A non-null one is encoded with ActionCallback.CHARSET,
      // so an empty reason becomes an empty byte array rather than null.
      var reason=exception.getReason();
      encoderContext.add(REASON_FIELD,reason!=null?reason.getBytes(ActionCallback.CHARSET):null);
    }
    public static final FourFieldEncoder INSTANCE;
    public static final HttpRequest INDEX_FIELD;
    public static final HttpRequest TOTAL_FIELD;
    public static final HttpRequest NAME_FIELD;
    public static final HttpRequest REASON_FIELD;
  }
  /**
   * Writes Signal.Frame as five values: importance and line number through addInt, file name and
   * symbol through add, and offset through addLong.
   */
  public static final class FiveFieldDetailEncoder implements ObjectEncoder{
    public FiveFieldDetailEncoder(){
    }
    static{
      INSTANCE=new FiveFieldDetailEncoder();
      IMPORTANCE_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      FILE_NAME_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      SYMBOL_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      LINE_NUMBER_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
      OFFSET_FIELD=HttpRequest.fromUrl(StringDecoder.decode("",""));
    }
    @Override
    public final void encode(Object value, Object context) throws IOException{
      // The value must be a Signal.Frame, or the cast throws ClassCastException. Fields reach the
      // context in the order importance, file name, symbol, line number, offset.
      ActionCallback.Session.Event.EventDetails.EventItem.Signal.Frame frame=(ActionCallback.Session.Event.EventDetails.EventItem.Signal.Frame)value;
      ObjectEncoderContext encoderContext=(ObjectEncoderContext)context;
      encoderContext.addInt(IMPORTANCE_FIELD,frame.getImportance());
      encoderContext.add(FILE_NAME_FIELD,frame.getFileName());
      encoderContext.add(SYMBOL_FIELD,frame.getSymbol());
      encoderContext.addInt(LINE_NUMBER_FIELD,frame.getLineNumber());
      encoderContext.addLong(OFFSET_FIELD,frame.getOffset());
    }
    public static final FiveFieldDetailEncoder INSTANCE;
    public static final HttpRequest IMPORTANCE_FIELD;
    public static final HttpRequest FILE_NAME_FIELD;
    public static final HttpRequest SYMBOL_FIELD;
    public static final HttpRequest LINE_NUMBER_FIELD;
    public static final HttpRequest OFFSET_FIELD;
  }
}
