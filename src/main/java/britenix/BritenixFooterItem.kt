/*
 * Footer list item with view type 6 and no data.
 */
package britenix

import com.bralerix.ui.britenix.list.BritenixItem

class BritenixFooterItem : BritenixItem(6)
