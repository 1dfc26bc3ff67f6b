package app.follow.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.FollowCollege
import w8.b_2
import w8.r_2

@Dao
interface FollowCollegeDao {
    /**
     * Every row is returned, with no status filter, unlike the contrast list.
     */
    @Query("SELECT * FROM FOLLOW_COLLEGE")
    fun findAll(): r_2<MutableList<FollowCollege?>?>?

    @Query("SELECT * FROM FOLLOW_COLLEGE WHERE sid=:sid")
    fun findBySid(sid: Long): r_2<FollowCollege?>

    /**
     * REPLACE makes re-inserting an existing key overwrite it rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFollows(vararg followCollege: FollowCollege?): b_2

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFollow(followCollege: FollowCollege?): r_2<Long?>

    @Delete
    fun deleteFollows(vararg followCollege: FollowCollege?): b_2


}
