/*
 * Ad event object identified by the id "tf_detail_exit_i", with no extra members.
 */
package tracking

import ads.AdEvent

object TfDetailExit : AdEvent(adId = "tf_detail_exit_i")
