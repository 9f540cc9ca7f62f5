/*
 * Subclasses the androidx FileProvider without adding any behavior of its own.
 */
package com.syvirio.widget.bx.provider;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
