/*
 * Follows a watch record end to end. It starts course 1's first lesson from the detail screen and
 * runs the player for 60 s of looper time, then pauses it so the time left is stored. Finally it
 * opens the watch-record tab on a new MainActivity and checks that time there. Because the player
 * reads the record by id, the record stored by the detail screen links the steps.
 */
package www.miduoxing.com.miduoxingtvapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.miduoxing.com.miduoxingtvapp.AppTestSupport.texts;
import static www.miduoxing.com.miduoxingtvapp.AppTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import www.miduoxing.com.miduoxingtvapp.Activity.MainActivity;
import www.miduoxing.com.miduoxingtvapp.Activity.SurfaceViewPlayActivity;
import www.miduoxing.com.miduoxingtvapp.Activity.VideoDetailActivity;
import www.miduoxing.com.miduoxingtvapp.db.FMYRecord;
import www.miduoxing.com.miduoxingtvapp.db.FMYRecord_Table;

@RunWith(RobolectricTestRunner.class)
public class WatchRecordTest {

    @After
    public void settle() throws Exception {
        AppTestSupport.settle();
    }

    @Test
    public void leavingALessonStoresTheTimeLeftThatWatchRecordsShow() throws Exception {
        AppTestSupport.startServer();
        VideoDetailActivity detail = VideoDetailActivityTest.open(1, 1);
        ViewGroup buttons = detail.findViewById(R.id.video_btn_container);
        waitFor(() -> buttons.getChildCount() == 3);
        buttons.getChildAt(0).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();

        // ShadowMediaPlayer needs media info registered for the data source to prepare it; here
        // the duration is 600000 ms and the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(play.getStringExtra("video_url")),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        ActivityController<SurfaceViewPlayActivity> player = Robolectric.buildActivity(SurfaceViewPlayActivity.class, play).create().start().resume();
        // Advancing the looper clock by 60 s moves the shadow player's position by about 60000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Pausing stores the time left, 600000 − 60000 = 540000 ms, compared within 1000 ms.
        player.pause();
        FMYRecord record = SQLite.select().from(FMYRecord.class).where(FMYRecord_Table.course_id.eq(1)).querySingle();
        // 600 s of media, about 60 s of it played.
        assertEquals(540000, record.getWatch_timestamp(), 1000);

        // The new MainActivity reads the same database; tab 3 shows fragment 2, where 540000 ms is
        // shown as 00:09:00.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(3).performClick();
        GridView grid = (GridView) main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.grid_view);
        waitFor(() -> grid.getChildCount() == 1);
        assertEquals("Java 入门", texts(grid, R.id.course_name).get(0));
        assertEquals("剩余时长：00:09:00", texts(grid, R.id.rest_time_tv).get(0));
    }
}
