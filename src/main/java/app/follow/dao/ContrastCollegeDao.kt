/*
 * Room data-access interface for the CONTRAST_COLLEGE table, returning RxJava types so queries run
 * when subscribed; inserts overwrite rows whose key already exists.
 */
package app.follow.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import entity.ContrastCollege
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ContrastCollegeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContrasts(vararg contrastCollege: ContrastCollege?): Completable

    /**
     * Emits the row id of the inserted or replaced row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContrast(contrasts: ContrastCollege?): Single<Long?>

    /**
     * With Room's RxJava support, a Single query finding no row ends with an error, not a null.
     */
    @Query("SELECT * FROM CONTRAST_COLLEGE WHERE sid=:sid")
    fun findBySid(sid: Long): Single<ContrastCollege?>

    /**
     * Returns only rows whose status is 0 or 1; any other status is left out.
     */
    @Query("SELECT * FROM CONTRAST_COLLEGE WHERE status=1 OR status=0")
    fun findAll(): Single<MutableList<ContrastCollege?>?>?

    @Update
    fun updateContrasts(vararg contrastCollege: ContrastCollege?): Completable

    @Delete
    fun deleteContrasts(vararg contrastCollege: ContrastCollege?): Completable

}
