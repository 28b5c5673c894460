package com.kika.network.bean

/** The list envelope of the content server: an error code (0 = ok) and the items. */
class Result<T>(
    var errorCode: Int = 0,
    var errorMsg: String? = null,
    var data: List<T>? = null,
)
