// Stand-in for the OM SDK's device volume observer: watches the system settings for volume changes.
package ca;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
public final class b_2 extends ContentObserver {
    public final Context context;
    public final da.i_2 owner;
    public b_2(Handler handler, Context context, e9.a_2 helper, da.i_2 owner) {
        super(handler);
        this.context = context;
        this.owner = owner;
    }
}
