/*
 * Nests system data alongside version details inside SysConfData's config.
 */
package com.torverio.waxgourd.data.bean

data class SysConfTemp(
    val system: SystemData,
    val versions: SysConfVersion
)
