/*
 * Ad event object identified by the id "tf_detail_enter_i", with no extra members.
 */
package tracking

import ads.AdEvent

object TfDetailEnter : AdEvent(adId = "tf_detail_enter_i")
