/*
 * Single static StatsPolicy instance; its config and limit come from the base class.
 */
package policy;

public class ErrorPolicy extends StatsPolicy {
    public static final ErrorPolicy instance = new ErrorPolicy();
}
