// Stand-in for OkHttp's Response.
package yq;
public class e0_2 {}
