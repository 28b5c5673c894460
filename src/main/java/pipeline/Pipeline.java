/*
 * Base for named pipelines: each starts with an empty parameter map, and subclasses supply the
 * analytics that entries use.
 */
package pipeline;

import java.util.HashMap;

import analytics.PipelineAnalytics;

public abstract class Pipeline
{
    public String name;
    public HashMap params;

    public Pipeline(final String name) {
        this.name = name;
        this.params = new HashMap();
    }

    public abstract PipelineAnalytics getAnalytics();
}
