package com.kk.adpack.max.model

/** A MAX ad result as the revenue logs report it. */
class MaxAdResult(val adUnitId: String) {
    override fun toString() = adUnitId
}
