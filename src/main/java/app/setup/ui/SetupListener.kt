package app.setup.ui

/** The activity hosting the setup sheet; told once the sheet shows its step. */
interface SetupListener {
    fun onSetupReady()
}
