/*
 * Glide app module that turns off reading Glide modules from the manifest.
 */
package com.torverio.waxgourd.utils

import com.bumptech.glide.module.AppGlideModule

class GeneratedAppGlideModule : AppGlideModule() {
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
