package app.core2;

/** Base of {@link Variant}; the variant adds nothing of its own. */
public abstract class VariantBase {
}
