// Stand-in for OkHttp's Route (obfuscated).
package yq;
public class g0_2 {}
