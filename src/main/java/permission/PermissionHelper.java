/*
 * Checks each requested permission with ContextCompat and, when all are already held, calls
 * onGranted at once with the full list and true. Otherwise request commits a headless
 * RequestFragment to the activity's support fragment manager, carrying the missing names, the full
 * list and the callback. The fragment asks the system in onCreate, then in
 * onRequestPermissionsResult splits the list into granted and denied, reports both and removes
 * itself. The activity passed to with must be a FragmentActivity, since request casts it.
 */
package permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions: with(activity).permission(...).request(callback). Permissions
 * already held are reported at once; the others are asked for through a small fragment added to
 * the activity, which hands the answer to the callback.
 */
public class PermissionHelper {
    private final Activity activity;
    /**
     * Filled in call order by permission(); duplicates are kept.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            // The callback gets a copy, not the builder's own list.
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // Only the missing names are asked for; the full list lets the result report already-held
        // permissions as granted. commitAllowingStateLoss lets the fragment be added even after
        // the activity saved its state.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.all = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitAllowingStateLoss();
    }

    /** Opens the app's settings page, where the user can grant what was refused for good. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Its fields are set by request before the commit and are not written to saved state.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        List<String> all;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the system recreates comes back without its fields, so with no callback
            // it removes itself without asking or answering.
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The answer comes back to this fragment's onRequestPermissionsResult.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            // Example: all is [CAMERA, STORAGE], CAMERA was held, and STORAGE is refused; granted
            // becomes [CAMERA], denied [STORAGE], and onGranted(…, false) runs before onDenied.
            List<String> granted = new ArrayList<>(all);
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    granted.remove(names[i]);
                    denied.add(names[i]);
                    // never becomes true if the system will show no rationale for at least one
                    // refused permission.
                    never |= !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), names[i]);
                }
            }
            // A request cut short reports no names; what it asked for is still missing.
            if (names.length == 0) {
                granted.removeAll(Arrays.asList(permissions));
                denied.addAll(Arrays.asList(permissions));
            }
            // onGranted is skipped only when nothing is granted and something is denied; it gets
            // true only when nothing is denied.
            if (!granted.isEmpty() || denied.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
            // The fragment removes itself after answering, so each request leaves nothing behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
