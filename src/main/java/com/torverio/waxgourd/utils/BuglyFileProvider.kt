/*
 * Subclass of FileProvider that adds nothing and keeps every inherited behaviour.
 */
package com.torverio.waxgourd.utils

import androidx.core.content.FileProvider

class BuglyFileProvider : FileProvider()
