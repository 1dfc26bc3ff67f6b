/*
 * Room database implementation holding two tables, FOLLOW_COLLEGE and CONTRAST_COLLEGE, each keyed
 * by an autoincrement id with a unique index on sid. createOpenHelper supplies a RoomOpenHelper
 * delegate that creates the tables, checks on open that their shape matches what the entities
 * expect, and relays lifecycle events to the registered database callbacks. The two DAO getters
 * each build their DAO lazily, once, and give that same object to every later caller.
 * CollegeRepository reaches them through getRetainDao and getGkDao. clearAllTables empties both
 * tables in one transaction, then checkpoints and compacts the file.
 */
package com.alvabex.treasy.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.follow.dao.ContrastCollegeDao;
import dao.ContrastCollegeDaoImpl;
import app.follow.dao.FollowCollegeDao;
import app.follow.dao.FollowCollegeDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomData_Impl extends RoomData {
  /**
   * Volatile, so the unlocked read in getRetainDao sees a fully constructed DAO that another
   * thread published.
   */
  public volatile FollowCollegeDao followCollegeDao;

  /**
   * Same role for getGkDao.
   */
  public volatile ContrastCollegeDao contrastCollegeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is schema version 1; the two strings after the delegate are the identity and
    // legacy hashes that RoomOpenHelper compares with the value stored in room_master_table when
    // the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These 17 columns and their NOT NULL flags must stay in step with the map built in
        // onValidateSchema, or opening an existing file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FOLLOW_COLLEGE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sid` INTEGER NOT NULL, `ranking` INTEGER NOT NULL, `core` INTEGER NOT NULL, `number_people` INTEGER NOT NULL, `svgScore` INTEGER NOT NULL, `name` TEXT, `logo` TEXT, `dual_class_name` TEXT, `f985` TEXT, `f211` TEXT, `province` TEXT, `nature_name` TEXT, `type_name` TEXT, `qjjh` INTEGER NOT NULL, `sgjh` INTEGER NOT NULL, `zybw` INTEGER NOT NULL)");
        // Unique on sid: a second row with an existing sid breaks this constraint, and how that
        // surfaces depends on the DAO's insert.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FOLLOW_COLLEGE_sid` ON `FOLLOW_COLLEGE` (`sid`)");
        // 15 columns: this table has no ranking, core, number_people or svgScore, and adds status
        // and workRate, a REAL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CONTRAST_COLLEGE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sid` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, `workRate` REAL NOT NULL, `logo` TEXT, `dual_class_name` TEXT, `f985` TEXT, `f211` TEXT, `province` TEXT, `nature_name` TEXT, `type_name` TEXT, `qjjh` INTEGER NOT NULL, `sgjh` INTEGER NOT NULL, `zybw` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CONTRAST_COLLEGE_sid` ON `CONTRAST_COLLEGE` (`sid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one hash row, however often tables are
        // created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '149481ae4b7d13291c7946d090beeba6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for a destructive migration; once both tables are dropped, each registered callback
        // is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `FOLLOW_COLLEGE`");
        _db.execSQL("DROP TABLE IF EXISTS `CONTRAST_COLLEGE`");
        // The null check covers the case where no callbacks were registered.
        if (RoomData_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RoomData_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomData_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (RoomData_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RoomData_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomData_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the invalidation tracker is set up on it, and callbacks
        // run last, so they see a working tracker.
        RoomData_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (RoomData_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RoomData_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomData_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step on this file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The third Column argument is the not-null flag and the fourth the primary-key position:
        // 1 for id, 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsFOLLOWCOLLEGE = new HashMap<String, TableInfo.Column>(17);
        _columnsFOLLOWCOLLEGE.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("ranking", new TableInfo.Column("ranking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("core", new TableInfo.Column("core", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("number_people", new TableInfo.Column("number_people", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("svgScore", new TableInfo.Column("svgScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("dual_class_name", new TableInfo.Column("dual_class_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("f985", new TableInfo.Column("f985", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("f211", new TableInfo.Column("f211", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("nature_name", new TableInfo.Column("nature_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("qjjh", new TableInfo.Column("qjjh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("sgjh", new TableInfo.Column("sgjh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLLOWCOLLEGE.put("zybw", new TableInfo.Column("zybw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFOLLOWCOLLEGE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFOLLOWCOLLEGE = new HashSet<TableInfo.Index>(1);
        _indicesFOLLOWCOLLEGE.add(new TableInfo.Index("index_FOLLOW_COLLEGE_sid", true, Arrays.asList("sid"), Arrays.asList("ASC")));
        final TableInfo _infoFOLLOWCOLLEGE = new TableInfo("FOLLOW_COLLEGE", _columnsFOLLOWCOLLEGE, _foreignKeysFOLLOWCOLLEGE, _indicesFOLLOWCOLLEGE);
        // Reads the live table; equals compares columns, foreign keys and indices, so a missing
        // sid index alone fails validation.
        final TableInfo _existingFOLLOWCOLLEGE = TableInfo.read(_db, "FOLLOW_COLLEGE");
        if (! _infoFOLLOWCOLLEGE.equals(_existingFOLLOWCOLLEGE)) {
          // Returning here means CONTRAST_COLLEGE is not checked when FOLLOW_COLLEGE differs; the
          // message shows the expected and found layouts.
          return new RoomOpenHelper.ValidationResult(false, "FOLLOW_COLLEGE(com.alvabex.treasy.db.bean.FollowCollegeBean).\n"
                  + " Expected:\n" + _infoFOLLOWCOLLEGE + "\n"
                  + " Found:\n" + _existingFOLLOWCOLLEGE);
        }
        // Must list the same 15 columns that createAllTables creates for CONTRAST_COLLEGE.
        final HashMap<String, TableInfo.Column> _columnsCONTRASTCOLLEGE = new HashMap<String, TableInfo.Column>(15);
        _columnsCONTRASTCOLLEGE.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("workRate", new TableInfo.Column("workRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("dual_class_name", new TableInfo.Column("dual_class_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("f985", new TableInfo.Column("f985", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("f211", new TableInfo.Column("f211", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("nature_name", new TableInfo.Column("nature_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("qjjh", new TableInfo.Column("qjjh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("sgjh", new TableInfo.Column("sgjh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTRASTCOLLEGE.put("zybw", new TableInfo.Column("zybw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCONTRASTCOLLEGE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCONTRASTCOLLEGE = new HashSet<TableInfo.Index>(1);
        _indicesCONTRASTCOLLEGE.add(new TableInfo.Index("index_CONTRAST_COLLEGE_sid", true, Arrays.asList("sid"), Arrays.asList("ASC")));
        final TableInfo _infoCONTRASTCOLLEGE = new TableInfo("CONTRAST_COLLEGE", _columnsCONTRASTCOLLEGE, _foreignKeysCONTRASTCOLLEGE, _indicesCONTRASTCOLLEGE);
        final TableInfo _existingCONTRASTCOLLEGE = TableInfo.read(_db, "CONTRAST_COLLEGE");
        if (! _infoCONTRASTCOLLEGE.equals(_existingCONTRASTCOLLEGE)) {
          return new RoomOpenHelper.ValidationResult(false, "CONTRAST_COLLEGE(com.alvabex.treasy.db.bean.ContrastCollegeBean).\n"
                  + " Expected:\n" + _infoCONTRASTCOLLEGE + "\n"
                  + " Found:\n" + _existingCONTRASTCOLLEGE);
        }
        // Reached only when both tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "149481ae4b7d13291c7946d090beeba6", "61da9423f7cdb9b27e1e8afb4abafdbd");
    // The database name and the RoomOpenHelper callback go into the config, and the factory from
    // the configuration builds the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views, so only the two named
    // tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FOLLOW_COLLEGE","CONTRAST_COLLEGE");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FOLLOW_COLLEGE`");
      _db.execSQL("DELETE FROM `CONTRAST_COLLEGE`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it happens even if a delete throws: the checkpoint writes the WAL
      // back into the main file, and VACUUM, which cannot run inside a transaction, is skipped if
      // an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the converter classes it needs, keyed by its interface.
    _typeConvertersMap.put(FollowCollegeDao.class, FollowCollegeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContrastCollegeDao.class, ContrastCollegeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs; the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist at version 1.
    return Arrays.asList();
  }

  @Override
  public ContrastCollegeDao getGkDao() {
    // Double-checked locking on this: the fast path needs no lock, and the synchronized re-check
    // ensures only one ContrastCollegeDaoImpl is ever stored.
    if (contrastCollegeDao != null) {
      return contrastCollegeDao;
    } else {
      synchronized(this) {
        if(contrastCollegeDao == null) {
          // Passing this binds the DAO to this database instance.
          contrastCollegeDao = new ContrastCollegeDaoImpl(this);
        }
        return contrastCollegeDao;
      }
    }
  }

  @Override
  public FollowCollegeDao getRetainDao() {
    // Same lazy pattern; this DAO serves the follow operations in CollegeRepository.
    if (followCollegeDao != null) {
      return followCollegeDao;
    } else {
      synchronized(this) {
        if(followCollegeDao == null) {
          followCollegeDao = new FollowCollegeDaoImpl(this);
        }
        return followCollegeDao;
      }
    }
  }
}
