/*
 * Declares an empty final subtype of VariantBase that adds no members.
 */
package app.core2;

public final class Variant extends VariantBase {}
