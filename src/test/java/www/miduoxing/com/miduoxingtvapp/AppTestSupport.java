package www.miduoxing.com.miduoxingtvapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import courseserver.CourseServer;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import www.miduoxing.com.miduoxingtvapp.networking.HttpUtils;

/** Starts the course-server stand-in once, gives the device its ANDROID_ID, waits for answers. */
public final class AppTestSupport {
    /** This device sign bought courses 1 and 4 in the server's data. */
    public static final String DEVICE = "tv-demo-0001";

    private static CourseServer server;
    private static int port;

    public static synchronized void startServer() throws IOException {
        if (server == null) {
            server = new CourseServer(port);
            server.start();
            port = URI.create(server.url()).getPort();
            System.setProperty(HttpUtils.SERVER_URL_PROPERTY, server.url());
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    /** Stops the server; the next startServer starts it again on the same port. */
    public static synchronized void stopServer() {
        server.stop();
        server = null;
    }

    /** Runs the main looper, frames included, until done holds or 10 s have passed. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper until no answer has come for 500 ms. A call still open when a test ends
     * would otherwise answer into the next test's start, before its application exists.
     */
    public static void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 500) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }

    /** The text of the view with this id in each child of the grid. */
    public static List<String> texts(ViewGroup grid, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            texts.add(((TextView) cell.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
