/*
 * Stand-in for XXPermissions (old shape): com.hjq.permissions.OnPermission.
 * Written from the app's callers; only the members they use.
 */
package com.hjq.permissions;

import java.util.List;

/** Result of a permission request. */
public interface OnPermission {
    /** granted: the permissions granted; all: every asked permission was granted. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions refused; never: refused for good (the system will not ask again). */
    void noPermission(List<String> denied, boolean never);
}
