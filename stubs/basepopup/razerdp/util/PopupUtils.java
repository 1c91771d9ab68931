/*
 * Stand-in for BasePopup 2.x: razerdp.util.PopupUtils.
 * Written from the app's callers; only the members they use.
 */
package razerdp.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class PopupUtils {
    private PopupUtils() {
    }

    /** The Activity behind context, unwrapping at most limit ContextWrappers; null if none. */
    public static Activity scanForActivity(Context context, int limit) {
        Context c = context;
        for (int i = 0; c != null && i <= limit; i++) {
            if (c instanceof Activity) return (Activity) c;
            if (!(c instanceof ContextWrapper)) return null;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
