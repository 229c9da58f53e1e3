package app.expr;

/** Describes an extension field: its number, its type and whether it repeats. */
public interface FieldDescriptor {
    int getNumber();

    FieldType getLiteType();

    boolean isRepeated();
}
