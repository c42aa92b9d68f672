// Stand-in for androidx ContextCompat (not served here): hands on to the framework's Context.
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class ContextCompat {

    public static final int RECEIVER_EXPORTED = Context.RECEIVER_EXPORTED;

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /**
     * Unlike androidx, this stub never checks that exactly one of the two export flags is set.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? context.registerReceiver(receiver, filter, flags)
                : context.registerReceiver(receiver, filter);
    }
}
