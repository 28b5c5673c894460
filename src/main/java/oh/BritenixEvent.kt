package oh

/** EventBus message of the text-art screens: 48 delete an item, 51 a key applied, 49 a type changed. */
class BritenixEvent(val code: Int, val data: Any?)
