/*
 * Three Room adapters hold the SQL and binding for insert, delete and update. The write methods
 * run an adapter inside a transaction within an Rx Callable, and the queries build a
 * RoomSQLiteQuery and map cursor rows through readRow. bindColumns and readRow are shared by all
 * paths, so the 15 column positions and names they use must stay in step with the SQL strings and
 * with ContrastCollege's column names.
 */
package dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.follow.dao.ContrastCollegeDao;
import entity.ContrastCollege;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Room-backed access to the CONTRAST_COLLEGE table, in the shape of FollowCollegeDaoImpl. Each
 * returned Rx type does its work only when subscribed.
 */
public final class ContrastCollegeDaoImpl implements ContrastCollegeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ContrastCollege> __insertionAdapterOfContrastCollege;

  public final EntityDeletionOrUpdateAdapter<ContrastCollege> __deletionAdapterOfContrastCollege;

  public final EntityDeletionOrUpdateAdapter<ContrastCollege> __updateAdapterOfContrastCollege;

  public ContrastCollegeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContrastCollege = new EntityInsertionAdapter<ContrastCollege>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id to an unsaved
        // entity. Because of OR REPLACE and the unique sid index, inserting a college whose sid is
        // already stored deletes the old row and writes the new one.
        return "INSERT OR REPLACE INTO `CONTRAST_COLLEGE` (`id`,`sid`,`name`,`status`,`workRate`,`logo`,`dual_class_name`,`f985`,`f211`,`province`,`nature_name`,`type_name`,`qjjh`,`sgjh`,`zybw`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContrastCollege value) {
        bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfContrastCollege = new EntityDeletionOrUpdateAdapter<ContrastCollege>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CONTRAST_COLLEGE` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContrastCollege value) {
        // Only the primary key is bound; no other field of value is read.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfContrastCollege = new EntityDeletionOrUpdateAdapter<ContrastCollege>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CONTRAST_COLLEGE` SET `id` = ?,`sid` = ?,`name` = ?,`status` = ?,`workRate` = ?,`logo` = ?,`dual_class_name` = ?,`f985` = ?,`f211` = ?,`province` = ?,`nature_name` = ?,`type_name` = ?,`qjjh` = ?,`sgjh` = ?,`zybw` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContrastCollege value) {
        bindColumns(stmt, value);
        // Position 16 is the WHERE id, and positions 1 to 15 are the SET values. OR ABORT makes a
        // clash with the unique sid index fail the statement; the exception then skips
        // setTransactionSuccessful, so the transaction rolls back.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  /** Binds the 15 columns in table order, 1-based; null text is bound as NULL. */
  static void bindColumns(SupportSQLiteStatement stmt, ContrastCollege value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getSid());
    bindText(stmt, 3, value.getName());
    stmt.bindLong(4, value.getStatus());
    // workRate is a float written as a double here and read back with getFloat.
    stmt.bindDouble(5, value.getWorkRate());
    bindText(stmt, 6, value.getLogo());
    bindText(stmt, 7, value.getDualClassName());
    bindText(stmt, 8, value.getF985());
    bindText(stmt, 9, value.getF211());
    bindText(stmt, 10, value.getProvince());
    bindText(stmt, 11, value.getNatureName());
    bindText(stmt, 12, value.getTypeName());
    stmt.bindLong(13, value.getQjjh());
    stmt.bindLong(14, value.getSgjh());
    stmt.bindLong(15, value.getZybw());
  }

  static void bindText(SupportSQLiteStatement stmt, int index, String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }

  /** Reads the cursor's current row. */
  static ContrastCollege readRow(Cursor cursor) {
    final ContrastCollege item = new ContrastCollege();
    // Columns are found by name, so the column order of SELECT * does not matter; a missing column
    // makes getColumnIndexOrThrow throw.
    item.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    item.setSid(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "sid")));
    item.setName(readText(cursor, "name"));
    item.setStatus(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "status")));
    item.setWorkRate(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "workRate")));
    item.setLogo(readText(cursor, "logo"));
    item.setDualClassName(readText(cursor, "dual_class_name"));
    item.setF985(readText(cursor, "f985"));
    item.setF211(readText(cursor, "f211"));
    item.setProvince(readText(cursor, "province"));
    item.setNatureName(readText(cursor, "nature_name"));
    item.setTypeName(readText(cursor, "type_name"));
    item.setQjjh(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "qjjh")));
    item.setSgjh(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sgjh")));
    item.setZybw(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "zybw")));
    return item;
  }

  static String readText(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // Checks isNull first so that a NULL column comes back as null.
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, since every column is a primitive or a String and needs no type converter.
    return Collections.emptyList();
  }

  @Override
  public Completable insertContrasts(final ContrastCollege... contrastCollege) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Begin, mark successful, end: if insert throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back, so the whole batch is written or none of it is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfContrastCollege.insert(contrastCollege);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertContrast(final ContrastCollege contrasts) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The row id of the row just written.
          final Long _result = __insertionAdapterOfContrastCollege.insertAndReturnId(contrasts);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateContrasts(final ContrastCollege... contrastCollege) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates each entity by its id; an entity whose id matches no row changes nothing and
          // raises no error.
          __updateAdapterOfContrastCollege.handleMultiple(contrastCollege);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteContrasts(final ContrastCollege... contrastCollege) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by id, so an entity built only from a sid, with id 0, removes nothing.
          __deletionAdapterOfContrastCollege.handleMultiple(contrastCollege);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<ContrastCollege> findBySid(long sid) {
    final String _sql = "SELECT * FROM CONTRAST_COLLEGE WHERE sid=?";
    // Acquired when findBySid is called rather than on subscribe, and released in the Callable's
    // finalize, so the same Single can be subscribed more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, sid);
    return RxRoom.createSingle(new Callable<ContrastCollege>() {
      @Override
      public ContrastCollege call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // sid is unique, so there is at most one row. If there is none, EmptyResultSetException
          // reaches the subscriber as an error.
          if (_cursor.moveToFirst()) {
            return readRow(_cursor);
          }
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ContrastCollege>> findAll() {
    // Only rows with status 0 or 1 are returned; rows with any other status are left out.
    final String _sql = "SELECT * FROM CONTRAST_COLLEGE WHERE status=1 OR status=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ContrastCollege>>() {
      @Override
      public List<ContrastCollege> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count so the list does not grow while it is filled.
          final List<ContrastCollege> _result = new ArrayList<ContrastCollege>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readRow(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
