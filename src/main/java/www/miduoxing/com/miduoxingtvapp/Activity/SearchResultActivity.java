/*
 * Shows course search results as a grid built for remote-control navigation, with a frame that
 * moves and scales to the selected cell. onCreate sets up the frame and the grid, then calls
 * requstData. requstData reads the search text and type from the launching intent and asks the
 * server for the first page of matches. On success it replaces mDataList, which both the adapter
 * and the click handler read, and refreshes the grid. Clicking a cell opens VideoDetailActivity
 * for that course.
 */
package www.miduoxing.com.miduoxingtvapp.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import www.miduoxing.com.miduoxingtvapp.Model.MainModel;
import www.miduoxing.com.miduoxingtvapp.R;
import www.miduoxing.com.miduoxingtvapp.networking.HttpUtils;
import www.miduoxing.com.miduoxingtvapp.utils.ImageUtil;
import www.miduoxing.com.miduoxingtvapp.utils.ToastUtil;

public class SearchResultActivity extends Activity {

    @BindView(R.id.grid_view)
    GridViewTV grid_view;

    @BindView(R.id.mainUpView1)
    MainUpView mainUpView;

    private GridViewAdapter gridViewAdapter;

    /**
     * The previously selected cell, passed to setFocusView so the frame can move away from it.
     */
    private View mOldView;

    /**
     * Ensures the default selection is applied only after the first load that returns records.
     */
    private boolean is_first = true;

    /**
     * Set from the clicked position, so it stays -1 until the first click.
     */
    private int mSavePos = -1;
    /**
     * Backing list for the adapter. It is indexed by grid position, so it must change only
     * together with notifyDataSetChanged.
     */
    private ArrayList<MainModel.DataBean.RecordsBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchresult);
        ButterKnife.bind(this);

        // With this bridge the frame moves by animation, here with a transition time of 200.
        mainUpView.setEffectBridge(new EffectNoDrawBridge());
        ((EffectNoDrawBridge) mainUpView.getEffectBridge()).setTranDurAnimTime(200);
        // Pads the highlight frame by 25 on every side of the focused cell.
        Rect mGreenRect = new Rect(25, 25, 25, 25);
        mainUpView.setDrawUpRectPadding(mGreenRect);
        // The default selector is made transparent, so only the MainUpView frame marks the
        // selection.
        grid_view.setSelector(new ColorDrawable(Color.TRANSPARENT));

        gridViewAdapter = new GridViewAdapter();
        grid_view.setAdapter(gridViewAdapter);

        grid_view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A null view skips the frame update but still becomes mOldView, so the next call
                // gets no old view.
                if (view != null) {
                    // The focused cell is drawn at 1.1 times its size.
                    mainUpView.setFocusView(view, mOldView, 1.1f);
                }
                mOldView = view;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Making the clicked cell the grid's selection keeps the frame on the clicked
                // cell.
                mSavePos = position;
                if (mSavePos != -1){
                    grid_view.requestFocusFromTouch();
                    grid_view.setSelection(mSavePos);
                }
                // Adapter positions map directly onto mDataList, because getItemId returns the
                // position.
                MainModel.DataBean.RecordsBean model = mDataList.get(position);
                Intent intent = new Intent(SearchResultActivity.this,VideoDetailActivity.class);
                // VideoDetailActivity receives the course under these two extra keys.
                intent.putExtra("courseId",model.getId());
                intent.putExtra("typeId",model.getType_id());
                startActivity(intent);
            }
        });
        requstData();
    }

    /**
     * Builds the query from the intent's extras. An extra that is absent goes into the map as a
     * null value.
     */
    public void requstData(){
        HashMap<String,String> params = new HashMap<>();
        Intent intent = getIntent();
        String searchText = intent.getStringExtra("search_text");
        String searchType = intent.getStringExtra("search_type");
        params.put("type_name",searchType);
        params.put("title_one",searchText);
        // Only the first page of at most 20 results is requested, and nothing fetches further
        // pages.
        params.put("size","20");
        params.put("page","1");
        HttpUtils.getInstance().getAllCourse(params).enqueue(new Callback<MainModel>() {
            @Override
            public void onResponse(Call<MainModel> call, Response<MainModel> response) {
                // A non-2xx reply shows a toast with the HTTP code and message, for example "404
                // Not Found", and leaves the grid as it was.
                if (response.isSuccessful()){
                    MainModel result = response.body();
                    // A result code of "0" counts as success. Any other code shows the server's
                    // own message instead.
                    if (result.getResultCode().equals("0")) {

                        List<MainModel.DataBean.RecordsBean> recordsBeanList = result.getData().getRecords();
                        // The list is cleared first, so a reload replaces the records rather than
                        // appending to them.
                        mDataList.clear();
                        mDataList.addAll(recordsBeanList);
                        gridViewAdapter.notifyDataSetChanged();
                        // An empty first result leaves is_first true, so the next non-empty load
                        // still selects cell 0.
                        if (recordsBeanList.size() > 0 && is_first) {
                            grid_view.setDefualtSelect(0);
                            is_first = false;
                        }
                    }else{
                        ToastUtil.show(SearchResultActivity.this,result.getResultMessage());
                    }
                }else{
                    ToastUtil.show(SearchResultActivity.this,response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<MainModel> call, Throwable t) {
                // Transport or parsing failures only show a toast with the exception message.
                ToastUtil.show(SearchResultActivity.this,t.getMessage());
            }
        });
    }

    /**
     * Reads mDataList directly, so its count and items always reflect the last successful load.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // New cells are inflated and bound once, and the holder is kept in the tag. Recycled
            // cells reuse their holder and are only refilled with data.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(SearchResultActivity.this, R.layout.cell_maingrid, null);
                ButterKnife.bind(viewHolder,convertView);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            MainModel.DataBean.RecordsBean model = mDataList.get(position);
            ImageUtil.load(model.getLogo(),viewHolder.course_imageView);
            viewHolder.course_name.setText(model.getTitle_one());
            viewHolder.course_desc.setText(model.getTitle_two());
            // The price gets a currency prefix, and the buy count gets a fixed text suffix.
            viewHolder.course_price.setText("¥" + model.getPrice());
            viewHolder.course_sales.setText(model.getBuy_amount()+"人购买");


            return convertView;
        }



        /**
         * Its fields are filled by the generated ViewHolder binding when ButterKnife.bind runs in
         * getView.
         */
        class ViewHolder{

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
