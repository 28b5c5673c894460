package servicestate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The live entries of each pipeline, by pipeline name. */
public class ServiceState {
    public final Map<String, List<Object>> entries = new HashMap<>();
}
