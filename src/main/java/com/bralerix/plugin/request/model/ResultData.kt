package com.bralerix.plugin.request.model

/** The single-item envelope of the content server: an error code (0 = ok) and the item. */
class ResultData<T>(
    var errorCode: Int = 0,
    var errorMsg: String? = null,
    var data: T? = null,
)
