package www.miduoxing.com.miduoxingtvapp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages, such as the server's error messages.
 */
public class ToastUtil {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
