/*
 * Holds integer keys made at class load by running decoded strings through KeyUtil.keyOf, four
 * fixed type constants, and one int code per instance whose text form is its four bytes read as
 * characters. The keys keyB through keyBK get their values in field initializers. The keys keyBL
 * through keyCO are blank finals that the static block fills in afterwards. Once class
 * initialization finishes, every key is set and none can change. toString goes through toFourCc,
 * so an instance prints exactly what toFourCc returns for its code.
 */
package app.core2;

import app.strings.StringDecoder;

public class CodecConstants {
    /**
     * Each initializer runs once, during class initialization, in declaration order. If
     * StringDecoder.decode or KeyUtil.keyOf throws here, class initialization fails, and every
     * later use of CodecConstants fails with it, including the type constants' holders that need
     * the class loaded.
     */
    public static final int keyB = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyC = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyD = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyE = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyF = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyG = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyH = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyI = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyJ = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyK = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyL = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyM = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyN = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyO = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyP = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyQ = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyR = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyS = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyT = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyU = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyV = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyW = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyX = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyY = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyZ = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAA = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAB = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAC = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAD = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAE = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAF = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAG = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAH = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAI = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAJ = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAK = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAL = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAM = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAN = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAO = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAP = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAQ = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAR = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAS = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAT = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAU = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAV = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAW = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAX = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAY = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyAZ = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyBA = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyBB = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyBC = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyBD = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyBE = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyBF = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyBG = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyBH = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyBI = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyBJ = KeyUtil.keyOf(StringDecoder.decode("", ""));
    public static final int keyBK = KeyUtil.keyOf(StringDecoder.decode("", ""));
    /**
     * These blank finals have no initializer, so Java requires the static block below to assign
     * each one exactly once. Adding a field here without a matching assignment there, or assigning
     * one twice, will not compile.
     */
    public static final int keyBL;
    public static final int keyBM;
    public static final int keyBN;
    public static final int keyBO;
    public static final int keyBP;
    public static final int keyBQ;
    public static final int keyBR;
    public static final int keyBS;
    public static final int keyBT;
    public static final int keyBU;
    public static final int keyBV;
    public static final int keyBW;
    public static final int keyBX;
    public static final int keyBY;
    public static final int keyBZ;
    public static final int keyCA;
    public static final int keyCB;
    public static final int keyCC;
    public static final int keyCD;
    public static final int keyCE;
    public static final int keyCF;
    public static final int keyCG;
    public static final int keyCH;
    public static final int keyCI;
    public static final int keyCJ;
    public static final int keyCK;
    public static final int keyCL;
    public static final int keyCM;
    public static final int keyCN;
    public static final int keyCO;
    /**
     * Unlike the keys, these four are compile-time constants. Java copies their values into the
     * code that uses them, so reading one does not trigger class initialization or run any of the
     * KeyUtil calls. Any of them can be turned into four characters with toFourCc.
     */
    public static final int CONTAINER_TYPE = 1836019574;
    public static final int MARKER_TYPE = 1836019558;
    public static final int SECOND_MARKER_TYPE = 1836475768;
    public static final int BRAND_TYPE = 1718909296;
    /**
     * The only per-instance state. It is set once by the constructor and never changed, so an
     * instance's toString result is fixed for its lifetime.
     */
    public final int code;

    static {
        KeyUtil.keyOf(StringDecoder.decode("", ""));
        // Java runs static initializers in source order, so this block runs after every field
        // initializer above. keyBL through keyCO are therefore the last keys assigned, in the
        // order written here. Nothing in this class reads one key to build another, so reordering
        // lines does not change any value.
        keyBL = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBM = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBN = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBO = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBP = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBQ = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBR = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBS = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBT = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBU = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBV = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBW = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBX = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBY = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyBZ = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCA = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCB = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCC = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCD = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCE = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCF = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCG = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCH = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCI = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCJ = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCK = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCL = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCM = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCN = KeyUtil.keyOf(StringDecoder.decode("", ""));
        keyCO = KeyUtil.keyOf(StringDecoder.decode("", ""));
    }

    /**
     * Any int is accepted, with no range or validity check. Bytes that are not printable
     * characters go through toFourCc unchanged and come out as control or extended characters.
     */
    public CodecConstants(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Delegates to the static method, so an instance and toFourCc(code) always give the same
        // four-character string.
        return CodecConstants.toFourCc(this.code);
    }

    /**
     * Splits the int into four bytes, most significant first, and turns each into a char from 0 to
     * 255, so the result always has exactly four characters. For example, 0x41424344 gives 'A',
     * 'B', 'C', 'D' and so "ABCD". The method is the inverse of packing four one-byte characters
     * into an int, high byte first.
     */
    public static String toFourCc(int codecId) {
        // The mask is needed because >> is an arithmetic shift. For a negative input such as
        // 0xFF000000, shifting right by 24 gives -1, and casting that to char would give 0xFFFF.
        // The & 255 keeps only the low byte, so the result is 255.
        char char0 = (char)((codecId >> 24) & 255);
        char char1 = (char)((codecId >> 16) & 255);
        char char2 = (char)((codecId >> 8) & 255);
        char char3 = (char)(codecId & 255);
        // Starting the expression with a string literal makes + concatenate. Without it, the four
        // chars would be added together as int values, and the result would be a number instead of
        // four characters.
        return "" + char0 + char1 + char2 + char3;

    }
}
