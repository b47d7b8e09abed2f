/*
 * Groups a configuration object with a list of named url entries.
 */
package com.torverio.waxgourd.data.bean

data class SysConfData(
    val config: SysConfTemp,
    val jiekou: List<SysConfJiekou>
)
