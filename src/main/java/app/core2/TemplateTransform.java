package app.core2;

/** A ValueTransform that holds a value: it unwraps to it and maps it, a null result giving ValueTransforms.ABSENT. */
public final class TemplateTransform extends ValueTransform {
    public final Object value;

    public TemplateTransform(Object value) {
        this.value = value;
    }

    @Override
    public final Object unwrap() {
        return value;
    }

    @Override
    public final ValueTransform resolve(Mapper mapper) {
        Object mapped = mapper.apply(value);
        return mapped == null ? ValueTransforms.ABSENT : new TemplateTransform(mapped);
    }
}
