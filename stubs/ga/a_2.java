// Stand-in for the OM SDK's view-geometry holder: screen density and window manager.
package ga;
public final class a_2 {
    public static float c;
    public static android.view.WindowManager a;
}
