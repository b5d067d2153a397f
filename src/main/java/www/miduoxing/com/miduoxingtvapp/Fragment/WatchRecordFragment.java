/*
 * Lists locally stored watch records in a focus-driven TV grid and opens a course's detail screen
 * when a cell is clicked. onCreateView binds the layout, sets up the focus highlight, and attaches
 * the adapter and listeners. onHiddenChanged rereads every record from the local database each
 * time the fragment becomes visible. mDataList is shared by that reload, the adapter and the click
 * handler, and it stays empty until the first reload.
 */
package www.miduoxing.com.miduoxingtvapp.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.open.androidtvwidget.bridge.EffectNoDrawBridge;
import com.open.androidtvwidget.view.GridViewTV;
import com.open.androidtvwidget.view.MainUpView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import www.miduoxing.com.miduoxingtvapp.Activity.VideoDetailActivity;
import www.miduoxing.com.miduoxingtvapp.R;
import www.miduoxing.com.miduoxingtvapp.db.FMYRecord;
import www.miduoxing.com.miduoxingtvapp.utils.ImageUtil;

public class WatchRecordFragment extends Fragment {
    @BindView(R.id.grid_view)
    GridViewTV grid_view;
    @BindView(R.id.mainUpView1)
    MainUpView mainUpView;
    /**
     * Previously selected cell, handed to the highlight view as the cell focus moves away from.
     */
    private View mOldView;

    private GridViewAdapter gridViewAdapter;
    private boolean is_first = true;
    private int mSavePos = -1;
    /**
     * Refilled in place on each reload, so the adapter keeps reading the same object.
     */
    private ArrayList<FMYRecord> mDataList = new ArrayList<FMYRecord>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watchrecord, null, false);
        ButterKnife.bind(this, view);

        // The cast holds because the bridge was set on the line above. The highlight moves in 200
        // ms and is padded by 25 on each side of the focused cell.
        mainUpView.setEffectBridge(new EffectNoDrawBridge());
        EffectNoDrawBridge bridge = (EffectNoDrawBridge) mainUpView.getEffectBridge();
        bridge.setTranDurAnimTime(200);
        mainUpView.setDrawUpRectPadding(new Rect(25, 25, 25, 25));

        gridViewAdapter = new GridViewAdapter();
        grid_view.setAdapter(gridViewAdapter);
        // A transparent selector leaves the highlight view as the only visible mark of selection.
        grid_view.setSelector(new ColorDrawable(Color.TRANSPARENT));

        grid_view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With a null view the highlight stays put, yet mOldView is still reset to null.
                if (view != null) {
                    mainUpView.setFocusView(view, mOldView, 1.1f);
                }
                mOldView = view;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSavePos = position;
                if (mSavePos != -1) {
                    // Touch focus plus setSelection moves the highlight onto the clicked cell
                    // before the detail activity starts.
                    grid_view.requestFocusFromTouch();
                    grid_view.setSelection(mSavePos);
                }
                // position indexes mDataList in the adapter's order. The course id and type id
                // become the detail screen's extras.
                FMYRecord record = mDataList.get(position);
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                intent.putExtra("courseId", record.getCourse_id());
                intent.putExtra("typeId", record.getType_id());
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // The query runs synchronously on the calling thread and returns every row. It has no
            // filter and no ordering clause.
            List<FMYRecord> records = SQLite.select().from(FMYRecord.class).queryList();
            // The list is cleared before the null check, so a null result leaves it empty.
            mDataList.clear();
            if (records != null) {
                mDataList.addAll(records);
                gridViewAdapter.notifyDataSetChanged();
                if (records.size() > 0 && is_first) {
                    is_first = false;
                }
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * The item id equals the position, so ids are tied to the current list order.
     */
    class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            // Only a fresh cell is inflated and bound. Recycled cells carry their holder in the
            // view tag and skip the id lookups.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(getContext(), R.layout.cell_watchrecord, null);
                ButterKnife.bind(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            FMYRecord dataBean = mDataList.get(position);
            ImageUtil.load(dataBean.getImg_path(), viewHolder.course_imageView);
            viewHolder.course_name.setText(dataBean.getCourse_name());
            viewHolder.course_desc.setText(dataBean.getCourse_desc());
            // The stored buy amount appears after a currency sign, and the sales count gets a
            // fixed suffix.
            viewHolder.course_price.setText("¥" + dataBean.getBuy_amount());
            viewHolder.course_sales.setText(dataBean.getSales() + "人购买");
            // watch_timestamp is treated as milliseconds and shown as HH:MM:SS after a fixed
            // label.
            viewHolder.rest_time_tv.setText("剩余时长：" + formatDuring(dataBean.getWatch_timestamp()));
            return view;
        }

        /**
         * Splits a millisecond count into zero-padded hours, minutes and seconds, and drops any
         * sub-second remainder. For example, 3723000 gives 1 h, 2 min and 3 s, which is
         * "01:02:03".
         */
        public String formatDuring(long mss) {
            // After the modulo, hours stay below 24 and minutes below 60.
            int hours = (int) ((mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
            int minutes = (int) ((mss % (1000 * 60 * 60)) / (1000 * 60));
            int seconds = (int) ((mss % (1000 * 60)) / 1000);
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }

        class ViewHolder {

            @BindView(R.id.course_imageview)
            ImageView course_imageView;
            @BindView(R.id.course_name)
            TextView course_name;
            @BindView(R.id.course_desc)
            TextView course_desc;
            @BindView(R.id.course_sales)
            TextView course_sales;
            @BindView(R.id.course_price)
            TextView course_price;
            @BindView(R.id.rest_time_tv)
            TextView rest_time_tv;
        }

    }
}
