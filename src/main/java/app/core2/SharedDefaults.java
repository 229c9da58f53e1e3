/*
 * Groups several unrelated small implementations: a function dispatcher over an ObjectStore, an
 * int clamp, a view tag setter, a byte-level clock reader, a flag supplier, an event-callback
 * accepter, and an extractor whose read, seek and seek map do nothing. INSTANCE and DEFAULT are
 * separate instances, and the class holds no instance state.
 */
package app.core2;

import android.view.View;

import com.ixratec.skyclean.R;

import java.util.ArrayList;
import java.util.List;

import app.expr.AbstractObject;
import app.expr.BooleanFlag2;
import app.expr.DefaultSettingsHolder;
import app.expr.ObjectStore;
import app.expr.Scope2;
import app.expr.StringValue;
import app.expr.Value;
import app.expr.ValueConverter;
import ic.StringTable;
import app.measurement.ConfigRegistry;
import app.measurement.FlagStore;
import app.measurement.ValueSupplier2;
import app.restore.StateOwner;
import kotlin.jvm.internal.Intrinsics;

public class SharedDefaults implements Extractor, Accepter, ValueSupplier2 {

    public static final SharedDefaults INSTANCE = new SharedDefaults();
    public static final SingletonProvider2 SCHEDULER = new SingletonProvider2(1);
    public static final SharedDefaults DEFAULT = new SharedDefaults();

    /**
     * Resolves a named call: a store member must be an AbstractObject and is called with the scope
     * and arguments; otherwise one reserved name is handled inline, and any other name throws
     * IllegalArgumentException.
     */
    public static Value invokeFunction(ObjectStore store, Value target, Scope2 scope, List list) {
        StringValue name = (StringValue) target;
        if (store.contains(name.value)) {
            Value member = store.getMember(name.value);
            if (member instanceof AbstractObject) {
                return ((AbstractObject) member).call(scope, list);
            }
            throw new IllegalArgumentException(String.format(StringTable.lookup("", ""), new Object[]{name.value}));
        } else if (StringTable.lookup("", "").equals(name.value)) {
            ValueConverter.checkArgCount(StringTable.lookup("", ""), 1, list);
            // checkArgCount is given a count of 1; the first argument is evaluated in scope and
            // TRUE_VALUE is returned when the store contains its string form.
            if (store.contains(scope.evaluateValue((Value) ((ArrayList) list).get(0)).toStringValue())) {
                return Value.TRUE_VALUE;
            }
            return Value.FALSE_VALUE;
        } else {
            throw new IllegalArgumentException(String.format(StringTable.lookup("", ""), new Object[]{name.value}));
        }
    }

    public SharedDefaults() {
    }

    public SharedDefaults(TraceLog traceLog) {
        this();
    }

    public static int clamp(int i, int i2, int i3) {
        // Bounds i to the range from i2 to i3: clamp(15, 0, 10) is 10 and clamp(-3, 0, 10) is 0.
        // The lower bound is tested first, so it wins when i2 > i3.
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    public static final void setSavedStateOwner(View view, StateOwner owner) {
        Intrinsics.checkNotNullParameter(view, StringTable.lookup("", ""));
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Reads a 33-bit clock value from the packet at position. It returns the sentinel
     * -9223372036854775807 when fewer than 5 bytes remain, when bit 0x800000 of the 4-byte header
     * is set, or when the 13-bit id in bits 8 to 20 differs from pid. It also returns the sentinel
     * when the optional field flagged by 0x20 is absent, shorter than 7 bytes, or lacks flag 0x10.
     */
    public static long readPcr(ByteReader reader, int position, int pid) {
        reader.setPosition(position);
        if (reader.limit - reader.position < 5) {
            return -9223372036854775807L;
        }
        int readInt = reader.readInt();
        if ((readInt & 8388608) != 0) {
            return -9223372036854775807L;
        }
        if (((readInt >> 8) & 8191) != pid) {
            return -9223372036854775807L;
        }
        if ((readInt & 32) != 0 && reader.readUnsignedByte() >= 7 && reader.limit - reader.position >= 7 && (reader.readUnsignedByte() & 16) == 16) {
            byte[] pcrBytes = new byte[6];
            reader.readBytes(pcrBytes, 0, 6);
            byte b = pcrBytes[0];
            byte b2 = pcrBytes[1];
            byte b3 = pcrBytes[2];
            long b4 = pcrBytes[3] & 255L;
            // Assembles 33 bits from the 6 bytes read: bytes 0 to 3 shifted left by 25, 17, 9 and
            // 1 (b4 + b4 doubles it), then the top bit of byte 4; bytes 0, 0, 0, 1, 0x80 give 2 +
            // 1 = 3. The low bits of byte 4 and all of byte 5 are not used.
            return (b2 & 255L) << 17 | (b & 255L) << 25 | (b3 & 255L) << 9 | b4 + b4 | (pcrBytes[4] & 255L) >> 7;
        }
        return -9223372036854775807L;
    }

    @Override
    public Object get2() {
        FlagStore flagDefaults = ConfigRegistry.flagStore;
        return ((BooleanFlag2) DefaultSettingsHolder.INSTANCE.get()).getFlag();
    }

    @Override
    public void accept(Object t) {
        ((app.ads2.EventCallback) t).onEvent();
    }

    @Override
    public long read(PeekableInput x) {
        return -1L;
    }

    @Override
    public void seek(long x) {
    }

    @Override
    public SeekMap getSeekMap() {
        return new FixedSeekMap(-9223372036854775807L, 0L);
    }
}
