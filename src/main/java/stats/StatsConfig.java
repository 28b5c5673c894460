/*
 * Holds a mutable debug switch; when true, AgentUtils.isLoggable returns true.
 */
package stats;

public final class StatsConfig {
    public static boolean DEBUG = false;
}
