/*
 * Checks that the avatar file nbinpic/UserIcon.png, under the public Pictures directory, maps
 * through FileProvider to a content URI with the provider's authority.
 */
package com.telvenia.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The camera writes the avatar through the manifest's provider (PersonMsgActivity). */
@RunWith(RobolectricTestRunner.class)
public class FileProviderTest {
    @Test
    public void avatarFileGetsAContentUri() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "nbinpic/UserIcon.png");
        // getUriForFile throws IllegalArgumentException when none of the provider's configured
        // paths covers the file, so this call fails if Pictures is not among them.
        Uri uri = FileProvider.getUriForFile(context, "com.telvenia.manage.fileprovider", file);
        assertEquals("com.telvenia.manage.fileprovider", uri.getAuthority());
        // Only the path's ending is compared, because the root segment in front of it comes from
        // the provider's path name.
        assertTrue(uri.getPath().endsWith("/Pictures/nbinpic/UserIcon.png"));
    }
}
