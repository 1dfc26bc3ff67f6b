package app.follow.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import entity.ContrastCollege
import w8.b_2
import w8.r_2

@Dao
interface ContrastCollegeDao {

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContrasts(vararg contrastCollege: ContrastCollege?): b_2

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContrast(contrasts: ContrastCollege?): r_2<Long?>

    @Query("SELECT * FROM CONTRAST_COLLEGE WHERE sid=:sid")
    fun findBySid(sid: Long): r_2<ContrastCollege?>

    /**
     * Only rows with status 0 or 1 are returned. Any other status is excluded.
     */
    @Query("SELECT * FROM CONTRAST_COLLEGE WHERE status=1 OR status=0")
    fun findAll(): r_2<MutableList<ContrastCollege?>?>?

    @Update
    fun updateContrasts(vararg contrastCollege: ContrastCollege?): b_2

}
