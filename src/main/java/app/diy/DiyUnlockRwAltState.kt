/*
 * Singleton unlock action keyed by "diy_unlock_rw", the key DiyUnlockRwState also uses.
 */
package app.diy

import ads.UnlockAction

object DiyUnlockRwAltState : UnlockAction("diy_unlock_rw")
