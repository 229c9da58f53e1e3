package app.expr;

/** A field's wire type and the Java type that holds its value. */
public final class FieldType {
    public enum JavaType { INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE }

    public final JavaType javaType;

    public FieldType(JavaType javaType) {
        this.javaType = javaType;
    }
}
