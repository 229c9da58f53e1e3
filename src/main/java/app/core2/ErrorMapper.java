/*
 * Converts throwables and numeric error codes into AdErrorParcel values. fromThrowable chooses a
 * path by exception type. wrapWithCode and create turn an internal code into a message and a
 * public code. fromThrowableWithRequest adds session details from a StreamTracker. create works in
 * two stages: it supplies a default message when none is given, then remaps internal codes 1 to 19
 * onto parcel codes, with a settings flag steering code 13.
 */
package app.core2;

import app.remote2.AdErrorParcel;
import app.remote2.AdSdk;
import app.text.StringDecoder;
import app.util.ErrorCodeException;

public final class ErrorMapper {
    public static AdErrorParcel fromThrowableWithRequest(Throwable throwable, StreamTracker streamTracker) {
        AdErrorParcel fromThrowable = fromThrowable(throwable);
        int code = fromThrowable.code;
        // For codes 3 and 0, a chained cause is dropped when its message differs from a fixed
        // decoded string; otherwise the cause is kept.
        if (code == 3 || code == 0) {
            AdErrorParcel adErrorParcel = fromThrowable.cause;
            if (adErrorParcel != null && !adErrorParcel.message.equals(StringDecoder.decode("", ""))) {
                fromThrowable.cause = null;
            }
        }
        // With a tracker, the parcel gets a SessionInfo2 built from the tracker's active record,
        // pending record and session id. A null tracker leaves the parcel as fromThrowable built
        // it.
        if (streamTracker != null) {
            fromThrowable.binder = new SessionInfo2(streamTracker.activeRecord, "", streamTracker, streamTracker.pendingRecord, streamTracker.sessionId);
        }
        return fromThrowable;
    }

    /**
     * Code 0 throws a NullPointerException. For code 8, a positive KEY_FIRST setting returns the
     * given parcel unchanged. Otherwise, as for every other code, create builds a new parcel with
     * a default message and the given parcel as its cause.
     */
    public static AdErrorParcel wrapWithCode(int code, AdErrorParcel adErrorParcel) {
        if (code == 0) {
            throw null;
        }
        if (code == 8) {
            // The setting is cast to Integer, so the stored value must be an Integer or a
            // ClassCastException is thrown.
            boolean enabled = ((Integer) AdSdk.services.settings.get(ConstantTable.KEY_FIRST)).intValue() > 0;
            if (enabled) {
                return adErrorParcel;
            }
            code = 8;
        }
        return create(code, null, adErrorParcel);
    }

    /**
     * AdCodedException goes back through wrapWithCode with its code and cause. RequestException,
     * and so ReasonException, keeps its code and message, and a null message gets the default
     * text. ErrorCodeException keeps its code as the parcel code without remapping and gets a
     * formatted message and no cause. Any other throwable becomes internal code 1.
     */
    public static AdErrorParcel fromThrowable(Throwable throwable) {
        if (throwable instanceof AdCodedException) {
            AdCodedException codedException = (AdCodedException) throwable;
            return wrapWithCode(codedException.code, codedException.cause);
        } else if (throwable instanceof RequestException) {
            int code = ((RequestException) throwable).code;
            if (throwable.getMessage() == null) {
                return create(code, null, null);
            }
            return create(code, throwable.getMessage(), null);
        } else if (throwable instanceof ErrorCodeException) {
            ErrorCodeException errorCodeException = (ErrorCodeException) throwable;
            return new AdErrorParcel(errorCodeException.errorCode, MessageFormatter.format(errorCodeException.getMessage()), StringDecoder.decode("", ""), null, null);
        } else {
            return create(1, null, null);
        }
    }

    /**
     * The code is 1-based, and 0 is rejected by throwing a NullPointerException. A caller-supplied
     * message is kept as is; only a null message is filled from the first switch.
     */
    public static AdErrorParcel create(int code, String str, AdErrorParcel adErrorParcel) {
        if (str == null) {
            if (code == 0) {
                throw null;
            }
            // The switch is indexed by code - 1, so case 1 means code 2. Code 1, code 12, and
            // codes below 0 or above 19 all fall to the default text.
            switch (code - 1) {
                case 1:
                    str = StringDecoder.decode("", "");
                    break;
                case 2:
                    str = StringDecoder.decode("", "");
                    break;
                case 3:
                    str = StringDecoder.decode("", "");
                    break;
                case 4:
                    str = StringDecoder.decode("", "");
                    break;
                case 5:
                    str = StringDecoder.decode("", "");
                    break;
                case 6:
                    str = StringDecoder.decode("", "");
                    break;
                case 7:
                    str = StringDecoder.decode("", "");
                    break;
                case 8:
                    str = StringDecoder.decode("", "");
                    break;
                case 9:
                    str = StringDecoder.decode("", "");
                    break;
                case 10:
                    str = StringDecoder.decode("", "");
                    break;
                // Code 13 picks one of two texts depending on whether KEY_SECOND is positive,
                // matching the remap of the same code below.
                case 12:
                    if (((Integer) AdSdk.services.settings.get(ConstantTable.KEY_SECOND)).intValue() <= 0) {
                        str = StringDecoder.decode("", "");
                        break;
                    }
                    str = StringDecoder.decode("", "");
                    break;
                case 13:
                    str = StringDecoder.decode("", "");
                    break;
                case 14:
                    str = StringDecoder.decode("", "");
                    break;
                case 15:
                    str = StringDecoder.decode("", "");
                    break;
                case 16:
                    str = StringDecoder.decode("", "");
                    break;
                case 17:
                    str = StringDecoder.decode("", "");
                    break;
                case 18:
                    str = StringDecoder.decode("", "");
                    break;
                default:
                    str = StringDecoder.decode("", "");
                    break;
            }
        }
        String str2 = str;
        Object creator = AdErrorParcel.CREATOR;
        if (code == 0) {
            throw null;
        }
        // The second switch also uses code - 1. For example, code 4 is case 3 and becomes 8. Code
        // 13 becomes 9 when KEY_SECOND is zero or negative; otherwise it falls through to case 2
        // and becomes 3, like codes 3, 11 and 19.
        switch (code - 1) {
            case 0:
            case 11:
            case 15:
                code = 0;
                break;
            case 1:
            case 5:
            case 6:
            case 9:
            case 16:
                code = 1;
                break;
            case 12:
                if (((Integer) AdSdk.services.settings.get(ConstantTable.KEY_SECOND)).intValue() <= 0) {
                    code = 9;
                    break;
                }
                // otherwise handled like case 2
            case 2:
            case 10:
            case 18:
                code = 3;
                break;
            case 3:
                code = 8;
                break;
            case 4:
            case 8:
            case 17:
                code = 2;
                break;
            case 7:
                code = 4;
                break;
            case 13:
                code = 10;
                break;
            case 14:
                code = 11;
                break;
            // Reached only for codes below 0 or above 19, because every value from 1 to 19 has a
            // case above. The AssertionError message ends with a name looked up for the unchanged
            // code.
            default: {
                String name;
                switch (code) {
                    case 1:
                        name = StringDecoder.decode("", "");
                        break;
                    case 2:
                        name = StringDecoder.decode("", "");
                        break;
                    case 3:
                        name = StringDecoder.decode("", "");
                        break;
                    case 4:
                        name = StringDecoder.decode("", "");
                        break;
                    case 5:
                        name = StringDecoder.decode("", "");
                        break;
                    case 6:
                        name = StringDecoder.decode("", "");
                        break;
                    case 7:
                        name = StringDecoder.decode("", "");
                        break;
                    case 8:
                        name = StringDecoder.decode("", "");
                        break;
                    case 9:
                        name = StringDecoder.decode("", "");
                        break;
                    case 10:
                        name = StringDecoder.decode("", "");
                        break;
                    case 11:
                        name = StringDecoder.decode("", "");
                        break;
                    case 12:
                        name = StringDecoder.decode("", "");
                        break;
                    case 13:
                        name = StringDecoder.decode("", "");
                        break;
                    case 14:
                        name = StringDecoder.decode("", "");
                        break;
                    case 15:
                        name = StringDecoder.decode("", "");
                        break;
                    case 16:
                        name = StringDecoder.decode("", "");
                        break;
                    case 17:
                        name = StringDecoder.decode("", "");
                        break;
                    case 18:
                        name = StringDecoder.decode("", "");
                        break;
                    default:
                        name = StringDecoder.decode("", "");
                        break;
                }
                throw new AssertionError(StringDecoder.decode("", "").concat(name));
            }
        }
        // The remapped code goes into the parcel with the message, a fixed decoded string, and the
        // passed parcel as cause. The last argument is null; fromThrowableWithRequest may fill it
        // later.
        return new AdErrorParcel(code, str2, StringDecoder.decode("", ""), adErrorParcel, null);
    }
}
