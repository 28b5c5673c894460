/*
 * Tests the view feature extractor's max pooling, its action counters and its rule-driven dense
 * features. The extractor is a single shared object, so the counter test reads each count before
 * acting and asserts only the increase. The dense test writes a rules file to a temp location,
 * initializes the extractor from it, then extracts features from a small view tree and matches
 * text against the loaded rules.
 */
package app.viewanalysis

import com.android.inputmethod.core.dictionary.internal.Dictionary
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import t2.a_2
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ViewFeatureExtractorTest {
    @Test
    fun maxPoolKeepsTheLargestValueOfEachWindowEvenWhenAllAreNegative() {
        val t = a_2(intArrayOf(1, 4, 1))
        // Windows of two adjacent values give max(-5,-2) = -2, max(-2,-7) = -2 and max(-7,3) = 3;
        // pooling that started from zero instead of the first value would report 0 for the first
        // two.
        floatArrayOf(-5f, -2f, -7f, 3f).copyInto(t.c)
        val pooled = ViewFeatureExtractor.maxPoolTensor(t, 2)
        assertArrayEquals(intArrayOf(1, 3, 1), pooled.a)
        assertArrayEquals(floatArrayOf(-2f, -2f, 3f), pooled.c, 0f)
    }

    @Test
    fun deleteIsCountedByTheLastCommitAction() {
        val e = ViewFeatureExtractor
        // Each count is read first because the shared extractor keeps its counts across tests.
        val space = e.deleteCompleteSpaceCount
        e.onSpaceComplete()
        e.onDelete()
        assertEquals(space + 1, e.deleteCompleteSpaceCount)
        val symbol = e.deleteCompleteSymbolCount
        e.onSeparatorComplete()
        e.onDelete()
        assertEquals(symbol + 1, e.deleteCompleteSymbolCount)
        // A last action that the delete handling does not count; afterward lastAction is expected
        // to be reset to -1.
        e.lastAction = 9
        e.onDelete()
        assertEquals(-1, e.lastAction)
        val user = e.userCount
        // An anonymous dictionary of type user is expected to raise userCount by one.
        e.logDictType(object : Dictionary("user") {}, false)
        assertEquals(user + 1, e.userCount)
    }

    @Test
    fun denseFeaturesFollowTheLoadedRules() {
        val rules = File.createTempFile("rules", ".json")
        // Only one positive rule, buy|pay, is loaded, so LEAD matches nothing while PURCHASE
        // matches text containing buy, as the asserts below expect.
        rules.writeText("""{"rulesForLanguage":{"1":{"rulesForEvent":{"6":{"positiveRules":{"1":"buy|pay"}}}}}}""")
        ViewFeatureExtractor.initialize(rules)
        val tree = JSONObject("""{"screenname":"Shop","view":{"childviews":[
            {"text":"Pay now","is_interacted":true,"childviews":[]},{"text":"Price","hint":"","childviews":[]}]}}""")
        val f = ViewFeatureExtractor.getDenseFeatures(tree, "App")!!
        assertEquals(1f, f[22])
        assertEquals(1f, f[0])
        assertEquals(1f, f[3])
        assertFalse(ViewFeatureExtractor.matchesRule("LEAD", "BUTTON_TEXT", "anything"))
        assertTrue(ViewFeatureExtractor.matchesRule("PURCHASE", "BUTTON_TEXT", "buy it"))
        // A tree without screenname or child views yields null instead of a feature array.
        assertNull(ViewFeatureExtractor.getDenseFeatures(JSONObject("""{"view":{"childviews":[]}}"""), "App"))
    }
}
