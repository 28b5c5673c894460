package sticker.store

import androidx.fragment.app.Fragment

/** The plain fragment base of [BaseLazyFragment]. */
abstract class BaseFragment : Fragment()
