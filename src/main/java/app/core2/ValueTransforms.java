package app.core2;

/** The ValueTransform that holds no value: it unwraps to null and maps to itself. */
public final class ValueTransforms {
    public static final ValueTransform ABSENT = new ValueTransform() {
        @Override
        public Object unwrap() {
            return null;
        }

        @Override
        public ValueTransform resolve(Mapper mapper) {
            return this;
        }
    };

    private ValueTransforms() {
    }
}
