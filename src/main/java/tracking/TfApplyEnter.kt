/*
 * Ad event object identified by the id "tf_apply_enter_i", with no extra members.
 */
package tracking

import ads.AdEvent

object TfApplyEnter : AdEvent(adId = "tf_apply_enter_i")
