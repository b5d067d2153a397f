/*
 * Streams one video into a SurfaceView and keeps the watch record's remaining time current.
 * onCreate starts asynchronous preparation, and the prepared listener then sets the prepared flag
 * and starts playback. The surface callbacks attach the display when the surface appears and
 * detach it when the surface goes. onResume and onPause check the same flag, so neither touches
 * the player or the database before preparation finishes. onDestroy releases the player, and it is
 * not used after that.
 */
package www.miduoxing.com.miduoxingtvapp.Activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.IOException;
import java.util.Date;

import www.miduoxing.com.miduoxingtvapp.R;
import www.miduoxing.com.miduoxingtvapp.db.FMYRecord;
import www.miduoxing.com.miduoxingtvapp.db.FMYRecord_Table;
import www.miduoxing.com.miduoxingtvapp.utils.ToastUtil;

/**
 * Plays the "video_url" extra full screen. When the viewer leaves, the time still left is stored
 * in the watch record whose id is the "record_id" extra.
 */
public class SurfaceViewPlayActivity extends Activity implements SurfaceHolder.Callback {

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;

    private MediaPlayer mediaPlayer;

    /** Duration and position can be read only once the media is prepared. */
    private boolean prepared;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surfaceview_play);
        ButterKnife.bind(this);

        // Registering here lets surfaceCreated give the holder to the player once the surface
        // exists; until then the video has nowhere to draw.
        surfaceView.getHolder().addCallback(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
            }
        });
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra("video_url"));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A bad source only shows the error text; prepared stays false, so the activity stays
            // open with nothing playing and nothing saved.
            ToastUtil.show(this, e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (prepared) {
            mediaPlayer.pause();
            saveTimeLeft();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    /** Stores duration minus position, in ms, as the record's watch_timestamp. */
    private void saveTimeLeft() {
        // A missing extra reads as 0 and is looked up like any other id; when no row matches,
        // nothing is saved.
        long recordId = getIntent().getLongExtra("record_id", 0);
        FMYRecord record = SQLite.select().from(FMYRecord.class).where(FMYRecord_Table.id.eq(recordId)).querySingle();
        if (record != null) {
            // Example: a 600000 ms video paused at 150000 ms stores 450000.
            record.setWatch_timestamp(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
            record.setUpdated(new Date());
            record.save();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mediaPlayer.setDisplay(null);
    }
}
