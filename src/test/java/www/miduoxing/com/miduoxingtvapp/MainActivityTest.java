/*
 * Home-screen tests: each test starts the local course server and builds MainActivity, then drives
 * the tab bar and the fragments' grids and checks what they show and which activity they start.
 * Fragments are read by index from the support fragment manager. Index 0 is all courses, 1 is
 * purchases and 2 is watch records, matching tabs 1 to 3 after the search tab. Grid cells appear
 * only after the server's answer is delivered on the main looper, so checks wait through waitFor.
 * The @After settle drains late answers so they cannot land in the next test.
 */
package www.miduoxing.com.miduoxingtvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.miduoxing.com.miduoxingtvapp.AppTestSupport.texts;
import static www.miduoxing.com.miduoxingtvapp.AppTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import www.miduoxing.com.miduoxingtvapp.Activity.MainActivity;
import www.miduoxing.com.miduoxingtvapp.Activity.SearchResultActivity;
import www.miduoxing.com.miduoxingtvapp.Activity.VideoDetailActivity;
import www.miduoxing.com.miduoxingtvapp.Dialog.SearchDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // The server starts once per JVM, but ANDROID_ID is written on every call because each
        // test gets a fresh application and settings.
        AppTestSupport.startServer();
        // setup() runs the activity to resumed and visible, so tabs and fragments exist on return;
        // network answers still wait on the main looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void settle() throws Exception {
        AppTestSupport.settle();
    }

    /**
     * The list order is the order in which MainActivity added the fragments, which the index-based
     * helpers rely on.
     */
    private List<Fragment> fragments() {
        return activity.getSupportFragmentManager().getFragments();
    }

    /**
     * Looks the grid up anew on each call, so a lambda given to waitFor sees the cells present at
     * that moment.
     */
    private GridView grid(int index) {
        return (GridView) fragments().get(index).getView().findViewById(R.id.grid_view);
    }

    @Test
    public void startShowsTabsAndTheCourseList() throws Exception {
        LinearLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(4, tabs.getChildCount());
        // Tab 0 is the search tab, which shows an icon and no text, so its text is empty.
        assertEquals(Arrays.asList("", "全部课程", "购买记录", "观看记录"),
                Arrays.asList(((TextView) tabs.getChildAt(0)).getText().toString(), ((TextView) tabs.getChildAt(1)).getText().toString(),
                        ((TextView) tabs.getChildAt(2)).getText().toString(), ((TextView) tabs.getChildAt(3)).getText().toString()));
        // At start the course tab is chosen and only fragment 0 is visible; the other two are
        // added but hidden.
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(fragments().get(0).isHidden());
        assertTrue(fragments().get(1).isHidden());
        assertTrue(fragments().get(2).isHidden());

        // Six cells means the whole course list has arrived; the first cell shows price and sales
        // formatted from the answer.
        waitFor(() -> grid(0).getChildCount() == 6);
        assertEquals("Java 入门", texts(grid(0), R.id.course_name).get(0));
        assertEquals("¥99.00", texts(grid(0), R.id.course_price).get(0));
        assertEquals("128人购买", texts(grid(0), R.id.course_sales).get(0));

        // The fourth cell holds course 4 of type 2, which reach VideoDetailActivity as the
        // courseId and typeId extras.
        grid(0).performItemClick(grid(0).getChildAt(3), 3, 3);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("courseId", 0));
        assertEquals(2, next.getIntExtra("typeId", 0));
    }

    @Test
    public void switchingTabsShowsOnlyThatFragmentAndLoadsPurchases() throws Exception {
        LinearLayout tabs = activity.findViewById(R.id.tablayout);
        // A click selects the tab through TvTabLayout's click listener, which shows fragment 1 and
        // starts loading this device's purchases.
        tabs.getChildAt(2).performClick();
        waitFor(() -> grid(1).getChildCount() == 2);
        assertTrue(fragments().get(0).isHidden());
        assertFalse(fragments().get(1).isHidden());
        assertEquals(Arrays.asList("Java 入门", "色彩设计基础"), texts(grid(1), R.id.course_name));
        assertEquals("购买时间：2026-11-02 20:15:00", texts(grid(1), R.id.buy_time_tv).get(0));

        // The second purchase is course 4, so its click starts the detail with that id.
        grid(1).performItemClick(grid(1).getChildAt(1), 1, 1);
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("courseId", 0));

        // Moving focus alone is enough, since TvTabLayout selects a tab that gains focus while not
        // chosen. idle() runs any work posted by that selection before the hidden states are read.
        tabs.getChildAt(3).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments().get(0).isHidden());
        assertTrue(fragments().get(1).isHidden());
        assertFalse(fragments().get(2).isHidden());
    }

    @Test
    public void searchTabOpensTheDialogAndLeavingItReturnsToCourses() throws Exception {
        LinearLayout tabs = activity.findViewById(R.id.tablayout);
        // The search tab opens a SearchDialog instead of showing a fragment; getLatestDialog
        // returns the last dialog shown.
        tabs.getChildAt(0).performClick();
        SearchDialog dialog = (SearchDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.search_edit)).setText("Java");
        ((Spinner) dialog.findViewById(R.id.search_type)).setSelection(1);
        dialog.findViewById(R.id.search_btn).performClick();
        // idle() finishes the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Java", search.getStringExtra("search_text"));
        // Spinner position 1 is sent as the type name 编程.
        assertEquals("编程", search.getStringExtra("search_type"));
        assertFalse(dialog.isShowing());
        // After a search the dialog is closed and the course tab is chosen again.
        assertTrue(tabs.getChildAt(1).isSelected());

        tabs.getChildAt(0).performClick();
        SearchDialog again = (SearchDialog) ShadowDialog.getLatestDialog();
        // Each click on the search tab builds a new dialog, and backing out of it also returns to
        // the course tab.
        assertTrue(again != dialog && again.isShowing());
        again.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(fragments().get(0).isHidden());
    }
}
