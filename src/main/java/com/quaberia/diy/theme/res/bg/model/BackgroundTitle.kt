/*
 * List item holding a section heading's text together with its key.
 */
package com.quaberia.diy.theme.res.bg.model

import com.bralerix.data.model.Item

data class BackgroundTitle(val text: String, val key: String) : Item
