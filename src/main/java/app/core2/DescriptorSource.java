/*
 * Implemented by ConfigMessage5 and DefaultProtoFactory to expose a LiteMessage.
 */
package app.core2;

public interface DescriptorSource {
    LiteMessage getDescriptor();
}
