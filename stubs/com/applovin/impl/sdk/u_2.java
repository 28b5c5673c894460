// Stand-in for an AppLovin SDK internal: values kept by id.
package com.applovin.impl.sdk;
import java.util.HashMap;
import java.util.Map;
public class u_2 {
    public final Map<Long, Object> values = new HashMap<>();
    public static void b(u_2 store, Long id, Object value) { store.values.put(id, value); }
}
