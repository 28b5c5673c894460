/*
 * A shared StatsPolicy instance whose config stays null until it is assigned.
 */
package policy;

public class CoreDataPolicy extends StatsPolicy {
    public static final CoreDataPolicy instance = new CoreDataPolicy();
}
