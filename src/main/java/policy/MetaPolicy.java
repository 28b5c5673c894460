/*
 * One static instance that carries this type's upload config and record limit.
 */
package policy;

public class MetaPolicy extends StatsPolicy {
    public static final MetaPolicy instance = new MetaPolicy();
}
