/*
 * Collects unrelated helpers in one singleton: view-hierarchy features for a 30-slot float vector,
 * small tensor operations on a_2, keyboard commit and delete counters, a coroutine resume routine,
 * logging wrappers and three library callbacks. The feature path starts with initialize, which
 * loads a JSON rule file and sets rulesLoaded. getDenseFeatures then copies the hierarchy and
 * prunes it with pruneTree. It sums parseFeatures over what is left, finds the interacted node and
 * adds contextFeatures, whose rule checks go through matchesRule and the lookup maps that only a
 * successful initialize assigns. The tensor helpers read dimensions from a and flat row-major
 * values from c, and each returns a new a_2 unless it works in place. The counters share mutable
 * state in the object: onSpaceComplete and onSeparatorComplete set lastAction, which onDelete
 * reads to pick the counter to increment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewanalysis

import android.app.UiModeManager
import android.graphics.Canvas
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchUIUtil
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.core.dictionary.internal.Dictionary
import com.google.gson.internal.ObjectConstructor
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.toState
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.CachedNames
import logging.Logger
import message.LogMessageBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import prefs.Prefs
import t2.a_2
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Because this is an object, every counter and flag below is a single process-wide value shared by
 * all callers. The implemented interfaces make it a Gson object constructor, a RecyclerView
 * item-touch drawing helper and an OkHttp authenticator.
 */
object ViewFeatureExtractor : ObjectConstructor<Any>, ItemTouchUIUtil, Authenticator {
    /**
     * These dictionary-type counters are incremented by logDictType for the matching mDictType and
     * never reset within this object.
     */
    @JvmField var ngramCount = 0
    @JvmField var historyCount = 0
    @JvmField var userCount = 0
    @JvmField var hotCount = 0
    /**
     * onCandidateShown sets this to true; nothing in this object sets it back to false.
     */
    @JvmField var candidateShown = false
    /**
     * Must be assigned before getDeviceType runs, since that method dereferences it with !!.
     */
    @JvmField var uiModeManager: UiModeManager? = null
    /**
     * These maps are assigned by initialize only after the rule file parses. Reading one before
     * that throws, which is why getDenseFeatures checks rulesLoaded before any rule lookup.
     */
    lateinit var languageInfo: Map<String, String>
    lateinit var eventInfo: Map<String, String>
    lateinit var textTypeInfo: Map<String, String>
    lateinit var rules: JSONObject
    /**
     * Becomes true only at the end of a successful initialize, after every lookup map is assigned.
     */
    @JvmField var rulesLoaded = false
    /**
     * -1 means not yet read; getLastResIndex then loads the stored value from Prefs and caches it
     * here.
     */
    @JvmField var lastResIndex = -1
    /**
     * Holds the kind of the last commit, which onDelete reads to choose a delete counter.
     * onSpaceComplete sets 1, onSeparatorComplete sets 2, and a value onDelete does not handle
     * resets it to -1.
     */
    @JvmField var lastAction = -1
    @JvmField var perfectClickCount = 0
    @JvmField var deleteCorrectCount = 0
    @JvmField var spaceCompleteCount = 0
    @JvmField var separatorCompleteCount = 0
    @JvmField var deleteSymbolCount = 0
    @JvmField var emojiCount = 0
    @JvmField var deleteCorrectClickCountB = 0
    @JvmField var deleteCorrectSpaceCountB = 0
    @JvmField var deleteCorrectSymbolCountB = 0
    @JvmField var deleteSuggestCountB = 0
    @JvmField var deleteCompleteSpaceCount = 0
    @JvmField var deleteCompleteCount = 0
    @JvmField var deleteCompleteSymbolCount = 0
    @JvmField var deleteCorrectSpaceCount = 0
    @JvmField var deleteCorrectClickCount = 0
    @JvmField var deleteCorrectSymbolCount = 0
    @JvmField var deleteSuggestCount = 0
    @JvmField var deleteSuggestPrefixCount = 0
    @JvmField var deleteSuggestPrefixCountB = 0
    @JvmField var unusedCounter = 0
    @JvmField var candidateCount = 0
    @JvmField var separatorClickCount = 0
    @JvmField var emojiClickCount = 0
    @JvmField var dlCount = 0
    @JvmField internal val UNDEFINED_MARKER = Symbol("UNDEFINED")
    @JvmField internal val REUSABLE_CLAIMED_MARKER = Symbol("REUSABLE_CLAIMED")
    /**
     * toDescriptorArray returns this shared zero-length array for null or empty input, so that
     * case allocates nothing.
     */
    @JvmField val EMPTY_DESCRIPTOR_ARRAY: Array<SerialDescriptor> = arrayOf()

    /**
     * Level 2 is Log.VERBOSE, so the message is written only when the InputCommit tag is enabled
     * at verbose level. Callers build the string before the check either way.
     */
    @JvmStatic
    fun logInputCommitMessage(message: String) {
        if (Log.isLoggable("InputCommit", 2)) {
            Log.v("InputCommit", message)
        }
    }

    /**
     * 任一文本包含任一关键字时返回 true
     */
    @JvmStatic
    fun containsAnyMatch(keywords: Array<String>, texts: Array<String>): Boolean {
        // The comparison is case-sensitive, so callers lowercase the texts and pass lowercase
        // keywords. An empty keyword matches any text, and empty arrays give false. The first hit
        // returns at once, e.g. keyword "pwd" with text "enter pwd" gives true.
        for (keyword in keywords) {
            for (text in texts) {
                if (text.contains(keyword, false)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Max-pooling over sequence dimension (dim=1), keeping [batch, pooledLen, channels]
     */
    @JvmStatic
    fun maxPoolTensor(input: a_2, poolSize: Int): a_2 {
        // Takes a as [batch, seqLen, channels] and c as flat row-major values. A window of
        // poolSize steps slides with stride 1.
        val shape = input.a
        val batchSize = shape[0]
        val inputSeqLen = shape[1]
        val numChannels = shape[2]
        // With no padding, seqLen 5 and poolSize 2 give pooledLen 4.
        val pooledLen = inputSeqLen - poolSize + 1
        val result = a_2(intArrayOf(batchSize, pooledLen, numChannels))
        val src = input.c
        val dst = result.c
        for (b in 0 until batchSize) {
            for (c in 0 until numChannels) {
                for (t in 0 until pooledLen) {
                    // offset is where window t starts within a batch row, and adding k *
                    // numChannels walks through the window. So output t = 1 with poolSize 2 is the
                    // max of input steps 1 and 2 for channel c.
                    val offset = t * numChannels
                    val dstIdx = b * pooledLen * numChannels + offset + c
                    val srcBase = b * inputSeqLen * numChannels + offset + c
                    // Starting from the most negative finite float lets the first compared input
                    // always win, even when it is negative.
                    dst[dstIdx] = -Float.MAX_VALUE
                    for (k in 0 until poolSize) {
                        dst[dstIdx] = Math.max(dst[dstIdx], src[k * numChannels + srcBase])
                    }
                }
            }
        }
        return result
    }

    /**
     * Feature vector of the interacted node and its context: siblings, page title, button text and hints
     */
    @JvmStatic
    fun contextFeatures(
        node: JSONObject,
        siblings: JSONArray,
        screenName: String,
        viewTree: String,
        appName: String
    ): FloatArray {
        // Only slots 3, 9, 13 to 22 and 24 to 29 are written here. None of these overlap the slots
        // parseFeatures writes, so getDenseFeatures can add the two vectors without mixing
        // features.
        val features = FloatArray(30)
        for (i in 0 until 30) {
            features[i] = 0f
        }
        val siblingCount = siblings.length()
        // The siblings from pruneTree include the interacted view itself, so one is subtracted.
        // For example, four children under the interacted view's parent give 3.
        features[3] = if (siblingCount > 1) siblingCount - 1f else 0f
        try {
            for (i in 0 until siblings.length()) {
                val sibling = siblings.getJSONObject(i)
                // The shift does not change the test: the result is above zero exactly when bit 0
                // of the mask is set, so mask 5 counts and mask 4 does not. A JSON error stops
                // counting at that sibling but keeps the partial count.
                if (((sibling.optInt("classtypebitmask") and 1) shl 5) > 0) {
                    features[9] += 1f
                }
            }
        } catch (e: JSONException) {
        }
        // This method always sets slots 13 and 14 to -1.
        features[13] = -1f
        features[14] = -1f
        // screenName arrives as given, while getDenseFeatures passes appName already lowercased.
        // Rule patterns are matched with find, so a hit anywhere in "screen|app" counts.
        val pageTitle = screenName + "|" + appName
        val hintBuilder = StringBuilder()
        val textBuilder = StringBuilder()
        // Gathers lowercased text and hints from the node and its whole subtree, with a space
        // after each piece.
        collectTextAndHint(node, textBuilder, hintBuilder)
        val hints = hintBuilder.toString()
        val text = textBuilder.toString()
        // Each rule check needs the maps from a successful initialize and yields 1 or 0.
        features[15] = if (matchesRule("COMPLETE_REGISTRATION", "BUTTON_TEXT", text)) 1f else 0f
        features[16] = if (matchesRule("COMPLETE_REGISTRATION", "PAGE_TITLE", pageTitle)) 1f else 0f
        // The collected hints, not the text, are tested against the BUTTON_ID rule.
        features[17] = if (matchesRule("COMPLETE_REGISTRATION", "BUTTON_ID", hints)) 1f else 0f
        // viewTree is the serialized pruned hierarchy, so these checks scan JSON keys as well as
        // values. This contains test is case-sensitive, while the (?i) patterns below are not.
        features[18] = if (viewTree.contains("password", false)) 1f else 0f
        features[19] = if (matchesPattern("(?i)(confirm.*password)|(password.*(confirmation|confirm)|confirmation)", viewTree)) 1f else 0f
        features[20] = if (matchesPattern("(?i)(sign in)|login|signIn", viewTree)) 1f else 0f
        features[21] = if (matchesPattern(
                "(?i)(sign.*(up|now)|registration|register|(create|apply).*(profile|account)|open.*account|account.*(open|creation|application)|enroll|join.*now)",
                viewTree
            )
        ) 1f else 0f
        features[22] = if (matchesRule("PURCHASE", "BUTTON_TEXT", text)) 1f else 0f
        features[24] = if (matchesRule("PURCHASE", "PAGE_TITLE", pageTitle)) 1f else 0f
        // text is already lowercased. "add to" or "update" must be followed by whitespace or the
        // end of input, so "add to cart" and "update" match but "updated" does not.
        features[25] = if (matchesPattern("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart", text)) 1f else 0f
        // The page-title pattern also accepts "shop" and "buy" anywhere in the title.
        features[27] = if (matchesPattern("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart|shop|buy", pageTitle)) 1f else 0f
        features[28] = if (matchesRule("LEAD", "BUTTON_TEXT", text)) 1f else 0f
        features[29] = if (matchesRule("LEAD", "PAGE_TITLE", pageTitle)) 1f else 0f
        return features
    }

    /**
     * Keyword and input type features of a node, summed over all its children
     */
    @JvmStatic
    fun parseFeatures(node: JSONObject): FloatArray {
        // Slots 0 to 2, 4 to 8, 10 and 12 get 1 per matching node. The recursion adds each child's
        // vector, so a slot ends up counting matches across the whole subtree.
        val features = FloatArray(30)
        for (i in 0 until 30) {
            features[i] = 0f
        }
        // Missing fields become empty strings. Lowercasing with the default locale lets the
        // lowercase keywords below match regardless of case.
        val text = node.optString("text").lowercase(Locale.getDefault())
        val hint = node.optString("hint").lowercase(Locale.getDefault())
        val className = node.optString("classname").lowercase(Locale.getDefault())
        // Defaults to -1 when the node has no inputtype, which keeps slot 5 at 0.
        val inputType = node.optInt("inputtype", -1)
        val texts = arrayOf(text, hint)
        // Each keyword group adds at most 1 per node. For example, hint "Total $" lowercased to
        // "total $" sets slot 0 once even though two keywords match.
        if (containsAnyMatch(arrayOf("\$", "amount", "price", "total"), texts)) {
            features[0] += 1f
        }
        if (containsAnyMatch(arrayOf("password", "pwd"), texts)) {
            features[1] += 1f
        }
        if (containsAnyMatch(arrayOf("tel", "phone"), texts)) {
            features[2] += 1f
        }
        if (containsAnyMatch(arrayOf("search"), texts)) {
            features[4] += 1f
        }
        if (inputType >= 0) {
            features[5] += 1f
        }
        // 2 and 3 are the number and phone classes of Android's InputType.
        if (inputType == 3 || inputType == 2) {
            features[6] += 1f
        }
        // 32 is the email-address text variation. Otherwise the whole lowercased text must be an
        // email address, because matches requires a full match.
        if (inputType == 32 || Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            features[7] += 1f
        }
        if (className.contains("checkbox", false)) {
            features[8] += 1f
        }
        // Submit-like words are checked only in the text, not the hint.
        if (containsAnyMatch(arrayOf("complete", "confirm", "done", "submit"), arrayOf(text))) {
            features[10] += 1f
        }
        if (className.contains("radio", false) && className.contains("button", false)) {
            features[12] += 1f
        }
        try {
            val childViews = node.optJSONArray("childviews")
            for (i in 0 until childViews.length()) {
                val child = childViews.getJSONObject(i)
                // Child vectors are added slot by slot into this node's vector. A JSONException
                // ends the loop but keeps what was summed so far.
                addInPlace(features, parseFeatures(child))
            }
        } catch (e: JSONException) {
        }
        return features
    }

    /**
     * Keeps only the branches that lead to an interacted view; the children of the
     * interacted view's parent are collected into siblings.
     */
    @JvmStatic
    fun pruneTree(node: JSONObject, siblings: JSONArray): Boolean {
        // Mutates node. On branches with no interacted view directly below, childviews is replaced
        // by only those children whose subtree holds one.
        try {
            // An interacted node is kept with its subtree unchanged and not searched further.
            if (node.optBoolean("is_interacted")) {
                return true
            }
            val childViews = node.optJSONArray("childviews")
            var childInteracted = false
            var isInteracted = false
            // Only direct children are checked here; deeper interacted views are reached through
            // the recursive call below.
            for (i in 0 until childViews.length()) {
                if (childViews.getJSONObject(i).optBoolean("is_interacted")) {
                    childInteracted = true
                    isInteracted = true
                    break
                }
            }
            val newChildren = JSONArray()
            // When an interacted view sits directly below, every direct child, including that
            // view, goes into siblings, and this node's childviews stay unchanged. For example,
            // three children with the second one interacted add all three to siblings.
            if (childInteracted) {
                for (i in 0 until childViews.length()) {
                    siblings.put(childViews.getJSONObject(i))
                }
            } else {
                // siblings accumulates across calls, so two separate interacted branches both add
                // to the same array.
                for (i in 0 until childViews.length()) {
                    val child = childViews.getJSONObject(i)
                    if (pruneTree(child, siblings)) {
                        newChildren.put(child)
                        isInteracted = true
                    }
                }
                node.put("childviews", newChildren)
            }
            return isInteracted
        } catch (e: JSONException) {
            // A JSON error makes this node report no interaction, so its parent leaves it out of
            // the new childviews.
            return false
        }
    }

    /**
     * Looks up the English positive rule of the event and text type and matches it against the input
     */
    @JvmStatic
    fun matchesRule(event: String, textType: String, input: String): Boolean {
        // For PURCHASE and BUTTON_TEXT the path is rulesForLanguage, "1", rulesForEvent, "6",
        // positiveRules, "1". A missing level anywhere yields null and so false. The language is
        // always the English entry.
        val rulesForLanguage = rules.optJSONObject("rulesForLanguage")
        val languageRules = rulesForLanguage?.optJSONObject(languageInfo["ENGLISH"])
        val eventRules = languageRules?.optJSONObject("rulesForEvent")?.optJSONObject(eventInfo[event])
        // Passing null as the fallback lets a missing rule be told apart from a present one.
        val pattern = eventRules?.optJSONObject("positiveRules")?.optString(textTypeInfo[textType], null)
        return if (pattern == null) false else matchesPattern(pattern, input)
    }

    /**
     * 对 tensor 数据中所有负数置为 0
     */
    @JvmStatic
    fun clampNegativeToZero(tensor: a_2) {
        // Changes the tensor's own array in place; zero and positive values stay as they are.
        val data = tensor.c
        for (i in data.indices) {
            if (data[i] < 0f) {
                data[i] = 0f
            }
        }
    }

    /**
     * Resumes the continuation with result. A dispatched continuation is handed to its dispatcher,
     * queued on an active unconfined loop, or run on this thread after a Job cancellation check;
     * any other continuation is resumed directly.
     */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun <T> resumeCancellable(
        continuation: Continuation<T>,
        result: Result<T>,
        onCancellation: ((Throwable) -> Unit)?
    ) {
        if (continuation is DispatchedContinuation) {
            val state = result.toState()
            // The state is stored before dispatch so the task can read the result when it runs,
            // and the task is marked with resume mode 1.
            if (continuation.dispatcher.isDispatchNeeded(continuation.context)) {
                continuation._state = state
                (continuation as kotlinx.coroutines.DispatchedTask<*>).resumeMode = 1
                continuation.dispatcher.dispatch(continuation.context, continuation)
            } else {
                // When no dispatch is needed and an unconfined loop is already running on this
                // thread, the continuation is queued on that loop instead of being run nested.
                // This keeps the stack from growing with each resume.
                val eventLoop = ThreadLocalEventLoop.eventLoop
                if (eventLoop.isUnconfinedLoopActive) {
                    continuation._state = state
                    (continuation as kotlinx.coroutines.DispatchedTask<*>).resumeMode = 1
                    eventLoop.dispatchUnconfined(continuation)
                } else {
                    // Incrementing the use count marks an unconfined loop as running, so resumes
                    // started inside go to the queue above. decrementUseCount in the finally
                    // undoes this even on failure.
                    eventLoop.incrementUseCount(true)
                    try {
                        val job = continuation.context[Job]
                        val cancelled: Boolean
                        // A Job that is no longer active means the coroutine was cancelled.
                        // onCancellation receives the cancellation exception, and the continuation
                        // resumes with it as a failure instead of result.
                        if (job != null && !job.isActive) {
                            val cancellationException = job.getCancellationException()
                            onCancellation?.invoke(cancellationException)
                            continuation.resumeWith(Result.failure(cancellationException))
                            cancelled = true
                        } else {
                            cancelled = false
                        }
                        if (!cancelled) {
                            val delegate = continuation.continuation
                            val countOrElement = continuation.countOrElement
                            val context = delegate.context
                            // The delegate's thread context elements are installed for the resume
                            // and restored in the finally. The restore is skipped when
                            // clearThreadContext on an undispatched coroutine returns false.
                            val oldValue = updateThreadContext(context, countOrElement)
                            val undispatchedCoroutine = if (oldValue !== NO_THREAD_ELEMENTS) {
                                delegate.updateUndispatchedCompletion(context, oldValue)
                            } else {
                                null
                            }
                            try {
                                continuation.continuation.resumeWith(result)
                            } finally {
                                if (undispatchedCoroutine == null || undispatchedCoroutine.clearThreadContext()) {
                                    restoreThreadContext(context, oldValue)
                                }
                            }
                        }
                        // Runs the tasks queued during the resume until the queue is empty.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        // Any throwable from the steps above, including from the resumed code,
                        // goes to handleFatalException rather than to the caller.
                        continuation.handleFatalException(e)
                    } finally {
                        eventLoop.decrementUseCount(true)
                    }
                }
            }
        } else {
            // Continuations that are not dispatched are resumed directly, with no cancellation
            // check.
            continuation.resumeWith(result)
        }
    }

    /**
     * 将 other 数组的值按索引累加到 feature 数组
     */
    @JvmStatic
    fun addInPlace(features: FloatArray, other: FloatArray) {
        // The loop follows features' length, so other must be at least as long; any extra entries
        // in other are ignored.
        for (i in features.indices) {
            features[i] = features[i] + other[i]
        }
    }

    /**
     * 对二维矩阵进行转置
     */
    @JvmStatic
    fun transposeMatrix(matrix: a_2): a_2 {
        // Row-major [rows, cols] becomes [cols, rows]. For a 2×3 matrix, the value at (0, 2),
        // index 2, moves to (2, 0), index 4.
        val shape = matrix.a
        val rows = shape[0]
        val cols = shape[1]
        val transposed = a_2(intArrayOf(cols, rows))
        val values = matrix.c
        val transposedValues = transposed.c
        for (row in 0 until rows) {
            for (col in 0 until cols) {
                transposedValues[col * rows + row] = values[row * cols + col]
            }
        }
        return transposed
    }

    /**
     * 将三维张量 [d0, d1, d2] 转置为 [d2, d1, d0]
     */
    @JvmStatic
    fun transposeTensor3d(tensor: a_2): a_2 {
        val shape = tensor.a
        val dim0 = shape[0]
        val dim1 = shape[1]
        val dim2 = shape[2]
        val transposed = a_2(intArrayOf(dim2, dim1, dim0))
        val srcArr = tensor.c
        val dstArr = transposed.c
        for (i in 0 until dim0) {
            for (j in 0 until dim1) {
                for (k in 0 until dim2) {
                    // Element (i, j, k) of [d0, d1, d2] lands at (k, j, i). For shape [2, 3, 4],
                    // (1, 0, 2) moves from index 14 to index 13.
                    dstArr[j * dim0 + k * dim0 * dim1 + i] = srcArr[j * dim2 + i * dim1 * dim2 + k]
                }
            }
        }
        return transposed
    }

    @JvmStatic
    fun collectTextAndHint(view: JSONObject, textBuilder: StringBuilder, hintBuilder: StringBuilder) {
        // Missing fields become empty strings and add nothing.
        val text = view.optString("text", "").lowercase(Locale.getDefault())
        val hint = view.optString("hint", "").lowercase(Locale.getDefault())
        if (text.isNotEmpty()) {
            textBuilder.append(text)
            textBuilder.append(" ")
        }
        if (hint.isNotEmpty()) {
            hintBuilder.append(hint)
            hintBuilder.append(" ")
        }
        // A view without childviews ends the recursion here.
        val children = view.optJSONArray("childviews") ?: return
        for (i in 0 until children.length()) {
            try {
                val currentChildView = children.getJSONObject(i)
                collectTextAndHint(currentChildView, textBuilder, hintBuilder)
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * 沿最后一维把偏置 b 累加到三维张量 x 上
     */
    @JvmStatic
    fun addTensorInPlace(x: a_2, b: a_2) {
        // b is read only by the last index, so it must hold at least d2 values. For shape [1, 2,
        // 3] and b = [10, 20, 30], index 5, which is (0, 1, 2), gets 30 added.
        val shape = x.a
        val d0 = shape[0]
        val d1 = shape[1]
        val d2 = shape[2]
        val xData = x.c
        val bData = b.c
        for (i0 in 0 until d0) {
            for (i1 in 0 until d1) {
                for (i2 in 0 until d2) {
                    val idx = i1 * d2 + i0 * d1 * d2 + i2
                    xData[idx] = xData[idx] + bData[i2]
                }
            }
        }
    }

    @JvmStatic
    fun toSetOfElements(descriptor: SerialDescriptor): Set<String> {
        // A descriptor that already holds its names returns that set itself, not a copy. Otherwise
        // a new set is built, and duplicate element names collapse into one entry.
        if (descriptor is CachedNames) {
            return descriptor.serialNames
        }
        val names = HashSet<String>(descriptor.elementsCount)
        val count = descriptor.elementsCount
        for (i in 0 until count) {
            names.add(descriptor.getElementName(i))
        }
        return names
    }

    /**
     * True when prefix is a strictly shorter prefix of text
     */
    @JvmStatic
    fun prefixOf(prefix: String?, text: String?): Boolean {
        // Null and empty inputs both give false. "ab" against "abc" gives true, while "abc"
        // against "abc" gives false.
        if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(text)) {
            if (prefix!!.length >= text!!.length) {
                return false
            }
            return text.startsWith(prefix)
        }
        return false
    }

    @JvmStatic
    fun toDescriptorArray(list: List<SerialDescriptor>?): Array<SerialDescriptor> {
        // Null and empty input both end at the shared empty array; any other list is copied into a
        // new array.
        val nonEmpty = if (list == null || list.isEmpty()) null else list
        return nonEmpty?.toTypedArray() ?: EMPTY_DESCRIPTOR_ARRAY
    }

    /**
     * 一维卷积：x 为 [batch, seqLen, inputSize]，w 为 [kernelSize, inputSize, outputSize]
     */
    @JvmStatic
    fun conv1D(x: a_2, w: a_2): a_2 {
        // Valid convolution with stride 1 and no bias: output (b, t, o) is the sum over k and c of
        // x(b, t + k, c) times w(k, c, o). inputSize comes from x, so w's second dimension has to
        // match it.
        val shape = x.a
        val batchSize = shape[0]
        val seqLen = shape[1]
        val inputSize = shape[2]
        val kernelShape = w.a
        val kernelSize = kernelShape[0]
        // seqLen 5 and kernelSize 3 give outputLen 3, and t = 1 reads input steps 1 to 3.
        val outputLen = seqLen - kernelSize + 1
        val outputSize = kernelShape[2]
        val result = a_2(intArrayOf(batchSize, outputLen, outputSize))
        val xData = x.c
        val resultData = result.c
        val wData = w.c
        for (b in 0 until batchSize) {
            for (o in 0 until outputSize) {
                for (t in 0 until outputLen) {
                    var sum = 0f
                    for (k in 0 until kernelSize) {
                        for (c in 0 until inputSize) {
                            sum = xData[(k + t) * inputSize + seqLen * inputSize * b + c] *
                                wData[(k * inputSize + c) * outputSize + o] + sum
                        }
                    }
                    resultData[t * outputSize + outputLen * outputSize * b + o] = sum
                }
            }
        }
        return result
    }

    /**
     * 全连接层：x · w 再加偏置 b
     */
    @JvmStatic
    fun dense(x: a_2, w: a_2, b: a_2): a_2 {
        // Multiplies x [batch, inputSize] by w [inputSize, outputSize], taking inputSize from w,
        // then adds b to each row. For example, x = [1, 2], w = [3, 4] as a 2×1 matrix and b = [5]
        // give 1·3 + 2·4 + 5 = 16.
        val shape = x.a
        val batchSize = shape[0]
        val biasSize = b.a[0]
        val weightShape = w.a
        val inputSize = weightShape[0]
        val outputSize = weightShape[1]
        val result = a_2(intArrayOf(batchSize, outputSize))
        val xData = x.c
        val wData = w.c
        val resultData = result.c
        for (n in 0 until batchSize) {
            for (o in 0 until outputSize) {
                val idx = n * outputSize + o
                resultData[idx] = 0f
                for (k in 0 until inputSize) {
                    val current = resultData[idx]
                    resultData[idx] = xData[n * inputSize + k] * wData[k * outputSize + o] + current
                }
            }
        }
        val bData = b.c
        val outData = result.c
        // Rows are stepped by biasSize, so b's length must equal outputSize for each bias to line
        // up with its output column.
        for (n in 0 until batchSize) {
            for (j in 0 until biasSize) {
                outData[n * biasSize + j] += bData[j]
            }
        }
        return result
    }

    /**
     * Reshapes the tensor in place to [dim0, product of the other dims]
     */
    @JvmStatic
    fun flattenTensor(tensor: a_2) {
        val shape = tensor.a
        // A shape with one or zero dimensions is left unchanged.
        if (1 >= shape.size) {
            return
        }
        val length = shape.size
        var size = 1
        // For example, shape [2, 3, 4] becomes [2, 12] with capacity 24.
        for (i in 1 until length) {
            size *= tensor.a[i]
        }
        val newShape = intArrayOf(tensor.a[0], size)
        tensor.a = newShape
        val capacity = newShape[0] * newShape[1]
        val data = FloatArray(capacity)
        // Copying min(b, capacity) values keeps the old data when it fits; any remaining slots of
        // the new array stay 0.
        System.arraycopy(tensor.c, 0, data, 0, Math.min(tensor.b, capacity))
        tensor.c = data
        tensor.b = capacity
    }

    /**
     * Dense feature vector of a view hierarchy; null before the rules are loaded or
     * when no view was interacted with.
     */
    @JvmStatic
    fun getDenseFeatures(viewHierarchy: JSONObject, appName: String): FloatArray? {
        // Returns null, not a zero vector, until initialize has succeeded, because the rule
        // lookups in contextFeatures need its maps.
        if (!rulesLoaded) {
            return null
        }
        val features = FloatArray(30)
        for (i in 0 until 30) {
            features[i] = 0f
        }
        try {
            val appNameLower = appName.lowercase(Locale.getDefault())
            // The round trip through a string makes a separate copy, so pruneTree's changes never
            // touch the caller's hierarchy.
            val viewTree = JSONObject(viewHierarchy.optJSONObject("view").toString())
            val screenName = viewHierarchy.optString("screenname")
            val siblings = JSONArray()
            // getInteractedNode below, not pruneTree's result, decides whether anything was
            // interacted with.
            pruneTree(viewTree, siblings)
            // parseFeatures runs over the pruned tree, so only branches kept by pruning are
            // counted.
            addInPlace(features, parseFeatures(viewTree))
            val interactedNode = getInteractedNode(viewTree) ?: return null
            // The whole pruned tree is serialized here for the keyword checks in contextFeatures.
            addInPlace(features, contextFeatures(interactedNode, siblings, screenName, viewTree.toString(), appNameLower))
        } catch (e: JSONException) {
        }
        return features
    }

    @JvmStatic
    fun getInteractedNode(node: JSONObject): JSONObject? {
        try {
            if (node.optBoolean("is_interacted")) {
                return node
            }
            val children = node.optJSONArray("childviews") ?: return null
            for (i in 0 until children.length()) {
                val child = children.getJSONObject(i)
                val interacted = getInteractedNode(child)
                if (interacted != null) {
                    return interacted
                }
            }
        } catch (e: JSONException) {
        }
        return null
    }

    @JvmStatic
    fun getLastResIndex(): Int {
        // If the stored value is itself -1, the cache never fills and Prefs is read on every call.
        if (lastResIndex == -1) {
            lastResIndex = Prefs.getInt("sp_last_res_index", 0)
        }
        return lastResIndex
    }

    @JvmStatic
    fun onSeparatorComplete() {
        // Each completion counter is logged with its new value through Logger.logCount.
        separatorCompleteCount++
        lastAction = 2
        Logger.logCount(LogMessageBuilder.create("\u5206\u9694\u7b26--\u8865\u5168---\u4e0a\u5c4f: "), separatorCompleteCount)
    }

    @JvmStatic
    fun onSpaceComplete() {
        spaceCompleteCount++
        lastAction = 1
        Logger.logCount(LogMessageBuilder.create("\u7a7a\u683c--\u8865\u5168---\u4e0a\u5c4f: "), spaceCompleteCount)
    }

    /**
     * Counts a delete according to the last commit action
     */
    @JvmStatic
    fun onDelete() {
        // A handled case does not clear lastAction, so several deletes after one commit all
        // increment the same counter. Values outside 0 to 7 reset it to -1 and count nothing.
        when (lastAction) {
            0 -> {
                deleteCompleteCount++
                Logger.logCount(LogMessageBuilder.create("\u56de\u5220--\u8865\u5168: "), deleteCompleteCount)
            }
            1 -> {
                deleteCompleteSpaceCount++
                Logger.logCount(LogMessageBuilder.create("\u56de\u5220--\u8865\u5168--\u7a7a\u683c: "), deleteCompleteSpaceCount)
            }
            2 -> {
                deleteCompleteSymbolCount++
                Logger.logCount(LogMessageBuilder.create("\u56de\u5220--\u8865\u5168--\u7b26\u53f7: "), deleteCompleteSymbolCount)
            }
            3 -> {
                deleteCorrectClickCount++
                Logger.logCount(LogMessageBuilder.create("\u56de\u5220--\u7ea0\u9519--\u70b9\u51fb: "), deleteCorrectClickCount)
            }
            4 -> {
                deleteCorrectSpaceCount++
                Logger.logCount(LogMessageBuilder.create("\u56de\u5220--\u7ea0\u9519--\u7a7a\u683c: "), deleteCorrectSpaceCount)
            }
            5 -> {
                deleteCorrectSymbolCount++
                Logger.logCount(LogMessageBuilder.create("\u56de\u5220--\u7ea0\u9519--\u7b26\u53f7: "), deleteCorrectSymbolCount)
            }
            6 -> {
                deleteSuggestCount++
                Logger.logCount(LogMessageBuilder.create("\u56de\u5220--\u8054\u60f3\u8bcd: "), deleteSuggestCount)
            }
            7 -> {
                deleteSuggestPrefixCount++
                Logger.logCount(LogMessageBuilder.create("\u56de\u5220--\u524d-\u8054\u60f3\u8bcd: "), deleteSuggestPrefixCount)
            }
            else -> lastAction = -1
        }
    }

    /**
     * A null dictionary is only logged. "main" is split by isDownloaded into the dl and ngram
     * counters, and unknown types are logged by name without any counter.
     */
    @JvmStatic
    fun logDictType(dictionary: Dictionary?, isDownloaded: Boolean) {
        if (dictionary == null) {
            logInputCommitMessage("dict type null")
            return
        }
        when (dictionary.mDictType) {
            "hot" -> {
                hotCount++
                Logger.logCount(LogMessageBuilder.create("dict type hot: "), hotCount)
            }
            "main" -> {
                if (isDownloaded) {
                    dlCount++
                    Logger.logCount(LogMessageBuilder.create("dict type dl: "), dlCount)
                } else {
                    ngramCount++
                    Logger.logCount(LogMessageBuilder.create("dict type ngram: "), ngramCount)
                }
            }
            "user" -> {
                userCount++
                Logger.logCount(LogMessageBuilder.create("dict type user: "), userCount)
            }
            "history" -> {
                historyCount++
                Logger.logCount(LogMessageBuilder.create("dict type history: "), historyCount)
            }
            else -> logInputCommitMessage(
                LogMessageBuilder.create("dict type other: ").append(dictionary.mDictType).toString()
            )
        }
    }

    @JvmStatic
    fun onEmojiClick() {
        // Counts each emoji click and logs the new total.
        emojiClickCount++
        Logger.logCount(LogMessageBuilder.create("Emoji--\u70b9\u51fb: "), emojiClickCount)
    }

    @JvmStatic
    fun onPerfectClick() {
        // Counts each perfect click and logs the new total.
        perfectClickCount++
        Logger.logCount(LogMessageBuilder.create("\u5b8c\u7f8e--\u70b9\u51fb---\u4e0a\u5c4f: "), perfectClickCount)
    }

    @JvmStatic
    fun onSeparatorClick() {
        // Counts each separator click; unlike onSeparatorComplete, it leaves lastAction unchanged.
        separatorClickCount++
        Logger.logCount(LogMessageBuilder.create("\u5206\u9694\u7b26--\u70b9\u51fb: "), separatorClickCount)
    }

    @JvmStatic
    fun onCandidateShown() {
        // Each display increments candidateCount and also sets candidateShown.
        candidateCount++
        candidateShown = true
        Logger.logCount(LogMessageBuilder.create("\u5019\u9009\u8bcd--\u6b21\u6570: "), candidateCount)
    }

    /**
     * Loads the matching rules from the file; on any error the lookup tables stay unset
     */
    @JvmStatic
    fun initialize(file: File) {
        try {
            // rules is reset to an empty object first, so a failed load leaves rules empty but
            // initialized. The lookup maps and rulesLoaded stay untouched in that case.
            rules = JSONObject()
            val stream: InputStream = FileInputStream(file)
            // The whole file is read with a single read call into a buffer sized by available().
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()
            val content = String(buffer, Charsets.UTF_8)
            rules = JSONObject(content)
        } catch (e: Exception) {
            return
        }
        // The values are the keys used inside the rule JSON; matchesRule turns names such as
        // "PURCHASE" into "6" through these maps.
        languageInfo = mapOf("ENGLISH" to "1", "GERMAN" to "2", "SPANISH" to "3", "JAPANESE" to "4")
        eventInfo = mapOf(
            "VIEW_CONTENT" to "0", "SEARCH" to "1", "ADD_TO_CART" to "2",
            "ADD_TO_WISHLIST" to "3", "INITIATE_CHECKOUT" to "4",
            "ADD_PAYMENT_INFO" to "5", "PURCHASE" to "6", "LEAD" to "7",
            "COMPLETE_REGISTRATION" to "8"
        )
        textTypeInfo = mapOf(
            "BUTTON_TEXT" to "1", "PAGE_TITLE" to "2",
            "RESOLVED_DOCUMENT_LINK" to "3", "BUTTON_ID" to "4"
        )
        // Set last, so rulesLoaded being true means every map above has been assigned.
        rulesLoaded = true
    }

    @JvmStatic
    fun getKClassOf(type: KType): KClass<*> {
        // Classifiers that are not classes, such as type parameters, throw IllegalStateException
        // with the classifier in the message.
        val classifier = type.classifier
        if (classifier !is KClass<*>) {
            throw IllegalStateException("Only KClass supported as classifier, got $classifier")
        }
        return classifier
    }

    /**
     * Writes at verbose level only when canLog(2) allows it.
     */
    fun verbose(message: String) {
        if (canLog(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * canLog returns true for level 5 without asking Log, so warnings are always written, with the
     * throwable if one is given.
     */
    fun warn(message: String, throwable: Throwable?) {
        if (canLog(5)) {
            Log.w("FirebaseCrashlytics", message, throwable)
        }
    }

    /**
     * Returns the view to its laid-out position by undoing the translation that onDraw applies.
     */
    override fun clearView(view: View) {
        ViewCompat.setTranslationX(view, 0f)
        ViewCompat.setTranslationY(view, 0f)
    }

    /**
     * Level 3 is below canLog's fixed threshold, so whether this writes depends on Log.isLoggable
     * for the tag.
     */
    fun debug(message: String) {
        if (canLog(3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    override fun onDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        view: View,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Moves the view by the drag offsets; nothing is drawn on the canvas.
        ViewCompat.setTranslationX(view, dX)
        ViewCompat.setTranslationY(view, dY)
    }

    @JvmStatic
    fun matchesPattern(pattern: String, text: String): Boolean {
        // The pattern is compiled on every call, and find lets a match anywhere in text count. An
        // invalid pattern throws PatternSyntaxException.
        return Pattern.compile(pattern).matcher(text).find()
    }

    @JvmStatic
    fun saveLastUsedTime() {
        // Stores wall-clock milliseconds, so changes to the device clock affect the saved value.
        Prefs.putLong("app_last_used_time", System.currentTimeMillis())
    }

    /**
     * 1 for a TV (UI_MODE_TYPE_TELEVISION = 4), 2 for a normal device (UI_MODE_TYPE_NORMAL = 1), else 3
     */
    @JvmStatic
    fun getDeviceType(): Int {
        // uiModeManager must be set first, or the !! throws NullPointerException.
        val currentModeType = uiModeManager!!.currentModeType
        if (currentModeType != 1) {
            if (currentModeType != 4) {
                return 3
            }
            return 1
        }
        return 2
    }

    @JvmStatic
    fun formatActivityText(suffix: String?, activityName: String, prefix: String?): String {
        // A null prefix or suffix appears as the word "null". For example, prefix "Main", activity
        // "Home" and suffix null give "main | home, null".
        val text = "$prefix | $activityName, $suffix"
        return text.lowercase(Locale.getDefault())
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp not to retry with credentials, so the challenge response
        // reaches the caller.
        return null
    }

    // Creates an empty LinkedHashSet
    override fun construct(): Any {
        // Each call returns a new set, so constructed objects never share one instance.
        return LinkedHashSet<Any>()
    }

    fun canLog(level: Int): Boolean {
        // Levels 4 and above (info, warn and error) always pass; lower levels depend on the tag
        // being enabled.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * Draws nothing over the item and moves no view.
     */
    override fun onDrawOver(
        canvas: Canvas,
        recyclerView: RecyclerView,
        view: View,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
    }

    /**
     * Selecting a view needs no setup here.
     */
    override fun onSelected(view: View) {
    }
}
