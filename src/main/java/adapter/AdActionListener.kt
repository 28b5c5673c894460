/*
 * Three callbacks an implementer receives: retry, progress percent and dismissal.
 */
package adapter

interface AdActionListener {
    fun onRetry()
    fun onProgress(percent: Int)
    fun onDismiss()
}
