package app.core2;

/** Maps an analytics upload's answer to no value: the uploader only waits for the upload to end. */
public final class UploadResultMapper implements Mapper {
    public static final UploadResultMapper INSTANCE = new UploadResultMapper();

    @Override
    public Object apply(Object input) {
        return null;
    }
}
