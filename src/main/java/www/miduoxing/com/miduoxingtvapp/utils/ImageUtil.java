package www.miduoxing.com.miduoxingtvapp.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads course images from the server into image views.
 */
public class ImageUtil {
    public static void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
