/*
 * Singleton unlock action keyed by "diy_unlock_rw", the key DiyUnlockRwAltState also uses.
 */
package app.diy

import ads.UnlockAction

object DiyUnlockRwState : UnlockAction("diy_unlock_rw")
