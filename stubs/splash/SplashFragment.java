// TEMPORARY PLACEHOLDER of src/main/java/splash/SplashFragment.kt (a screen, not in the build yet),
// with the members androidx/room/a_2.java reads (case 23, the deferred finish). Goes when the real file comes in.
package splash;
public class SplashFragment {
    public boolean isAdFinish;
    public void finish(boolean onHomeIntent) {}
}
