// Stand-in for the Facebook SDK's app-event request types.
package u2;
public class b_2 {
    public enum a_2 {
        MOBILE_INSTALL_EVENT("MOBILE_APP_INSTALL"), CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS");
        public final String a;
        a_2(String name) { a = name; }
    }
}
