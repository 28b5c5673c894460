// Stand-in for Room's InvalidationTracker (Room is left off the build): auto-close resets the tracked state.
package androidx.room;
public class InvalidationTracker {
    public boolean initialized = true;
    public void onAutoCloseCallback$room_runtime_release() { initialized = false; }
}
