/*
 * Subclass of FileProvider that adds no behavior and inherits everything unchanged.
 */
package com.veldedor.ailinli.utils;

import androidx.core.content.FileProvider;

public class FileProvider2 extends FileProvider {
}
