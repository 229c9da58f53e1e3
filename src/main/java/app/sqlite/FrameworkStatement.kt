/*
 * Runs a compiled SQLiteStatement, with binding inherited from ProgramBinder: T0 returns the
 * number of changed rows, and D4 returns the inserted row ID.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement
import strings.StringTable

class FrameworkStatement(private val delegate: SQLiteStatement) :
    ProgramBinder(delegate), p1.f_2 {

    init {
        StringTable.StringDecoder.decode("", "")
    }

    override fun T0(): Int {
        return delegate.executeUpdateDelete()
    }

    override fun D4(): Long {
        return delegate.executeInsert()
    }

}
