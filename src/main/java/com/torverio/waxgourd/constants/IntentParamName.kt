/*
 * Holds string key constants in a companion object, so callers write IntentParamName.VOD_ID
 * without an instance. Sender and reader must use the same constant, and the spellings mix
 * camelCase (vodId) and snake_case (vod_type), so a key can't be retyped from a pattern.
 */
package com.torverio.waxgourd.constants

class IntentParamName {
    companion object {
        const val CATEGORY_ID = "categoryId"
        const val CATEGORY_TYPE_NAME = "categoryTypeName"
        const val CATEGORY_TYPES = "categoryTypes"
        const val DOWNLOAD_URL = "downLoadUrl"
        const val LOCAL_IMAGE_PATH = "localImagePath"
        const val LOGOUT_TYPE = "logoutType"

        const val POSITION = "position"
        const val PROBLEM_TYPE = "problemType"
        const val PUBLISH_TIME = "publishTime"
        const val REMOTE_IMAGE_PATH = "remoteImagePath"

        const val VERSION_INFO = "versionInfo"
        const val VERSION_NAME = "versionName"

        /*
        * 视频信息
        * */
        const val VOD_TYPE = "vod_type"
        const val VOD_ID = "vodId"
        const val VOD_ACTOR = "vod_actor"
        const val VOD_DIRECTOR = "vod_director"
        const val VOD_CONTENT = "vod_content"

    }
}
