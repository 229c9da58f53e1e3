/*
 * Maps a fixed set of integer codes to other integers through a switch, with 0 for any code not
 * listed.
 */
package app.core2;

public final class TypeCodeMapper {

    public final int code;

    public TypeCodeMapper(int code) {
        this.code = code;
    }

    /**
     * The pairs are 2 to 10, 5 to 11, 29 to 12, 42 to 16, 23 to 15 and 22 to 1073741824; for
     * example, code 7 falls through both switches to 0.
     */
    public final int getCodecValue() {
        int res;
        switch (this.code) {
            case 2:
                res = 10;
                break;
            case 5:
                res = 11;
                break;
            case 29:
                res = 12;
                break;
            case 42:
                res = 16;
                break;
            default:
                switch (this.code) {
                    default:
                        res = 0;
                        break;
                    case 22:
                        return 1073741824;
                    case 23:
                        res = 15;
                }
        }

        return res;
    }
}
