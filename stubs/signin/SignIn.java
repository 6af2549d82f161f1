// Stand-in for the outside sign-in service (WeChat and guest sign-in), which this project does not rebuild.
package signin;

import java.util.UUID;

public final class SignIn {
    public interface Callback {
        void onSignIn(String userId, String accessKey);
    }

    private static long lastUserId = 100000L;

    public static void weChat(Callback callback) {
        answer(callback);
    }

    public static void guest(Callback callback) {
        answer(callback);
    }

    /** A new user id and access key, answered on the calling thread. */
    private static void answer(Callback callback) {
        callback.onSignIn(String.valueOf(++lastUserId), UUID.randomUUID().toString());
    }
}
