/*
 * One shared StatsPolicy object; its record limit starts at 1000.
 */
package policy;

public class AdPolicy extends StatsPolicy {
    public static final AdPolicy instance = new AdPolicy();
}
