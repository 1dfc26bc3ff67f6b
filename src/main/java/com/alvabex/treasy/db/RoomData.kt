/*
 * Holds one Room database file, "gk_db", with the FollowCollege and ContrastCollege tables, and
 * hands out a DAO for each. The companion builds the database once and getInstance() returns that
 * same object every time. The callback only logs the schema version when the database is created
 * and each time it is opened.
 */
package com.alvabex.treasy.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import app.follow.dao.ContrastCollegeDao
import app.follow.dao.FollowCollegeDao
import entity.ContrastCollege
import entity.FollowCollege

@Database(entities = [FollowCollege::class, ContrastCollege::class], version = 1)
abstract class RoomData : RoomDatabase() {

    abstract fun getRetainDao(): FollowCollegeDao
    abstract fun getGkDao(): ContrastCollegeDao

    companion object {
        /**
         * Built when the companion is first accessed, not when the first query runs, so
         * Utils.getApp() must already return the application context at that moment.
         */
        private val instance: RoomData = Room.databaseBuilder(
                Utils.getApp(),
                RoomData::class.java,
                "gk_db")
            .addCallback(object : Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    LogUtils.e("RoomData.onCreate: ${db.version}")
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    super.onOpen(db)
                    LogUtils.e("RoomData.onOpen: ${db.version}")
                }
            })
            .build()

        fun getInstance(): RoomData {
            return instance
        }
    }
}
