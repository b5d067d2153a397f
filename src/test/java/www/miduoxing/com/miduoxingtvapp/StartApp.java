package www.miduoxing.com.miduoxingtvapp;

import static www.miduoxing.com.miduoxingtvapp.AppTestSupport.texts;
import static www.miduoxing.com.miduoxingtvapp.AppTestSupport.waitFor;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import www.miduoxing.com.miduoxingtvapp.Activity.MainActivity;

/**
 * The start (README): Robolectric stands for the TV. This starts the course-server stand-in, gives
 * the device its ANDROID_ID, launches MainActivity through MyApplication, lets the main looper
 * deliver the server's answers and prints what the home screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewGroup tabs = activity.findViewById(R.id.tablayout);
        StringBuilder tabLine = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            String text = tab.getText().length() > 0 ? tab.getText().toString() : "[search icon]";
            tabLine.append(tab.isSelected() ? "  *" + text + "*" : "  " + text);
        }
        System.out.println(tabLine);

        GridView grid = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.grid_view);
        waitFor(() -> grid.getChildCount() > 0);
        System.out.println("全部课程:");
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  " + texts(grid, R.id.course_name).get(i) + " | " + texts(grid, R.id.course_desc).get(i)
                    + " | " + texts(grid, R.id.course_price).get(i) + " | " + texts(grid, R.id.course_sales).get(i));
        }
    }
}
