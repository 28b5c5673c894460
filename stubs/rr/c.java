// Stand-in for the physics engine's broad phase: e gives a proxy's user data.
package rr;
public interface c { Object e(int proxyId); }
