package ads;

/** The callback an upload hands its answer to; owner is the object that asked for the upload. */
public final class UploadCallback {
    public final Object owner;
    public final int kind;

    public UploadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
