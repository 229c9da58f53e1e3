/*
 * Binder stub that answers two transaction codes with its stored values: code 1 writes the name
 * and code 2 the version, each after writeNoException. Any other code returns false so it stays
 * unhandled. Two records are equal when their names and versions match.
 */
package app.core2;

import android.os.Parcel;

import app.base.ObjectHelper;
import app.stringtable.MessageBuilder;

public final class ServiceRecord extends RemoteStub2 implements Metadata {
    public final String name;
    public final int version;

    public ServiceRecord(String name, int version) {
        super(MessageBuilder.build("",
                ""));
        this.name = name;
        this.version = version;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            String name = this.name;
            reply.writeNoException();
            reply.writeString(name);
            return true;
        } else if (code != 2) {
            return false;
        } else {
            int version = this.version;
            reply.writeNoException();
            reply.writeInt(version);
            return true;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof ServiceRecord)) {
            ServiceRecord other = (ServiceRecord) obj;
            // The name is compared through ObjectHelper.equal rather than by calling equals on
            // this.name directly.
            if (ObjectHelper.equal(this.name, other.name) && ObjectHelper.equal(this.version, other.version)) {
                return true;
            }
        }
        return false;
    }
}
