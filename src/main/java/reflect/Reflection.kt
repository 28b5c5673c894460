package reflect

/** Creates services for ServiceLocator through their no-argument constructor. */
open class Reflection {
    open fun <T> create(c: Class<T>): T = c.getDeclaredConstructor().newInstance()
}
