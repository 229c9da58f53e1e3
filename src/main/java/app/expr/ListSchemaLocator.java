package app.expr;

/** The list schemas: lite messages hold repeated fields in their own lists, others in any list. */
public final class ListSchemaLocator {
    public static final ListMerger defaultSchema = new ProtoListMerger();
    public static final ListMerger reflectedSchema = new ListFieldSchema();
}
