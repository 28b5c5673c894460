// Stand-in for the OM SDK's HDMI audio plug receiver: keeps whether HDMI audio is plugged.
package ga;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
public final class b_2 extends BroadcastReceiver {
    public static boolean plugged;
    @Override public void onReceive(Context context, Intent intent) {
        plugged = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1;
    }
}
