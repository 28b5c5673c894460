/*
 * Keeps released pipeline entries on a stack, detached from their pipeline, under the pool's lock.
 */
package pipeline;

import java.util.ArrayDeque;

/** Released entries kept for reuse. */
public class EntryPool {
    private final ArrayDeque<PipelineEntry> free = new ArrayDeque<>();

    public synchronized void recycle(PipelineEntry entry) {
        entry.pipeline = null;
        free.push(entry);
    }
}
