// Stand-in for the physics engine's broad phase (obfuscated): e gives a proxy's user data.
package rr;
public interface c { Object e(int proxyId); }
