package app.core2;

/** The count of ads a remote load request asks for, handed with the request to the requester. */
public class ErrorWithCode extends CryptoKeyFactory {
    public final int code;

    public ErrorWithCode(int code) {
        this.code = code;
    }
}
