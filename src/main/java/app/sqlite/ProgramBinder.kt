/*
 * Forwards each typed bind call to the wrapped SQLiteProgram, and close releases that program, so
 * the binder owns its lifetime.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram

open class ProgramBinder(private val program: SQLiteProgram) : p1.d_2 {

    /**
     * Positions start at 1, as in SQLite, so the first placeholder is position 1.
     */
    override fun v3(position: Int) {
        program.bindNull(position)
    }

    override fun k1(position: Int, value: Double) {
        program.bindDouble(position, value)
    }

    override fun a2(position: Int, value: Long) {
        program.bindLong(position, value)
    }

    override fun I0(position: Int, value: String) {
        program.bindString(position, value)
    }

    override fun v2(position: Int, value: ByteArray) {
        program.bindBlob(position, value)
    }


    override fun close() {
        program.close()
    }
}
