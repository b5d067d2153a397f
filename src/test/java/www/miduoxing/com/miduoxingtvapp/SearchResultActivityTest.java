/*
 * Builds SearchResultActivity with the search_text and search_type extras that MainActivity sends.
 * Then it checks the matching courses, that the first cell is selected and scaled by the focus
 * frame, that a new selection moves the scale, and that a click opens the detail.
 */
package www.miduoxing.com.miduoxingtvapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.miduoxing.com.miduoxingtvapp.AppTestSupport.texts;
import static www.miduoxing.com.miduoxingtvapp.AppTestSupport.waitFor;

import android.content.Intent;
import android.widget.GridView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.miduoxing.com.miduoxingtvapp.Activity.SearchResultActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @After
    public void settle() throws Exception {
        AppTestSupport.settle();
    }

    @Test
    public void searchListsTheMatchesSelectsTheFirstAndMovesTheFrame() throws Exception {
        AppTestSupport.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("search_text", "Java").putExtra("search_type", "编程");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);

        // Cells can exist before the selection scales the first one to 1.1 through
        // MainUpView.setFocusView, so waiting on the count alone could read scale 1.
        waitFor(() -> grid.getChildCount() == 2 && grid.getChildAt(0).getScaleX() == 1.1f);
        assertEquals(Arrays.asList("Java 入门", "Java 并发编程"), texts(grid, R.id.course_name));
        assertEquals(0, grid.getSelectedItemPosition());

        grid.setSelection(1);
        waitFor(() -> grid.getChildAt(1).getScaleX() == 1.1f);
        // setFocusView puts the previously focused cell back to scale 1.
        assertEquals(1f, grid.getChildAt(0).getScaleX(), 0f);

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The second match is course 3 of type 1.
        assertEquals(3, detail.getIntExtra("courseId", 0));
        assertEquals(1, detail.getIntExtra("typeId", 0));
    }
}
