package com.bralerix.data.model

/** A row of a content list (titles, wallpapers, backgrounds, ads, ...). */
interface Item
