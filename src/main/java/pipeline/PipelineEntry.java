/*
 * Links a named entry to its Pipeline and to the EntryPool it came from. It reads and writes the
 * pipeline's parameter map and returns itself to the pool on release. When the pipeline supplies
 * analytics, each read and write is wrapped in its start and end hooks.
 */
package pipeline;

import java.util.List;
import java.util.Objects;

import app.locator.ServiceLocator;

import servicestate.ServiceState;

public final class PipelineEntry {
    public String name;
    public Pipeline pipeline;
    public EntryPool pool;

    public PipelineEntry(final String name, final Pipeline pipeline, final EntryPool pool) {
        this.name = name;
        this.pipeline = pipeline;
        this.pool = pool;
    }

    /**
     * Needs a registered ServiceState (requireNonNull throws otherwise) and a non-null pipeline.
     * It removes this entry from the list kept under the pipeline's name, then recycles it into
     * the pool.
     */
    public void release() {
        final ServiceState serviceState = ServiceLocator.Companion.getInstance().getService(ServiceState.class);
        Objects.requireNonNull(serviceState);
        final String pipelineName = this.pipeline.name;

        final List list = (List) serviceState.entries.get(pipelineName);
        if (list != null && list.size() != 0) {
            list.remove(this);
        }

        this.pool.recycle(this);
    }

    /**
     * Returns null when there is no pipeline or no reset_size_pipeline value.
     */
    public Object getResetSize() {
        if (this.pipeline == null) {
            return null;
        }

        // Reads are bracketed by the analytics hooks when the pipeline has them.
        if (this.pipeline.getAnalytics() != null) {
            this.pipeline.getAnalytics().onReadStart(this);
            final Object value = this.pipeline.params.get("reset_size_pipeline");
            this.pipeline.getAnalytics().onReadEnd(this);
            return value;
        }

        return this.pipeline.params.get("reset_size_pipeline");
    }

    /**
     * Returns this for chaining; with no pipeline, the write is skipped silently.
     */
    public PipelineEntry putParam(final String s, final Object o) {
        if (this.pipeline == null) {
            return this;
        }

        if (this.pipeline.getAnalytics() != null) {
            this.pipeline.getAnalytics().onWriteStart(this);
            this.pipeline.params.put(s, o);
            this.pipeline.getAnalytics().onWriteEnd(this);
        } else {
            this.pipeline.params.put(s, o);
        }

        return this;
    }
}
