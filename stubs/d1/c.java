// Stand-in for Glide's EncodeStrategy as the shrinker renamed it.
package d1;
public enum c { SOURCE }
