// Stand-in for the Facebook SDK's FetchedAppSettings: the implicit-logging flag.
package com.facebook.internal;
public class f {
    public boolean a;
    public f(boolean supportsImplicitLogging) { a = supportsImplicitLogging; }
}
