package analytics;

import pipeline.PipelineEntry;

/** Hooks around the parameter reads and writes of a pipeline's entries. */
public interface PipelineAnalytics {
    void onReadStart(PipelineEntry entry);

    void onReadEnd(PipelineEntry entry);

    void onWriteStart(PipelineEntry entry);

    void onWriteEnd(PipelineEntry entry);
}
