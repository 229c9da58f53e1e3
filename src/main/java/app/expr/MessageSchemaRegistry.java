/*
 * Process-wide cache mapping a message class to its MessageSchema, built on first request.
 * schemaFor checks the map, builds a schema from the ProtoMetadata produced by RequestEngine's
 * engine, and publishes it with putIfAbsent. As a result each class keeps one stored schema even
 * when racing threads each build their own. GeneratedMessage subclasses get default and lite
 * components, while other classes get reflected components and may need the extension accessor in
 * PluginLoader.factory.
 */
package app.expr;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();
    public final ConcurrentHashMap schemas = new ConcurrentHashMap();
    public final RequestEngine factory;

    public MessageSchemaRegistry() {
        this.factory = new RequestEngine();
    }

    public final MessageSchema schemaFor(Class cls) {
        MessageSchema messageSchema;
        // A null class fails with NullPointerException before any lookup.
        Objects.requireNonNull(cls, StringTable.StringDecoder.decode("", ""));
        MessageSchema messageSchema2 = (MessageSchema) this.schemas.get(cls);
        if (messageSchema2 == null) {
            RequestEngine requestEngine = this.factory;
            Class cls2 = SchemaUtil.MESSAGE_CLASS;
            // Rejects a class unless it extends GeneratedMessage or, when SchemaUtil.MESSAGE_CLASS
            // is non-null, extends that class; if MESSAGE_CLASS is null, every class passes this
            // check.
            if (!GeneratedMessage.class.isAssignableFrom(cls) && cls2 != null && !cls2.isAssignableFrom(cls)) {
                throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
            }
            ProtoMetadata info = requestEngine.engine.createSchema(cls);
            // Legacy metadata yields an ExtendedMessageSchema built from the metadata; the two
            // branches differ only in the unknown-field schema and extension accessor they pass.
            if (info.isLegacy()) {
                if (GeneratedMessage.class.isAssignableFrom(cls)) {
                    UnknownFieldSchema liteSchema = SchemaUtil.LITE_UNKNOWN_SCHEMA;
                    ThrowingFieldAccessor defaultFactory = PluginLoader.defaultFactory;
                    messageSchema = new ExtendedMessageSchema(liteSchema, PluginLoader.defaultFactory, info.getMetadata());
                } else {
                    UnknownFieldSchema unknownSchema = SchemaUtil.UNKNOWN_SCHEMA;
                    FieldAccessor extensionFactory = PluginLoader.factory;
                    // A non-GeneratedMessage class cannot get a schema until PluginLoader.factory
                    // is set; the flags == 1 branch below has the same requirement.
                    if (extensionFactory == null) {
                        throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
                    }
                    messageSchema = new ExtendedMessageSchema(unknownSchema, extensionFactory, info.getMetadata());
                }
            } else if (GeneratedMessage.class.isAssignableFrom(cls)) {
                // A flags value of 1 passes PluginLoader.defaultFactory as the extension accessor;
                // any other value passes null.
                if (info.getFlags() == 1) {
                    messageSchema = FieldMessageSchema.build(info, InstanceLocator.defaultInstance, ListSchemaLocator.defaultSchema, SchemaUtil.LITE_UNKNOWN_SCHEMA, PluginLoader.defaultFactory, FactoryLocator.defaultFactory);
                } else {
                    messageSchema = FieldMessageSchema.build(info, InstanceLocator.defaultInstance, ListSchemaLocator.defaultSchema, SchemaUtil.LITE_UNKNOWN_SCHEMA, null, FactoryLocator.defaultFactory);
                }
            } else if (info.getFlags() == 1) {
                FieldAccessor extensionFactory = PluginLoader.factory;
                if (extensionFactory == null) {
                    throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
                }
                messageSchema = FieldMessageSchema.build(info, InstanceLocator.reflectedInstance, ListSchemaLocator.reflectedSchema, SchemaUtil.UNKNOWN_SCHEMA, extensionFactory, FactoryLocator.reflectedFactory);
            } else {
                // Flags other than 1 on a non-GeneratedMessage class need no extension accessor
                // and use the plain unknown-field schema.
                messageSchema = FieldMessageSchema.build(info, InstanceLocator.reflectedInstance, ListSchemaLocator.reflectedSchema, SchemaUtil.PLAIN_UNKNOWN_SCHEMA, null, FactoryLocator.reflectedFactory);
            }
            StringTable.StringDecoder.decode("", "");
            StringTable.StringDecoder.decode("", "");
            // Another thread may have registered a schema for the same class first.
            MessageSchema messageSchema3 = (MessageSchema) this.schemas.putIfAbsent(cls, messageSchema);
            if (messageSchema3 != null) {
                return messageSchema3;
            }
            return messageSchema;
        }
        return messageSchema2;
    }
}
