/*
 * Stand-in for XXPermissions (old shape): com.hjq.permissions.Permission.
 * Written from the app's callers; only the members they use.
 */
package com.hjq.permissions;

import android.Manifest;

/** Permission groups the app asks for. */
public final class Permission {
    private Permission() {
    }

    public static final class Group {
        private Group() {
        }

        /** Phone group: the app starts ACTION_CALL after asking for it. */
        public static final String[] PHONE = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE};
    }
}
