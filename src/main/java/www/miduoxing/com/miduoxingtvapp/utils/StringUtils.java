package www.miduoxing.com.miduoxingtvapp.utils;

import android.text.Html;
import android.widget.TextView;

/**
 * Text helpers for server content.
 */
public class StringUtils {
    /** Shows html in the text view as formatted text. */
    @SuppressWarnings("deprecation")
    public static void htmlText(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
    }
}
