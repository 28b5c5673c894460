package com.bralerix.ui.dialog.appexchange

/** Where an app-exchange dialog may show; its key names the remote setting "app_exchange_<key>". */
abstract class AppExchangeScene(val key: String)

/** Leaving the main screen. */
object AppExchangeStay : AppExchangeScene("stay")

/** Leaving the try-out keyboard after applying a theme. */
object AppExchangeApply : AppExchangeScene("apply")
