/*
 * Exposes one eagerly created StatsPolicy instance with the base class's defaults.
 */
package policy;

public class OperatePolicy extends StatsPolicy {
    public static final OperatePolicy instance = new OperatePolicy();
}
