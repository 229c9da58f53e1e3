package app.core2;

/** The trace of one ad load: its kind and the request it follows. */
public class AdFormat {
    public int type;
    public String requestId;

    public void setType(int type) {
        this.type = type;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
