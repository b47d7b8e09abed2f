/*
 * A fixed set of advert kinds, each tied to a lowercase string held in value.
 */
package com.torverio.waxgourd.data.constants

enum class AdvertType(val value: String) {
    TV_B5("tvb5"),
    TV_LB("tvlb"),
    TV_BFY("tvbfy"),
    TV_QD("tvqd"),
    VOD("vod"),
    IMG("img"),
}
