// Stand-in for the OM SDK's device-type holder: the UI mode service it reads.
package bb;
public final class a_2 { public static android.app.UiModeManager d; }
