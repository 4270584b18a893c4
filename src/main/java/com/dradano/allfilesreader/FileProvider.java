/*
 * Reuses ContentFileProvider unchanged, declared under the app's own package.
 */
package com.dradano.allfilesreader;

import content.ContentFileProvider;

public class FileProvider extends ContentFileProvider {}
