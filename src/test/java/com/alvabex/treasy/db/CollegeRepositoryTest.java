/*
 * Checks the college repository through its callbacks: each call gets a callback from into, which
 * drops either the result or the error into one AtomicReference, and await runs the main looper
 * until that reference is set, because the callback arrives on the main thread. listAll joins the
 * two to read the followed list in one step. One test inserts, lists and deletes a followed
 * college. The other writes one followed and one compared college to Realm, runs the device user's
 * start, and reads both back through the repository.
 */
package com.alvabex.treasy.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.alvabex.treasy.bean.ContrastCollegeRealm;
import com.alvabex.treasy.bean.FollowCollegeRealm;

import entity.ContrastCollege;
import entity.FollowCollege;
import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.DeviceUser;

/** Job 15's storage: a followed college is stored in RoomData, listed back, and removed on unfollow. */
@RunWith(RobolectricTestRunner.class)
public class CollegeRepositoryTest {

    /** Runs the main looper until the repository's callback (delivered on the main thread) has fired. */
    static <T> T await(AtomicReference<T> result) {
        // The ten-second wall-clock limit stops a callback that never fires from hanging the test;
        // await then returns null, and the cast or instanceof check that follows fails instead.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            // Idling runs whatever the repository has posted to the main thread so far; yielding
            // gives its background work a turn before the reference is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }

    /**
     * Success and error share one reference, so callers tell them apart by type: here a successful
     * insert leaves a Long, a delete a String, and any failure a Throwable.
     */
    static <T> CollegeRepository.Callback<T> into(AtomicReference<Object> result) {
        return new CollegeRepository.Callback<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        };
    }

    static List<FollowCollege> listAll(CollegeRepository repository) {
        AtomicReference<Object> all = new AtomicReference<>();
        repository.getAllFollowColleges(into(all));
        // The cast holds only when the call succeeded; an error leaves a Throwable in the
        // reference, and reading it as a list throws ClassCastException.
        @SuppressWarnings("unchecked")
        List<FollowCollege> list = (List<FollowCollege>) await(all);
        return list;
    }

    @Test
    public void followListsTheCollegeAndUnfollowRemovesIt() {
        CollegeRepository repository = CollegeRepository.getInstance();
        FollowCollege college = new FollowCollege();
        college.setSid(102);
        college.setName("示例大学");
        AtomicReference<Object> inserted = new AtomicReference<>();
        repository.insertFollowCollege(into(inserted), college);
        assertTrue(await(inserted) instanceof Long);

        List<FollowCollege> followed = listAll(repository);
        assertEquals(1, followed.size());
        assertEquals(102, followed.get(0).getSid());
        assertEquals("示例大学", followed.get(0).getName());

        AtomicReference<Object> deleted = new AtomicReference<>();
        repository.deleteFollowColleges(into(deleted), followed.get(0));
        assertTrue(await(deleted) instanceof String);
        assertTrue(listAll(repository).isEmpty());
    }

    @Test
    public void theFirstStartMovesCollegesKeptInRealmIntoRoom() {
        Realm realm = Realm.getDefaultInstance();
        // The rows must be in Realm before DeviceUser.main() runs, since that start is what copies
        // them into the repository's store.
        realm.executeTransaction(r -> {
            FollowCollegeRealm followed = new FollowCollegeRealm();
            followed.setSid(103);
            followed.setUniversityName("河南示例大学");
            followed.setHonor("211");
            r.copyToRealm(followed);
            ContrastCollegeRealm compared = new ContrastCollegeRealm();
            compared.setSid(104);
            compared.setName("浙江示例大学");
            r.copyToRealm(compared);
        });
        realm.close();

        // After this start, the Realm entry's universityName and honor come back as the stored
        // college's name and f211, and the compared college keeps its sid 104.
        DeviceUser.main();
        List<FollowCollege> followed = listAll(CollegeRepository.getInstance());
        assertEquals(1, followed.size());
        assertEquals("河南示例大学", followed.get(0).getName());
        assertEquals("211", followed.get(0).getF211());
        AtomicReference<Object> all = new AtomicReference<>();
        CollegeRepository.getInstance().getAllContrastColleges(into(all));
        List<?> compared = (List<?>) await(all);
        assertEquals(1, compared.size());
        assertEquals(104, ((ContrastCollege) compared.get(0)).getSid());
    }
}
