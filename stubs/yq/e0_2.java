// Stand-in for OkHttp's Response (obfuscated).
package yq;
public class e0_2 {}
