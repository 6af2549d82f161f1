// Stand-in for the device's identifier service (the OAID), which cannot be had here.
package oaid;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class Oaid {
    public interface Callback {
        void onOaid(String oaid);
    }

    /** This device's OAID, answered on the calling thread: an id made from ANDROID_ID, "" without one. */
    public static void get(Context context, Callback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.onOaid(androidId == null || androidId.isEmpty() ? ""
                : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString());
    }
}
