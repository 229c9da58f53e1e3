/*
 * Member-free interface that joins Cloneable with DescriptorSource for the types that implement
 * it.
 */
package app.core2;

public interface Copyable extends Cloneable, DescriptorSource {
}
