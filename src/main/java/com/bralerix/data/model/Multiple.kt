package com.bralerix.data.model

/** A row of the try-out list. */
interface Multiple
