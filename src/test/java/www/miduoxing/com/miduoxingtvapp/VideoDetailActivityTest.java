/*
 * Opens VideoDetailActivity through open(), which WatchRecordTest also uses, and waits until the
 * progress bar is GONE, meaning the detail answer was handled. Tests cover the filled fields,
 * error toasts, the type's recommendations, and the buy flow through the TVPayment test hooks.
 * They also cover the watch record stored in the database when a lesson is started.
 */
package www.miduoxing.com.miduoxingtvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.miduoxing.com.miduoxingtvapp.AppTestSupport.texts;
import static www.miduoxing.com.miduoxingtvapp.AppTestSupport.waitFor;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.TVPayment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.miduoxing.com.miduoxingtvapp.Activity.SurfaceViewPlayActivity;
import www.miduoxing.com.miduoxingtvapp.Activity.VideoDetailActivity;
import www.miduoxing.com.miduoxingtvapp.db.FMYRecord;
import www.miduoxing.com.miduoxingtvapp.db.FMYRecord_Table;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Before
    public void startServer() throws Exception {
        // The error test stops the server and starts it again; startServer reuses the first port,
        // so the URL already set in the system property stays valid.
        AppTestSupport.startServer();
    }

    @After
    public void settle() throws Exception {
        AppTestSupport.settle();
    }

    /**
     * Package-visible and static so other tests can open a detail with the same extras.
     */
    static VideoDetailActivity open(int courseId, int typeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("courseId", courseId).putExtra("typeId", typeId);
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    private static String text(VideoDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    private static boolean loaded(VideoDetailActivity activity) {
        // The bar hides once an answer was handled, even an error answer; when the request itself
        // fails it stays VISIBLE.
        return activity.findViewById(R.id.progressBar).getVisibility() == View.GONE;
    }

    @Test
    public void detailFillsTheCourseAndHidesTheProgressBar() throws Exception {
        VideoDetailActivity activity = open(4, 2);
        waitFor(() -> loaded(activity));
        assertEquals("色彩设计基础", text(activity, R.id.course_name));
        assertEquals("配色的原理与练习", text(activity, R.id.course_title_two));
        assertEquals("¥59.00", text(activity, R.id.course_price));
        assertEquals("210人购买", text(activity, R.id.course_sales));
        assertEquals("认识色相、明度与对比。", text(activity, R.id.course_desc));
    }

    @Test
    public void serverErrorsAndFailedRequestsShowTheirMessage() throws Exception {
        // For an unknown course the server's error message is toasted, the bar hides and the
        // fields stay empty.
        VideoDetailActivity unknown = open(99, 1);
        waitFor(() -> loaded(unknown));
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(unknown, R.id.course_name));

        // With the server stopped, the connection fails and the toast carries the exception text
        // naming 127.0.0.1. The bar stays visible, and finally restarts the server for later
        // tests.
        AppTestSupport.stopServer();
        try {
            VideoDetailActivity offline = open(4, 2);
            waitFor(() -> ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
            assertEquals(View.VISIBLE, offline.findViewById(R.id.progressBar).getVisibility());
        } finally {
            AppTestSupport.startServer();
        }
    }

    @Test
    public void recommendationsListTheOtherCoursesOfTheType() throws Exception {
        // Course 1 of type 1 lists the other type-1 courses, 2 and 3, and not itself.
        VideoDetailActivity activity = open(1, 1);
        GridView grid = activity.findViewById(R.id.grid_view);
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals(Arrays.asList("Python 数据分析", "Java 并发编程"), texts(grid, R.id.course_name));

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("courseId", 0));
        assertEquals(1, next.getIntExtra("typeId", 0));
    }

    @Test
    public void buyingACourseNotBoughtCreatesAnOrderThatIsNotPaid() throws Exception {
        // This device has not bought course 2, so the only button is the buy button.
        VideoDetailActivity activity = open(2, 1);
        ViewGroup buttons = activity.findViewById(R.id.video_btn_container);
        waitFor(() -> loaded(activity));
        assertEquals(1, buttons.getChildCount());
        assertEquals("立即购买", ((TextView) buttons.getChildAt(0)).getText().toString());

        // The click hands a PayInfo to TVPayment, and lastOrderForTest returns it. It carries
        // price 129, quantity 1, and custom data with the course id and the device's ANDROID_ID.
        // The payment answers not paid by default, so two toasts follow, both naming the callback
        // order id.
        buttons.getChildAt(0).performClick();
        PayInfo order = TVPayment.lastOrderForTest();
        assertEquals("Python 数据分析", order.getName());
        assertEquals(129f, order.getPrice(), 0f);
        assertEquals(1, order.getQuantity());
        assertEquals(2, order.getCustomData().getInt("courseId"));
        assertEquals(AppTestSupport.DEVICE, order.getCustomData().getString("deviceSign"));
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
        assertTrue(ShadowToast.showedToast("订单创建成功 " + order.getCallbackOrderID()));
        assertTrue(ShadowToast.showedToast("支付失败 订单号 " + order.getCallbackOrderID()));
    }

    @Test
    public void aPaidOrderReloadsTheDetailASecondLater() throws Exception {
        VideoDetailActivity activity = open(2, 1);
        ViewGroup buttons = activity.findViewById(R.id.video_btn_container);
        waitFor(() -> loaded(activity));
        // Makes the next payment answer paid. The progress bar shows at once and the reload comes
        // about a second later, so 900 ms allows for timer slack.
        TVPayment.answerPaidForTest(true);
        buttons.getChildAt(0).performClick();
        assertTrue(ShadowToast.showedToast("支付成功 订单号" + TVPayment.lastOrderForTest().getCallbackOrderID()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        long paidAt = System.currentTimeMillis();
        waitFor(() -> loaded(activity));
        assertTrue(System.currentTimeMillis() - paidAt >= 900);
    }

    @Test
    public void aLessonReusesTheCoursesWatchRecordAndOpensThePlayer() throws Exception {
        // Course 1 is bought, so three buttons show, the second for lesson 2.
        VideoDetailActivity activity = open(1, 1);
        ViewGroup buttons = activity.findViewById(R.id.video_btn_container);
        waitFor(() -> buttons.getChildCount() == 3);
        assertEquals("观看课节2", ((TextView) buttons.getChildAt(1)).getText().toString());
        // A lesson button that has not had focus keeps the theme's text colour, read on its white shape.
        assertTrue(Color.luminance(((TextView) buttons.getChildAt(2)).getCurrentTextColor()) < 0.5f);

        // Starting a lesson stores an FMYRecord for the course and passes its id as record_id,
        // with the video URL of that lesson.
        buttons.getChildAt(1).performClick();
        FMYRecord record = SQLite.select().from(FMYRecord.class).where(FMYRecord_Table.course_id.eq(1)).querySingle();
        assertNotNull(record);
        assertEquals("Java 入门", record.getCourse_name());
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurfaceViewPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(record.getId(), play.getLongExtra("record_id", 0));
        assertTrue(play.getStringExtra("video_url").endsWith("/video/1-2.mp4"));

        // Another lesson of the same course reuses that record, so there is one row per course and
        // the count stays 1.
        buttons.getChildAt(0).performClick();
        assertEquals(record.getId(), shadowOf(activity).getNextStartedActivity().getLongExtra("record_id", 0));
        assertEquals(1, SQLite.select().from(FMYRecord.class).queryList().size());
    }
}
