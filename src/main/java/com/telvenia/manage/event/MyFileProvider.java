/*
 * Subclasses FileProvider with no overrides, so it behaves exactly like FileProvider.
 */
package com.telvenia.manage.event;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
