/*
 * PermissionHelper calls onGranted before onDenied when both apply. onDenied has an empty default
 * body, so a caller that cares only about grants implements just onGranted.
 */
package permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Result of a PermissionHelper request: the granted permissions (all true when none is missing),
 * then, if any is missing, the denied ones (never true when the system will not ask again).
 */
public interface PermissionCallback {
    void onGranted(@NonNull List<String> granted, boolean all);

    default void onDenied(@NonNull List<String> denied, boolean never) {
    }
}
