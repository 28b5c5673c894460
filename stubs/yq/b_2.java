// Stand-in for OkHttp's Authenticator.
package yq;
public interface b_2 { void a(g0_2 route, e0_2 response); }
