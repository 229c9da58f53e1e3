package app.core2;

public final class ErrorMessageException extends Exception {

    public ErrorMessageException(int sourceType, int sourceCode, int rendererIndex, int rendererFormatSupport) {
        super(getErrorString(sourceType, sourceCode, rendererIndex, rendererFormatSupport));
    }

    private static String getErrorString(
            int sourceType, int sourceCode, int rendererIndex, int rendererFormatSupport) {
        StringBuilder builder = new StringBuilder();
        com.applovin.exoplayer2.e.g.o_2.b("", "", builder, sourceType,
                "", "", sourceCode, "", "", rendererIndex);
        return com.applovin.exoplayer2.b.z_2.a("", "", builder, rendererFormatSupport, "", "");
    }
}
