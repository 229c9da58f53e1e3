/*
 * Adapts an Android SQLiteDatabase to the p1.b_2 interface, mostly by forwarding each call.
 * Statements compile into FrameworkStatement, which binds and runs the same SQLiteStatement.
 * Queries go through rawQueryWithFactory with no framework arguments, and the cursor factory
 * passes the compiled SQLiteQuery, wrapped in ProgramBinder, to the query object before it builds
 * the cursor. Transactions run in framework order: begin with p2 or i, call e2 on success, then
 * O2.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.os.CancellationSignal
import android.util.Pair
import strings.StringTable

class FrameworkDatabase(private val db: SQLiteDatabase) : p1.b_2 {

    companion object {
        /**
         * Empty, so the framework binds nothing itself and all binding happens in the cursor
         * factory.
         */
        val NO_ARGS = arrayOf<String>()

        init {
            StringTable.StringDecoder.decode("", "")
            StringTable.StringDecoder.decode("", "")
            StringTable.StringDecoder.decode("", "")
            StringTable.StringDecoder.decode("", "")
            StringTable.StringDecoder.decode("", "")
        }

    }

    override fun Z3(): Boolean {
        return db.isWriteAheadLoggingEnabled
    }

    /**
     * Read once at construction, so databases attached later do not appear here, while path is
     * read on each access.
     */
    val attachedDbs: List<Pair<String, String>>? = db.attachedDbs

    val path: String?
        get() = db.path


    override fun isOpen(): Boolean {
        return db.isOpen
    }

    override fun close() {
        db.close()
    }

    override fun p2() {
        // Starts an IMMEDIATE transaction, where i starts an EXCLUSIVE one.
        db.beginTransactionNonExclusive()
    }

    override fun i() {
        db.beginTransaction()
    }

    override fun e2() {
        db.setTransactionSuccessful()
    }

    override fun O2() {
        // Commits only if e2 ran after the matching begin; otherwise the transaction rolls back.
        db.endTransaction()
    }

    override fun G0(sql: String) {
        db.execSQL(sql)
    }

    override fun F3(): Boolean {
        return db.inTransaction()
    }

    fun execSql(sql: String, args: Array<Any?>) {
        db.execSQL(sql, args)
    }

    override fun U0(query: String): p1.f_2 {
        return FrameworkStatement(db.compileStatement(query))
    }

    fun query(sql: String): Cursor {
        return Z0(p1.a_2(sql))
    }

    override fun Z0(query: p1.e_2): Cursor {
        StringTable.StringDecoder.decode("", "")
        // Binds the query's arguments to the compiled program before the cursor is created
        val cursorFactory = { _: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, sqliteQuery: SQLiteQuery? ->
            query.a(ProgramBinder(sqliteQuery!!))
            SQLiteCursor(driver, editTable, sqliteQuery)
        }
        return db.rawQueryWithFactory(
            cursorFactory,
            query.b(), NO_ARGS, null
        )
    }

    /**
     * Works like Z0 but uses QueryCursorFactory and cancellation; a null signal throws
     * NullPointerException before the query starts.
     */
    override fun h4(query: p1.e_2, cancellationSignal: CancellationSignal?): Cursor {
        StringTable.StringDecoder.decode("", "")
        StringTable.StringDecoder.decode("", "")
        StringTable.StringDecoder.decode("", "")
        return db.rawQueryWithFactory(
            QueryCursorFactory(query),
            query.b(), NO_ARGS, null,
            cancellationSignal!!
        )
    }

}
