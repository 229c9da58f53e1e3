package app.core2;

/** The header of the AVI chunk AviExtractor is looking at: its id, its size, and for a LIST chunk its list type. */
public final class ResolveRequest {
    public int id;
    public int size;
    public int listType;
}
