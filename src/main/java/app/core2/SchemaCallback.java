/*
 * On success, writes the schema into the SQLiteDatabase it receives. A failed result and an
 * exception from writing are both logged with their messages and not rethrown.
 */
package app.core2;

import android.database.sqlite.SQLiteDatabase;

public final class SchemaCallback implements EventCallback {
    public final JsonWriter2 schema;

    public SchemaCallback(JsonWriter2 schema) {
        this.schema = schema;
    }

    @Override
    public final void onFailure(Throwable t) {
        // String.valueOf turns a null message into the text "null" rather than failing.
        Logger2.errorChunked(StringTable.Decoder.decode("", "").concat(String.valueOf(t.getMessage())));
    }

    @Override
    public final void onSuccess(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        try {
            this.schema.write(db);
        } catch (Exception e) {
            Logger2.errorChunked(StringTable.Decoder.decode("", "").concat(String.valueOf(e.getMessage())));
        }
    }
}
