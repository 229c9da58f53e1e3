/*
 * Keeps typed byte records in a SQLite table, reached through a helper that opens a writable
 * database for each operation. Inserts and purges each run in a transaction, retry up to five
 * times while the database is locked, and close the database after every attempt. A full disk or
 * any other SQLite error sets a flag that stops the database from opening, after which every
 * insert and purge returns false and clearAll does nothing. Inserting first trims the table once
 * its row count reaches the limit.
 */
package app.measurement;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.SystemClock;

import java.util.Objects;

public final class RecordStore extends LifecycleComponent {
   public final DatabaseHelper openHelper;
   /**
    * Once true, nothing in this class clears it: openDatabase returns null, and insertRecord and
    * purgeExpired return false straight away.
    */
   public boolean disabled;

   public RecordStore(MeasurementManager manager) {
      super(manager);
      Context context = this.manager.context;
      StringTable.StringDecoder.decode("", "");
      this.openHelper = new DatabaseHelper(this, context);
   }

   @Override
   public final boolean shouldRun() {
      return false;
   }

   public final void clearAll() {
      this.checkStarted();

      try {
         SQLiteDatabase database = this.openDatabase();
         if (database != null) {
            // A null where clause removes every row of the table; delete returns how many rows
            // went, and that count is logged only when it is non-zero.
            int deleted = database.delete(StringTable.StringDecoder.decode("", ""), (String)null, (String[])null);
            if (deleted > 0) {
               this.manager.getLogger().infoLogger.logWithArg(StringTable.StringDecoder.decode("", ""), deleted);
            }
         }

      } catch (SQLiteException e) {
         // Errors are logged and swallowed; unlike insert and purge, this single attempt neither
         // retries nor sets the disabled flag.
         this.manager.getLogger().errorLogger.logWithArg(StringTable.StringDecoder.decode("", ""), e);
      }
   }

   public final boolean databaseExists() {
      MeasurementManager manager = this.manager;
      Context context = manager.context;
      Objects.requireNonNull(manager);
      // Checks only for the file at the app's database path, without opening it, so purging
      // returns false when no such file exists.
      return context.getDatabasePath(StringTable.StringDecoder.decode("", "")).exists();
   }

   public final boolean purgeExpired() {
      this.checkStarted();
      if (this.disabled) {
         return false;
      } else if (!this.databaseExists()) {
         return false;
      } else {
         // Up to five attempts, waiting longer each time the database is locked.
         int sleepMillis = 5;

         // Sleeps between locked attempts are 5, 25, 45, 65 and 85 ms; after the fifth lock the
         // loop ends and the warning below is logged.
         for (int attempt = 0; attempt < 5; ++attempt) {
            SQLiteDatabase database = null;

            try {
               database = this.openDatabase();
               if (database == null) {
                  this.disabled = true;
                  return false;
               }

               database.beginTransaction();
               String[] whereArgs = new String[]{Integer.toString(3)};
               database.delete(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), whereArgs);
               database.setTransactionSuccessful();
               database.endTransaction();
               return true;
            } catch (SQLiteFullException e) {
               // The full and locked handlers must come before the general SQLiteException
               // handler, since both are its subclasses and Java rejects an unreachable catch.
               // Setting disabled makes the next attempt's openDatabase return null, so that
               // attempt returns false instead of retrying.
               this.manager.getLogger().errorLogger.logWithArg(StringTable.StringDecoder.decode("", ""), e);
               this.disabled = true;
            } catch (SQLiteDatabaseLockedException e) {
               SystemClock.sleep((long)sleepMillis);
               sleepMillis += 20;
            } catch (SQLiteException e) {
               // Ends the transaction without marking it successful, which rolls it back; no
               // transaction is open if opening or beginTransaction itself failed.
               if (database != null && database.inTransaction()) {
                  database.endTransaction();
               }

               this.manager.getLogger().errorLogger.logWithArg(StringTable.StringDecoder.decode("", ""), e);
               this.disabled = true;
            } finally {
               if (database != null) {
                  // Each attempt closes its database, so the next attempt reopens it through the
                  // helper.
                  database.close();
               }

            }
         }

         // Reached when the attempts run out, including when a full or other error on the last
         // attempt sets disabled with no further try.
         this.manager.getLogger().warnLogger.log(StringTable.StringDecoder.decode("", ""));
         return false;
      }
   }

   /**
    * Returns true only once the new row, holding type and data in two columns, has been inserted
    * and the transaction committed.
    */
   public final boolean insertRecord(int type, byte[] data) {
      this.checkStarted();
      if (this.disabled) {
         return false;
      } else {
         ContentValues values = new ContentValues();
         values.put(StringTable.StringDecoder.decode("", ""), type);
         values.put(StringTable.StringDecoder.decode("", ""), data);
         Objects.requireNonNull(this.manager);
         // Up to five attempts, waiting longer each time the database is locked.
         int sleepMillis = 5;

         for (int attempt = 0; attempt < 5; ++attempt) {
            SQLiteDatabase database = null;
            Cursor cursor = null;

            try {
               database = this.openDatabase();
               if (database == null) {
                  this.disabled = true;
                  return false;
               }

               database.beginTransaction();
               cursor = database.rawQuery(StringTable.StringDecoder.decode("", ""), (String[])null);
               long rowCount = 0L;
               if (cursor != null && cursor.moveToFirst()) {
                  // The first column of the first result row is taken as the row count; an empty
                  // result leaves it at 0, so no trimming happens.
                  rowCount = cursor.getLong(0);
               }

               // Makes room before inserting once the table has reached its row limit.
               if (rowCount >= 100000L) {
                  this.manager.getLogger().errorLogger.log(StringTable.StringDecoder.decode("", ""));
                  // At exactly 100000 rows toDelete is 1; it is passed as the delete's argument
                  // and then compared with the rows actually removed.
                  long toDelete = 100000L - rowCount + 1L;
                  String[] whereArgs = new String[]{Long.toString(toDelete)};
                  long deleted = (long)database.delete(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), whereArgs);
                  if (deleted != toDelete) {
                     // A mismatch is only logged, with the requested count, the actual count and
                     // the shortfall; the insert still goes ahead.
                     this.manager.getLogger().errorLogger.log(StringTable.StringDecoder.decode("", ""), toDelete, deleted, toDelete - deleted);
                  }
               }

               // insertOrThrow signals failure by throwing rather than by returning -1, so a
               // failed insert never reaches setTransactionSuccessful.
               database.insertOrThrow(StringTable.StringDecoder.decode("", ""), (String)null, values);
               database.setTransactionSuccessful();
               database.endTransaction();
               return true;
            } catch (SQLiteFullException e) {
               this.manager.getLogger().errorLogger.logWithArg(StringTable.StringDecoder.decode("", ""), e);
               this.disabled = true;
            } catch (SQLiteDatabaseLockedException e) {
               SystemClock.sleep((long)sleepMillis);
               sleepMillis += 20;
            } catch (SQLiteException e) {
               if (database != null && database.inTransaction()) {
                  database.endTransaction();
               }

               this.manager.getLogger().errorLogger.logWithArg(StringTable.StringDecoder.decode("", ""), e);
               this.disabled = true;
            } finally {
               // The count cursor is closed before the database on every attempt, whether it
               // succeeded or not.
               if (cursor != null) {
                  cursor.close();
               }

               if (database != null) {
                  database.close();
               }

            }
         }

         // As in purgeExpired, this runs when all five attempts are used up, by locks or by an
         // error on the last one.
         this.manager.getLogger().infoLogger.log(StringTable.StringDecoder.decode("", ""));
         return false;
      }
   }

   public final SQLiteDatabase openDatabase() throws SQLiteException {
      if (this.disabled) {
         return null;
      } else {
         // An SQLiteException thrown while opening propagates into the callers' try blocks; only a
         // null result sets disabled here.
         SQLiteDatabase database = this.openHelper.getWritableDatabase();
         if (database == null) {
            this.disabled = true;
            return null;
         } else {
            return database;
         }
      }
   }
}
