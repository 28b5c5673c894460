/*
 * Ad event object identified by the id "tf_apply_exit_i", with no extra members.
 */
package tracking

import ads.AdEvent

object TfApplyExit : AdEvent(adId = "tf_apply_exit_i")
