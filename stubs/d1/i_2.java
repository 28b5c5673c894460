// Stand-in for Glide's Options as the shrinker renamed it.
package d1;
public final class i_2 {}
