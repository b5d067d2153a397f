/*
 * Shows the device's purchased courses in a focus-driven TV grid and opens a course's detail
 * screen when a cell is clicked. onCreateView binds the layout, sets up the focus highlight, and
 * attaches the adapter and listeners. onHiddenChanged asks the server for the list each time the
 * fragment becomes visible. mDataList is the one list shared by the network callback, the adapter
 * and the click handler. The callback refills it and notifies the adapter, which reads it by
 * position. The list starts empty, so the grid shows nothing until a reload succeeds.
 */
package www.miduoxing.com.miduoxingtvapp.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import www.miduoxing.com.miduoxingtvapp.Activity.VideoDetailActivity;
import www.miduoxing.com.miduoxingtvapp.Model.RecordModel;
import www.miduoxing.com.miduoxingtvapp.R;
import www.miduoxing.com.miduoxingtvapp.networking.HttpUtils;
import www.miduoxing.com.miduoxingtvapp.utils.ImageUtil;
import www.miduoxing.com.miduoxingtvapp.utils.ToastUtil;

public class BuyRcordFragment extends Fragment {
    @BindView(R.id.grid_view)
    GridViewTV grid_view;
    @BindView(R.id.mainUpView1)
    MainUpView mainUpView;
    /**
     * Cell that held the selection before the current one, passed to the highlight view as the
     * previous cell. It is null before any selection.
     */
    private View mOldView;

    private GridViewAdapter gridViewAdapter;
    private boolean is_first = true;
    private int mSavePos = -1;
    /**
     * Refilled in place rather than replaced, so the adapter always reads this same object.
     */
    private ArrayList<RecordModel.DataBean.RecordsBean> mDataList = new ArrayList<RecordModel.DataBean.RecordsBean>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buyrecord, null, false);
        ButterKnife.bind(this, view);

        // The bridge is read back with a cast, which holds because it was set on the line above.
        // The highlight then moves in 200 ms and is padded by 25 on each side of the focused cell.
        mainUpView.setEffectBridge(new EffectNoDrawBridge());
        EffectNoDrawBridge bridge = (EffectNoDrawBridge) mainUpView.getEffectBridge();
        bridge.setTranDurAnimTime(200);
        mainUpView.setDrawUpRectPadding(new Rect(25, 25, 25, 25));
        // A transparent selector hides the grid's own selection drawing, so only the highlight
        // view marks the focused cell.
        grid_view.setSelector(new ColorDrawable(Color.TRANSPARENT));

        gridViewAdapter = new GridViewAdapter();
        grid_view.setAdapter(gridViewAdapter);

        grid_view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null view leaves the highlight where it is, but mOldView is still reset to
                // null.
                if (view != null) {
                    // 1.1f is the scale for the focused cell, which is 10 percent larger.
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
                // Requesting focus from touch and selecting the clicked position puts the
                // highlight on the clicked cell before the detail screen opens.
                mSavePos = position;
                if (mSavePos != -1) {
                    grid_view.requestFocusFromTouch();
                    grid_view.setSelection(mSavePos);
                }
                // position indexes mDataList directly, in the same order the adapter draws. The
                // course id and type id are the extras passed to the detail screen.
                RecordModel.DataBean.RecordsBean record = mDataList.get(position);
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
        // Runs only when the fragment becomes visible. It asks for page 1 with a size of 20, keyed
        // by the device's Android ID.
        if (!hidden) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("size", "20");
            params.put("page", "1");
            String android_id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            params.put("deviceSign", android_id);
            // enqueue runs the request off the caller's thread, and Retrofit on Android delivers
            // these callbacks on the main thread, so they can touch the adapter.
            HttpUtils.getInstance().getCourseRecord(params).enqueue(new Callback<RecordModel>() {
                @Override
                public void onResponse(Call<RecordModel> call, Response<RecordModel> response) {
                    // A non-2xx status does nothing and the old list stays. With a 2xx body, only
                    // result code "0" replaces the list, and any other code shows the server's
                    // message as a toast.
                    if (response.isSuccessful()) {
                        RecordModel model = response.body();
                        if (model.getResultCode().equals("0")) {
                            List<RecordModel.DataBean.RecordsBean> records = model.getData().getRecords();
                            // Clearing and then adding keeps the object the adapter reads.
                            // notifyDataSetChanged makes the grid redraw from it.
                            mDataList.clear();
                            mDataList.addAll(records);
                            gridViewAdapter.notifyDataSetChanged();
                            if (records.size() > 0 && is_first) {
                                is_first = false;
                            }
                        } else {
                            ToastUtil.show(getContext(), model.getResultMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<RecordModel> call, Throwable t) {
                    // Network or parse failures show the throwable's message and leave the list
                    // unchanged.
                    ToastUtil.show(getContext(), t.getMessage());
                }
            });
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * The item id equals the position, so ids change whenever a reload reorders the list.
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
            // Recycled cells keep their holder in the view tag. Only a fresh cell is inflated and
            // bound, and reused cells skip the id lookups.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(getContext(), R.layout.cell_buyrecord, null);
                ButterKnife.bind(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            RecordModel.DataBean.RecordsBean dataBean = mDataList.get(position);
            ImageUtil.load(dataBean.getLogo(), viewHolder.course_imageView);
            viewHolder.course_name.setText(dataBean.getCourse_name());
            viewHolder.course_desc.setText(dataBean.getCourse_title());
            // The price goes after a currency sign, and the sales count and purchase time get
            // fixed text around them. For example, price 9.9 shows as ¥9.9.
            viewHolder.course_price.setText("¥" + dataBean.getPrice());
            viewHolder.course_sales.setText(dataBean.getQuantity() + "人购买");
            viewHolder.buy_time_tv.setText("购买时间：" + dataBean.getCreate_time());
            return view;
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
            @BindView(R.id.buy_time_tv)
            TextView buy_time_tv;
        }

    }
}
