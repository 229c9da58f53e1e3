/*
 * An immutable 3x3 matrix of doubles with four named constants, value equality, a matching hash,
 * and a toString that prints a label for each constant and otherwise lists all nine entries.
 * Instances are only compared and printed here; no arithmetic is performed on them.
 */
package app.core2;

import app.strings.MessageBuilder;

public final class Matrix3 {
    /**
     * Because the constructor reorders its arguments, these nine arguments set m10, m20 and m02 to
     * 1 and every other field to 0.
     */
    public static final Matrix3 IDENTITY = new Matrix3(1.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    public static final Matrix3 ROTATE_90 = new Matrix3(0.0d, 1.0d, -1.0d, 0.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    public static final Matrix3 ROTATE_180 = new Matrix3(-1.0d, 0.0d, 0.0d, -1.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    public static final Matrix3 ROTATE_270 = new Matrix3(0.0d, -1.0d, 1.0d, 0.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    public final double m00;
    public final double m01;
    public final double m02;
    public final double m10;
    public final double m11;
    public final double m12;
    public final double m20;
    public final double m21;
    public final double m22;

    /**
     * Arguments are not stored in parameter order: the fifth, sixth and seventh go to m00, m01 and
     * m02, the first three go to m10, m11 and m12, the fourth goes to m20, and the last two go to
     * m21 and m22. Any new call site must follow this mapping.
     */
    public Matrix3(double d, double d2, double d3, double d4, double d5, double d6, double d7, double d8, double d9) {
        this.m00 = d5;
        this.m01 = d6;
        this.m02 = d7;
        this.m10 = d;
        this.m11 = d2;
        this.m12 = d3;
        this.m20 = d4;
        this.m21 = d8;
        this.m22 = d9;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Matrix3.class != obj.getClass()) {
            return false;
        }
        Matrix3 matrix3 = (Matrix3) obj;
        return Double.compare(matrix3.m10, this.m10) == 0 && Double.compare(matrix3.m11, this.m11) == 0 && Double.compare(matrix3.m12, this.m12) == 0 && Double.compare(matrix3.m20, this.m20) == 0 && Double.compare(matrix3.m21, this.m21) == 0 && Double.compare(matrix3.m22, this.m22) == 0 && Double.compare(matrix3.m00, this.m00) == 0 && Double.compare(matrix3.m01, this.m01) == 0 && Double.compare(matrix3.m02, this.m02) == 0;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.m00);
        long doubleToLongBits2 = Double.doubleToLongBits(this.m01);
        long doubleToLongBits3 = Double.doubleToLongBits(this.m02);
        long doubleToLongBits4 = Double.doubleToLongBits(this.m10);
        long doubleToLongBits5 = Double.doubleToLongBits(this.m11);
        long doubleToLongBits6 = Double.doubleToLongBits(this.m12);
        long doubleToLongBits7 = Double.doubleToLongBits(this.m20);
        long doubleToLongBits8 = Double.doubleToLongBits(this.m21);
        long doubleToLongBits9 = Double.doubleToLongBits(this.m22);
        return (((((((((((((((((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits)) * 31) + ((int) ((doubleToLongBits2 >>> 32) ^ doubleToLongBits2))) * 31) + ((int) ((doubleToLongBits3 >>> 32) ^ doubleToLongBits3))) * 31) + ((int) ((doubleToLongBits4 >>> 32) ^ doubleToLongBits4))) * 31) + ((int) ((doubleToLongBits5 >>> 32) ^ doubleToLongBits5))) * 31) + ((int) ((doubleToLongBits6 >>> 32) ^ doubleToLongBits6))) * 31) + ((int) ((doubleToLongBits7 >>> 32) ^ doubleToLongBits7))) * 31) + ((int) ((doubleToLongBits8 >>> 32) ^ doubleToLongBits8))) * 31) + ((int) ((doubleToLongBits9 >>> 32) ^ doubleToLongBits9));
    }

    @Override
    public final String toString() {
        // The constants are checked first, so any matrix whose entries equal a constant's prints
        // that constant's label.
        if (equals(IDENTITY)) {
            return MessageBuilder.build("", "");
        }
        if (equals(ROTATE_90)) {
            return MessageBuilder.build("", "");
        }
        if (equals(ROTATE_180)) {
            return MessageBuilder.build("", "");
        }
        if (equals(ROTATE_270)) {
            return MessageBuilder.build("", "");
        }
        // Entries are printed in field order from m00 to m22, which differs from the constructor's
        // argument order.
        double d = this.m00;
        double d2 = this.m01;
        double d3 = this.m02;
        double d4 = this.m10;
        double d5 = this.m11;
        double d6 = this.m12;
        double d7 = this.m20;
        double d8 = this.m21;
        double d9 = this.m22;
        // 260 is only an initial capacity; the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(260);
        sb.append(MessageBuilder.build("", "")).append(d)
                .append(MessageBuilder.build("", "")).append(d2)
                .append(MessageBuilder.build("", "")).append(d3)
                .append(MessageBuilder.build("", "")).append(d4)
                .append(MessageBuilder.build("", "")).append(d5)
                .append(MessageBuilder.build("", "")).append(d6)
                .append(MessageBuilder.build("", "")).append(d7)
                .append(MessageBuilder.build("", "")).append(d8)
                .append(MessageBuilder.build("", "")).append(d9).append(MessageBuilder.build("", ""));
        return sb.toString();
    }
}
