package com.torverio.baselibrary.data.bean

enum class Status { LOAD_FINISH }

enum class DataType { NEW }

/**
 * A result handed from the services to the presenters.
 */
class Resource<out T>(val status: Status, val data: T, val dataType: DataType)
