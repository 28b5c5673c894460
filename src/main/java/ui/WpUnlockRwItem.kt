/*
 * Singleton UnlockAction whose only setup is the "wp_unlock_rw" key.
 */
package ui

import ads.UnlockAction

object WpUnlockRwItem : UnlockAction("wp_unlock_rw")
