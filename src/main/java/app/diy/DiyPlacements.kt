package app.diy

import ads.AdDisplayer

/** Native slot of the "my customized themes" list. */
object MineCusPlacement : AdDisplayer("mine_cus_feed_na")

/** Native slot of the DIY maker pages; DiyAltPlacement is its second entry under the same id. */
object DiyPlacement : AdDisplayer("diy_na")

object DiyAltPlacement : AdDisplayer("diy_na")
