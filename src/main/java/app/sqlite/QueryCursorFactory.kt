package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

// Binds the query's arguments to the compiled program before the cursor is created.
class QueryCursorFactory(private val query: p1.e_2) : SQLiteDatabase.CursorFactory {
    override fun newCursor(db: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, sqliteQuery: SQLiteQuery?): Cursor {
        query.a(ProgramBinder(sqliteQuery!!))
        return SQLiteCursor(driver, editTable, sqliteQuery)
    }
}
