// Stand-in for OkHttp's Route.
package yq;
public class g0_2 {}
