/*
 * Builds a TV grid of courses with a moving focus frame, fills it from one server request and
 * opens a course's detail page on click. onCreateView binds the views, sets up the frame and the
 * adapter, installs the selection and click listeners, and then calls requestData. The network
 * callback replaces mDataList and notifies the adapter. The adapter and the click listener both
 * index into that same list, so a position is valid only against its current contents.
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

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import www.miduoxing.com.miduoxingtvapp.Activity.VideoDetailActivity;
import www.miduoxing.com.miduoxingtvapp.Model.MainModel;
import www.miduoxing.com.miduoxingtvapp.R;
import www.miduoxing.com.miduoxingtvapp.networking.HttpUtils;
import www.miduoxing.com.miduoxingtvapp.utils.ImageUtil;
import www.miduoxing.com.miduoxingtvapp.utils.ToastUtil;

/**
 * Grid of all the server's courses, the first tab's page, loaded once when its view is created.
 * Clicking a cell opens VideoDetailActivity.
 */
public class AllcourseFragment extends Fragment {
    @BindView(R.id.grid_view)
    GridViewTV grid_view;
    @BindView(R.id.mainUpView1)
    MainUpView mainUpView;
    /**
     * The previously selected cell, which the focus frame needs in order to move from that cell to
     * the new one.
     */
    private View mOldView;

    private GridViewAdapter gridViewAdapter;
    /**
     * Shared by the adapter and the click handler; only the network callback changes it, by clear
     * and then addAll.
     */
    private ArrayList<MainModel.DataBean.RecordsBean> mDataList = new ArrayList<MainModel.DataBean.RecordsBean>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no parent given, the root's XML layout params are not resolved against container.
        View view = inflater.inflate(R.layout.fragment_allcourse, null, false);
        ButterKnife.bind(this, view);

        mainUpView.setEffectBridge(new EffectNoDrawBridge());
        EffectNoDrawBridge bridge = (EffectNoDrawBridge) mainUpView.getEffectBridge();
        // The frame takes 200 ms to move between cells and extends 25 beyond each focused cell on
        // every side.
        bridge.setTranDurAnimTime(200);
        mainUpView.setDrawUpRectPadding(new Rect(25, 25, 25, 25));
        // A transparent selector hides GridView's own highlight, so the focus frame is the only
        // visible selection.
        grid_view.setSelector(new ColorDrawable(Color.TRANSPARENT));

        gridViewAdapter = new GridViewAdapter();
        grid_view.setAdapter(gridViewAdapter);

        grid_view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The view can be null; mOldView is still updated, so the next move starts with no
                // previous cell.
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
                // Taking focus and selecting the clicked position makes the grid's selection match
                // the clicked cell before the detail page opens.
                grid_view.requestFocusFromTouch();
                grid_view.setSelection(position);
                MainModel.DataBean.RecordsBean model = mDataList.get(position);
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                intent.putExtra("courseId", model.getId());
                intent.putExtra("typeId", model.getType_id());
                startActivity(intent);
            }
        });
        requestData();
        return view;
    }

    private void requestData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the first page of 20 is fetched; with 30 courses on the server, the grid shows 20.
        params.put("size", "20");
        params.put("page", "1");
        HttpUtils.getInstance().getAllCourse(params).enqueue(new Callback<MainModel>() {
            @Override
            public void onResponse(Call<MainModel> call, Response<MainModel> response) {
                // A response that is not successful does nothing here; onFailure is reached only
                // when the call itself fails.
                if (response.isSuccessful()) {
                    MainModel result = response.body();
                    // A resultCode of "0" means success. Any other code shows resultMessage and
                    // leaves the grid as it was.
                    if (result.getResultCode().equals("0")) {
                        mDataList.clear();
                        mDataList.addAll(result.getData().getRecords());
                        gridViewAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(getContext(), result.getResultMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MainModel> call, Throwable t) {
                ToastUtil.show(getContext(), t.getMessage());
            }
        });
    }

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
            // Ids are positions, in line with the position-based lookup in the click handler.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled cell reuses the holder kept in its tag, so its views are found once per
            // cell rather than on every bind.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(getContext(), R.layout.cell_maingrid, null);
                ButterKnife.bind(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            MainModel.DataBean.RecordsBean model = mDataList.get(position);
            ImageUtil.load(model.getLogo(), viewHolder.course_imageView);
            viewHolder.course_name.setText(model.getTitle_one());
            viewHolder.course_desc.setText(model.getTitle_two());
            // Example: a price of "99" shows as "¥99", and a buy_amount of 12 shows as "12人购买".
            viewHolder.course_price.setText("¥" + model.getPrice());
            viewHolder.course_sales.setText(model.getBuy_amount() + "人购买");
            return view;
        }

        class ViewHolder {

            @BindView(R.id.course_imageview)
            ImageView course_imageView;
            @BindView(R.id.course_name)
            TextView course_name;
            @BindView(R.id.course_desc)
            TextView course_desc;
            @BindView(R.id.course_price)
            TextView course_price;
            @BindView(R.id.course_sales)
            TextView course_sales;
        }
    }
}
