/*
 * Script number value holding a Double, with null input stored as NaN. It converts to text through
 * a normalizing formatter, and to boolean as true when non-zero and not NaN. call supports a
 * single decoded method name. Equality follows Double.equals.
 */
package app.expr;

import app.expr.Scope2;
import app.expr.Value;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import stringtable.StringDecoder;

/**
 * 数字值
 */
public final class NumberValue implements Value {
    public final Double value;

    public NumberValue(Double value) {
        if (value == null) {
            this.value = Double.NaN;
        } else {
            this.value = value;
        }
    }

    @Override
    public String toStringValue() {
        // NaN and both infinities get fixed decoded strings before any BigDecimal work, because
        // BigDecimal.valueOf rejects them.
        if (Double.isNaN(value)) {
            return StringDecoder.decode("", "");
        }
        
        if (Double.isInfinite(value)) {
            return value > 0 ? StringDecoder.decode("", "") :
                   StringDecoder.decode("", "");
        }
        
        // 标准化数字表示
        BigDecimal bd = BigDecimal.valueOf(value).stripTrailingZeros();
        DecimalFormat df = new DecimalFormat(StringDecoder.decode("", ""));
        df.setRoundingMode(RoundingMode.HALF_UP);
        
        // With a positive scale this uses the digit count, otherwise the scale itself. For
        // example, 1.50 strips to 1.5, with scale 1 and precision 2, so at least 1 fraction digit
        // is shown.
        int precision = bd.scale() > 0 ? bd.precision() : bd.scale();
        df.setMinimumFractionDigits(precision - 1);
        
        String str = df.format(bd);
        int markerIndex = str.indexOf(StringDecoder.decode("", ""));
        // A marker that is absent or at index 0 is ignored. Otherwise, the integer after it
        // decides the form. Values from -6 through 20 switch to bd.toPlainString(); values outside
        // that range keep the formatted text with the decoded replacements applied.
        if (markerIndex > 0) {
            int parsed = Integer.parseInt(str.substring(markerIndex + 1));
            if ((parsed < 0 && parsed > -7) || (parsed >= 0 && parsed < 21)) {
                str = bd.toPlainString();
            } else {
                str = str.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
        
        return str;
    }

    @Override
    public String toString() {
        return toStringValue();
    }

    @Override
    public Boolean toBoolean() {
        // NaN and zero are both false. -0.0 is false too, since -0.0 != 0 is false.
        return !Double.isNaN(value) && value != 0;
    }

    @Override
    public Double toDouble() {
        return value;
    }

    @Override
    public Iterator iterator2() {
        // Numbers give no iterator; this returns null.
        return null;
    }

    @Override
    public Value copy() {
        return new NumberValue(value);
    }

    @Override
    public Value call(String methodName, Scope2 scope, List args) {
        if (StringDecoder.decode("", "").equals(methodName)) {
            return new StringValue(this.toStringValue());
        }
        // Any other method name throws IllegalArgumentException, with the value and the method
        // name in the message.
        throw new IllegalArgumentException(
            String.format(StringDecoder.decode("", ""), this.toStringValue(), methodName));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof NumberValue)) return false;
        NumberValue other = (NumberValue) obj;
        // Double.equals treats NaN as equal to NaN, but 0.0 and -0.0 as different, unlike ==.
        return this.value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
