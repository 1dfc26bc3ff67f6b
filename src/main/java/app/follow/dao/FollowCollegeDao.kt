/*
 * Room data-access interface for the FOLLOW_COLLEGE table, exposing RxJava Completable and Single
 * results. Inserts replace any row with the same key.
 */
package app.follow.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.FollowCollege
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface FollowCollegeDao {
    /**
     * Returns every row with no filter.
     */
    @Query("SELECT * FROM FOLLOW_COLLEGE")
    fun findAll(): Single<MutableList<FollowCollege?>?>?

    @Query("SELECT * FROM FOLLOW_COLLEGE WHERE sid=:sid")
    fun findBySid(sid: Long): Single<FollowCollege?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFollows(vararg followCollege: FollowCollege?): Completable

    /**
     * Emits the row id assigned to the inserted or replaced row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFollow(followCollege: FollowCollege?): Single<Long?>

    @Delete
    fun deleteFollows(vararg followCollege: FollowCollege?): Completable

    @Update
    fun updateFollows(vararg followCollege: FollowCollege?): Completable


}
