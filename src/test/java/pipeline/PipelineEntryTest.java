/*
 * Builds a Pipeline named "resize" whose analytics hooks append markers to a shared list, and
 * wraps it in a PipelineEntry. Setting a parameter runs the write hooks and then the read hooks,
 * and getResetSize reads the stored value back. Releasing the entry removes it from the list that
 * ServiceState keeps under the pipeline's name.
 */
package pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import analytics.PipelineAnalytics;
import app.locator.ServiceLocator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import servicestate.ServiceState;

@RunWith(RobolectricTestRunner.class)
public class PipelineEntryTest {
    @Test
    public void paramsGoThroughTheHooksAndReleaseLeavesTheLiveList() {
        List<String> calls = new ArrayList<>();
        // getAnalytics builds a new object on each call, but every one of them appends to the same
        // calls list.
        Pipeline pipeline = new Pipeline("resize") {
            @Override public PipelineAnalytics getAnalytics() {
                return new PipelineAnalytics() {
                    public void onReadStart(PipelineEntry e) { calls.add("read"); }
                    public void onReadEnd(PipelineEntry e) { calls.add("/read"); }
                    public void onWriteStart(PipelineEntry e) { calls.add("write"); }
                    public void onWriteEnd(PipelineEntry e) { calls.add("/write"); }
                };
            }
        };
        PipelineEntry entry = new PipelineEntry("e", pipeline, new EntryPool());
        // putParam returns the entry, so the value 7 can be read back in one chain. The hooks fire
        // in the order write, end of write, read, end of read.
        assertEquals(7, entry.putParam("reset_size_pipeline", 7).getResetSize());
        assertEquals(List.of("write", "/write", "read", "/read"), calls);
        ServiceState state = ServiceLocator.Companion.getInstance().getService(ServiceState.class);
        List<Object> live = new ArrayList<>(List.of(entry));
        // The list is a mutable ArrayList stored under the pipeline's name, so release can remove
        // the entry from it.
        state.entries.put("resize", live);
        entry.release();
        assertFalse(live.contains(entry));
    }
}
