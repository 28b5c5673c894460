/*
 * Three states a load can be in: loading, complete or error.
 */
package adapter

enum class LoadState {
    LOADING,
    COMPLETE,
    ERROR
}
