package state

/** What a content screen shows: the content, its loading, a load error, or the no-network view. */
enum class ViewState { SUCCESS, LOADING, ERROR, OFFLINE }
