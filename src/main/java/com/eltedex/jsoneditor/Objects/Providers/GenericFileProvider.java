/*
 * Adds nothing to the AndroidX FileProvider; it inherits all its behavior.
 */
package com.eltedex.jsoneditor.Objects.Providers;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
