// Stand-in for Glide's Resource as the shrinker renamed it.
package f1;
public interface v_2 { Object get(); }
