// Stand-in for gson's ObjectConstructor under its short name (construct() is d()).
package com.google.gson.internal;
public interface l_2 { Object d(); }
