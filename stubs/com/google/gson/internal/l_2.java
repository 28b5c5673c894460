// Stand-in for gson's ObjectConstructor as the shrinker renamed it (construct() is d()).
package com.google.gson.internal;
public interface l_2 { Object d(); }
