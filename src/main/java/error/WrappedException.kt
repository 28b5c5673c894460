/*
 * Wraps any Throwable in an Exception that keeps it as the cause.
 */
package error

class WrappedException(throwable: Throwable) : Exception(throwable)
