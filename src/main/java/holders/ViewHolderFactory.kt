package holders

import nativelayout.NativeLayoutProvider

/** Builds the MAX native layout of a slot. */
fun interface ViewHolderFactory {
    fun create(): NativeLayoutProvider
}
