// Stand-in for the physics engine's tree query callback: a is told each proxy id found.
package pr;
public interface c { boolean a(int proxyId); }
