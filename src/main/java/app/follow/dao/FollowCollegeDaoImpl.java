/*
 * Stores, reads, changes and removes followed-college rows in the FOLLOW_COLLEGE table of a Room
 * database, and exposes each operation as an RxJava Single or Completable that does no work until
 * it is subscribed. The constructor builds three statement adapters against the one shared
 * database: insert-or-replace, delete by id, and update by id. The write methods run those
 * adapters inside a transaction on that database. The two query methods acquire a RoomSQLiteQuery
 * when they are called, map each cursor row into a FollowCollege, and release the query from the
 * callable's finalize.
 */
package app.follow.dao;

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

import entity.FollowCollege;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Each public method only builds a lazy Rx source, so a caller must subscribe, usually off the
 * main thread, before anything touches the database; every new subscription repeats the work.
 */
public final class FollowCollegeDaoImpl implements FollowCollegeDao {
  /**
   * Shared by all three adapters and both queries; the write methods also begin and end their
   * transactions on it, so every operation here targets this one database.
   */
  public final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so inserting an entity whose id already exists overwrites that
   * row instead of failing.
   */
  public final EntityInsertionAdapter<FollowCollege> __insertionAdapterOfFollowCollege;

  /**
   * Deletes rows by id only; the other fields of the entity passed in play no part in the match.
   */
  public final EntityDeletionOrUpdateAdapter<FollowCollege> __deletionAdapterOfFollowCollege;

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<FollowCollege> __updateAdapterOfFollowCollege;

  public FollowCollegeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowCollege = new EntityInsertionAdapter<FollowCollege>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter order the bind method below must follow. nullif
        // turns a bound id of 0 into NULL, so an entity whose id is still 0 does not insert the
        // literal 0 as its id; the value the row gets is then up to the table's definition.
        return "INSERT OR REPLACE INTO `FOLLOW_COLLEGE` (`id`,`sid`,`ranking`,`core`,`number_people`,`svgScore`,`name`,`logo`,`dual_class_name`,`f985`,`f211`,`province`,`nature_name`,`type_name`,`qjjh`,`sgjh`,`zybw`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowCollege value) {
        // Positions 1 to 6 are the int-like columns in the same order as the column list; sid is
        // the only one read back as a long in the queries.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSid());
        stmt.bindLong(3, value.getRanking());
        stmt.bindLong(4, value.getCore());
        stmt.bindLong(5, value.getNumberPeople());
        stmt.bindLong(6, value.getSvgScore());
        // Each nullable string is checked first, so a null field becomes SQL NULL through bindNull
        // rather than being handed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogo());
        }
        if (value.getDualClassName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDualClassName());
        }
        if (value.getF985() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getF985());
        }
        if (value.getF211() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getF211());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProvince());
        }
        if (value.getNatureName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNatureName());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTypeName());
        }
        // Positions 15 to 17 close the list; adding a column means changing the SQL string and
        // this numbering together.
        stmt.bindLong(15, value.getQjjh());
        stmt.bindLong(16, value.getSgjh());
        stmt.bindLong(17, value.getZybw());
      }
    };
    this.__deletionAdapterOfFollowCollege = new EntityDeletionOrUpdateAdapter<FollowCollege>(__db) {
      @Override
      public String createQuery() {
        // A delete whose id matches no row simply affects nothing and raises no error.
        return "DELETE FROM `FOLLOW_COLLEGE` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowCollege value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFollowCollege = new EntityDeletionOrUpdateAdapter<FollowCollege>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement. Eighteen placeholders:
        // seventeen for the SET list and one for the WHERE id.
        return "UPDATE OR ABORT `FOLLOW_COLLEGE` SET `id` = ?,`sid` = ?,`ranking` = ?,`core` = ?,`number_people` = ?,`svgScore` = ?,`name` = ?,`logo` = ?,`dual_class_name` = ?,`f985` = ?,`f211` = ?,`province` = ?,`nature_name` = ?,`type_name` = ?,`qjjh` = ?,`sgjh` = ?,`zybw` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowCollege value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSid());
        stmt.bindLong(3, value.getRanking());
        stmt.bindLong(4, value.getCore());
        stmt.bindLong(5, value.getNumberPeople());
        stmt.bindLong(6, value.getSvgScore());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogo());
        }
        if (value.getDualClassName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDualClassName());
        }
        if (value.getF985() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getF985());
        }
        if (value.getF211() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getF211());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProvince());
        }
        if (value.getNatureName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNatureName());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTypeName());
        }
        stmt.bindLong(15, value.getQjjh());
        stmt.bindLong(16, value.getSgjh());
        stmt.bindLong(17, value.getZybw());
        // The WHERE parameter takes the same getId value as position 1, so the id column is
        // rewritten to itself and a row is found only if that id already exists.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<FollowCollege>> findAll() {
    // Returns every row with no filter or ordering.
    final String _sql = "SELECT * FROM FOLLOW_COLLEGE";
    // The query is acquired when findAll is called, before any subscription, and is only released
    // from the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle emits the mapped list; an empty table gives an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<FollowCollege>>() {
      @Override
      public List<FollowCollege> call() throws Exception {
        // The two trailing arguments leave the cursor uncopied and pass no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so rows are read
          // correctly whatever order SELECT * returns; a missing column throws here before any row
          // is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "core");
          final int _cursorIndexOfNumberPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "number_people");
          final int _cursorIndexOfSvgScore = CursorUtil.getColumnIndexOrThrow(_cursor, "svgScore");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfDualClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "dual_class_name");
          final int _cursorIndexOfF985 = CursorUtil.getColumnIndexOrThrow(_cursor, "f985");
          final int _cursorIndexOfF211 = CursorUtil.getColumnIndexOrThrow(_cursor, "f211");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfNatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "nature_name");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfQjjh = CursorUtil.getColumnIndexOrThrow(_cursor, "qjjh");
          final int _cursorIndexOfSgjh = CursorUtil.getColumnIndexOrThrow(_cursor, "sgjh");
          final int _cursorIndexOfZybw = CursorUtil.getColumnIndexOrThrow(_cursor, "zybw");
          // Pre-sized to the cursor's row count; for an empty table that is 0, the loop never runs
          // and the empty list is returned.
          final List<FollowCollege> _result = new ArrayList<FollowCollege>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowCollege _item = new FollowCollege();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setSid(_cursor.getLong(_cursorIndexOfSid));
            _item.setRanking(_cursor.getInt(_cursorIndexOfRanking));
            _item.setCore(_cursor.getInt(_cursorIndexOfCore));
            _item.setNumberPeople(_cursor.getInt(_cursorIndexOfNumberPeople));
            _item.setSvgScore(_cursor.getInt(_cursorIndexOfSvgScore));
            final String _tmpName;
            // String columns test isNull first so that a NULL cell yields a Java null instead of
            // whatever getString would give.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            _item.setLogo(_tmpLogo);
            final String _tmpDualClassName;
            if (_cursor.isNull(_cursorIndexOfDualClassName)) {
              _tmpDualClassName = null;
            } else {
              _tmpDualClassName = _cursor.getString(_cursorIndexOfDualClassName);
            }
            _item.setDualClassName(_tmpDualClassName);
            final String _tmpF985;
            if (_cursor.isNull(_cursorIndexOfF985)) {
              _tmpF985 = null;
            } else {
              _tmpF985 = _cursor.getString(_cursorIndexOfF985);
            }
            _item.setF985(_tmpF985);
            final String _tmpF211;
            if (_cursor.isNull(_cursorIndexOfF211)) {
              _tmpF211 = null;
            } else {
              _tmpF211 = _cursor.getString(_cursorIndexOfF211);
            }
            _item.setF211(_tmpF211);
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            _item.setProvince(_tmpProvince);
            final String _tmpNatureName;
            if (_cursor.isNull(_cursorIndexOfNatureName)) {
              _tmpNatureName = null;
            } else {
              _tmpNatureName = _cursor.getString(_cursorIndexOfNatureName);
            }
            _item.setNatureName(_tmpNatureName);
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            _item.setTypeName(_tmpTypeName);
            // The last three columns are read with getInt, matching the bindLong calls at
            // positions 15 to 17.
            _item.setQjjh(_cursor.getInt(_cursorIndexOfQjjh));
            _item.setSgjh(_cursor.getInt(_cursorIndexOfSgjh));
            _item.setZybw(_cursor.getInt(_cursorIndexOfZybw));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, in which case the Single errors.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs only when the callable is garbage-collected, returning the statement to
        // RoomSQLiteQuery's pool; the query must not be used after that.
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertFollows(final FollowCollege... goods) {
    // fromCallable defers the insert until subscription and signals completion or the thrown
    // error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction covers all the entities, so either every row is written or, on an
        // exception, none are.
        __db.beginTransaction();
        try {
          // Each entity goes through INSERT OR REPLACE in turn; the new row ids are not reported
          // by this method.
          __insertionAdapterOfFollowCollege.insert(goods);
          // Marking success must come after the last write and before endTransaction; if an
          // earlier step throws, it is skipped and endTransaction rolls everything back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteFollows(final FollowCollege... goods) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete statement once per entity; the count of deleted rows is discarded, so
          // entities with no matching id pass silently.
          __deletionAdapterOfFollowCollege.handleMultiple(goods);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Entities whose id is not in the table are left out without error, since the UPDATE matches
   * nothing for them.
   */
  @Override
  public Completable updateFollows(final FollowCollege... goods) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Same transaction pattern as the delete: one commit for all entities, a rollback if any
          // single update throws.
          __updateAdapterOfFollowCollege.handleMultiple(goods);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertFollow(final FollowCollege goods) {
    // Emits the row id of the one inserted entity, or errors if the insert throws.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With INSERT OR REPLACE, inserting over an existing id still returns a row id, that of
          // the freshly written row.
          final Long _result = __insertionAdapterOfFollowCollege.insertAndReturnId(goods);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<FollowCollege> findBySid(long goodsId) {
    // Filters on sid, not on id; if several rows share a sid only the first one the cursor yields
    // is used.
    final String _sql = "SELECT * FROM FOLLOW_COLLEGE WHERE sid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The sid is bound at call time, so the value in force is the one passed to findBySid, not one
    // chosen at subscription.
    _statement.bindLong(_argIndex, goodsId);
    return RxRoom.createSingle(new Callable<FollowCollege>() {
      @Override
      public FollowCollege call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "core");
          final int _cursorIndexOfNumberPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "number_people");
          final int _cursorIndexOfSvgScore = CursorUtil.getColumnIndexOrThrow(_cursor, "svgScore");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfDualClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "dual_class_name");
          final int _cursorIndexOfF985 = CursorUtil.getColumnIndexOrThrow(_cursor, "f985");
          final int _cursorIndexOfF211 = CursorUtil.getColumnIndexOrThrow(_cursor, "f211");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfNatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "nature_name");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfQjjh = CursorUtil.getColumnIndexOrThrow(_cursor, "qjjh");
          final int _cursorIndexOfSgjh = CursorUtil.getColumnIndexOrThrow(_cursor, "sgjh");
          final int _cursorIndexOfZybw = CursorUtil.getColumnIndexOrThrow(_cursor, "zybw");
          final FollowCollege _result;
          // moveToFirst is false when nothing matched, which leaves the result null and leads to
          // the exception below.
          if(_cursor.moveToFirst()) {
            _result = new FollowCollege();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setSid(_cursor.getLong(_cursorIndexOfSid));
            _result.setRanking(_cursor.getInt(_cursorIndexOfRanking));
            _result.setCore(_cursor.getInt(_cursorIndexOfCore));
            _result.setNumberPeople(_cursor.getInt(_cursorIndexOfNumberPeople));
            _result.setSvgScore(_cursor.getInt(_cursorIndexOfSvgScore));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            _result.setLogo(_tmpLogo);
            final String _tmpDualClassName;
            if (_cursor.isNull(_cursorIndexOfDualClassName)) {
              _tmpDualClassName = null;
            } else {
              _tmpDualClassName = _cursor.getString(_cursorIndexOfDualClassName);
            }
            _result.setDualClassName(_tmpDualClassName);
            final String _tmpF985;
            if (_cursor.isNull(_cursorIndexOfF985)) {
              _tmpF985 = null;
            } else {
              _tmpF985 = _cursor.getString(_cursorIndexOfF985);
            }
            _result.setF985(_tmpF985);
            final String _tmpF211;
            if (_cursor.isNull(_cursorIndexOfF211)) {
              _tmpF211 = null;
            } else {
              _tmpF211 = _cursor.getString(_cursorIndexOfF211);
            }
            _result.setF211(_tmpF211);
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            _result.setProvince(_tmpProvince);
            final String _tmpNatureName;
            if (_cursor.isNull(_cursorIndexOfNatureName)) {
              _tmpNatureName = null;
            } else {
              _tmpNatureName = _cursor.getString(_cursorIndexOfNatureName);
            }
            _result.setNatureName(_tmpNatureName);
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            _result.setTypeName(_tmpTypeName);
            _result.setQjjh(_cursor.getInt(_cursorIndexOfQjjh));
            _result.setSgjh(_cursor.getInt(_cursorIndexOfSgjh));
            _result.setZybw(_cursor.getInt(_cursorIndexOfZybw));
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes an error: findBySid(42) with no
          // row whose sid is 42 ends in onError with an EmptyResultSetException whose message
          // carries the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in every path, including the thrown empty-result exception.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As in findAll, releasing here ties the pooled statement's return to garbage collection
        // of this callable.
        _statement.release();
      }
    });
  }
}
