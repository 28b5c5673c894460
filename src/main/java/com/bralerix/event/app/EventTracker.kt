/*
 * Every overload ends in the five-argument trackEvent, which gathers the label, value and extra
 * parameters into one map and sends it with Analytics.send. Context arguments are accepted but not
 * read.
 */
package com.bralerix.event.app

import android.content.Context
import android.os.Bundle
import analytics.Analytics

/** Keyboard-side events: category, action and label, with optional extra parameters. */
object EventTracker {
    @JvmField
    val defaultCategory = "keyboard"

    open class Extra {
        @JvmField
        val bundle = Bundle()

        fun put(key: String, value: String?) = bundle.putString(key, value)

        /**
         * Only string values survive; a key holding another type or null is dropped.
         */
        fun toMap(): Map<String, String> =
            bundle.keySet().mapNotNull { k -> bundle.getString(k)?.let { k to it } }.toMap()
    }

    class EventParams : Extra()

    @JvmStatic
    fun track(ctx: Context?, category: String, action: String, label: String?) =
        trackEvent(category, action, label, null, null)

    @JvmStatic
    fun track(category: String, action: String, label: String?, value: String?, extra: Extra?) =
        trackEvent(category, action, label, value, extra)

    @JvmStatic
    fun trackEvent(ctx: Context?, category: String, action: String, label: String?) =
        trackEvent(category, action, label, null, null)

    @JvmStatic
    fun trackEvent(category: String, action: String, label: String?, extra: Extra?) =
        trackEvent(category, action, label, null, extra)

    @JvmStatic
    fun trackEvent(category: String, action: String, label: String?, value: String?, extra: Extra?) {
        /**
         * Insertion order is label, value, then extras, so an extra named "label" or "value"
         * replaces the argument: label "a" with an extra label "b" sends "b". A null label or
         * value is left out.
         */
        val params = LinkedHashMap<String, String>()
        label?.let { params["label"] = it }
        value?.let { params["value"] = it }
        extra?.let { params.putAll(it.toMap()) }
        Analytics.send(category, action, params)
    }

    @JvmStatic
    fun reportEvent(category: String, action: String, label: String?, extra: Extra?) =
        trackEvent(category, action, label, null, extra)

    @JvmStatic
    fun trackWithParams(category: String?, action: String, label: String?, params: EventParams?) =
        trackEvent(category ?: defaultCategory, action, label, null, params)
}
