/*
 * Shows one course's detail screen. It fetches the course named by the courseId extra and fills
 * the header views, then fills a button row with either a single buy button or one button per
 * lesson video. It also fetches courses of the same typeId into a grid below. Both requests start
 * in onCreate and answer through Retrofit callbacks, which write the shared fields g_data and
 * mDataList that later click handlers read. A payment success re-runs the detail request a second
 * later so the row can be rebuilt; lesson buttons create or reuse a local FMYRecord and open
 * SurfaceViewPlayActivity.
 */
package www.miduoxing.com.miduoxingtvapp.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.open.androidtvwidget.bridge.EffectNoDrawBridge;
import com.open.androidtvwidget.view.MainUpView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.TVPayment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import www.miduoxing.com.miduoxingtvapp.Custom.NoScrollGridView;
import www.miduoxing.com.miduoxingtvapp.Model.CourseDetailModel;
import www.miduoxing.com.miduoxingtvapp.Model.RecommendModel;
import www.miduoxing.com.miduoxingtvapp.R;
import www.miduoxing.com.miduoxingtvapp.db.FMYRecord;
import www.miduoxing.com.miduoxingtvapp.db.FMYRecord_Table;
import www.miduoxing.com.miduoxingtvapp.networking.HttpUtils;
import www.miduoxing.com.miduoxingtvapp.utils.ImageUtil;
import www.miduoxing.com.miduoxingtvapp.utils.StringUtils;
import www.miduoxing.com.miduoxingtvapp.utils.ToastUtil;

public class VideoDetailActivity extends Activity {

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

    @BindView(R.id.grid_view)
    NoScrollGridView grid_view;

    @BindView(R.id.video_btn_container)
    FlowLayout video_btn_container;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Course detail from the last successful detail response. It is set before any button is
     * built, and the buy and lesson click handlers read it, so those handlers exist only once it
     * is non-null.
     */
    private CourseDetailModel.DataBean g_data;

    @BindView(R.id.course_title_two)
    TextView course_title_two;

    private View.OnClickListener clickListener;

    @BindView(R.id.mainUpView1)
    MainUpView mainUpView;
    /**
     * Grid cell that held the focus frame before the current one; setFocusView needs it to move
     * the frame away from that cell.
     */
    private View mOldView;
    private GridViewAdapter gridViewAdapter;

    /**
     * Position of the last clicked grid item; it is -1 until the first click.
     */
    private int mSavePos = -1;
    /**
     * Recommended courses backing GridViewAdapter. Each recommend response appends to this list
     * rather than replacing it.
     */
    private ArrayList<RecommendModel.DataBean> mDataList = new ArrayList<>();

    /**
     * Order matters here: the layout is set, the fields are bound and the focus frame is
     * configured before the requests and grid listeners use those views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_detail);

        // Must follow setContentView because it fills every @BindView field, and mainUpView and
        // grid_view are used right below.
        ButterKnife.bind(this);


        mainUpView.setEffectBridge(new EffectNoDrawBridge());
        // The cast holds because the bridge was set on the line above; the frame's move animation
        // then takes 200 ms.
        EffectNoDrawBridge bridge = (EffectNoDrawBridge) mainUpView.getEffectBridge();
        bridge.setTranDurAnimTime(200);

        // Pads the drawn focus frame by 25 on each side around the focused view.
        mainUpView.setDrawUpRectPadding(new Rect(25, 25, 25, 25));

        // Both requests are asynchronous and independent, so the header and the grid may fill in
        // either order.
        getCourseDetail();
        getRecommendCourse();

        // With the grid's own selector hidden, only the MainUpView frame marks the selected cell.
        grid_view.setSelector(new ColorDrawable(Color.TRANSPARENT));  // 防止一开始黄色的框
        grid_view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When view is null the frame is not moved, but mOldView is still replaced, so the
                // next move starts without an old cell.
                if (view != null) {
                    // Moves the frame from mOldView to the new cell and scales that cell to 1.1
                    // times its size.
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

                // Click positions are 0 or more, so the clicked position is restored as focus and
                // selection before leaving the screen.
                if (mSavePos != -1) {
                    grid_view.requestFocusFromTouch();//显示保存的焦点
                    grid_view.setSelection(mSavePos);
                }

                // The position indexes mDataList directly, the same list GridViewAdapter.getItem
                // reads.
                RecommendModel.DataBean itemData = mDataList.get(position);

                // Opens a new detail screen of this same class; its courseId and typeId extras
                // drive both requests in that new screen.
                Intent intent = new Intent(VideoDetailActivity.this, VideoDetailActivity.class);
                intent.putExtra("courseId", itemData.getId());
                intent.putExtra("typeId", itemData.getType_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Converts dp to px with the platform's conversion and drops the fraction, e.g. 10 dp at
     * density 1.5 gives 15.
     */
    private int dp2px(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    // 获取视频详情
    public void getCourseDetail() {


        // A missing extra falls back to 0, and that 0 is sent as the course id.
        int courseId = getIntent().getIntExtra("courseId", 0);

        HashMap<String, String> params = new HashMap<>();

        // 获取设备号
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The int is turned into a string because the parameter map holds strings; deviceSign
        // carries the device's ANDROID_ID.
        params.put("id", "" + courseId);
        params.put("deviceSign", android_id);

        // Retrofit runs the call off the main thread and delivers both callbacks on it, so the
        // view changes below happen on the main thread.
        HttpUtils.getInstance().getCourseDetail(params).enqueue(new Callback<CourseDetailModel>() {
            @Override
            public void onResponse(Call<CourseDetailModel> call, Response<CourseDetailModel> response) {
                // The spinner hides on any HTTP response, error codes included, while onFailure
                // leaves it showing.
                progressBar.setVisibility(View.GONE);
                // A non-2xx response ends here with no message. Within a 2xx response, result code
                // "0" is the only success case, and any other code shows the server's message.
                if (response.isSuccessful()) {
                    CourseDetailModel model = response.body();
                    if (model.getResultCode().equals("0")) {
                        g_data = model.getData();
                        if (g_data != null) {

                            ImageUtil.load(g_data.getCourse().getLogo(), course_imageView);
                            course_name.setText(g_data.getCourse().getTitle_one());

                            course_title_two.setText(g_data.getCourse().getTitle_two());
                            // The price string gets a yuan sign in front, and the put count gets a
                            // bought-by suffix.
                            course_price.setText("¥" + g_data.getCourse().getPrice());
                            course_sales.setText(g_data.getCourse().getPut_num() + "人购买");
                            StringUtils.htmlText(course_desc, g_data.getCourse().getDescription());

                            // Not bought: the row gets one button that starts payment. Bought: the
                            // row gets one button per lesson video.
                            if (!g_data.isBuy()) {  // 如果未购买

                                // Clearing first keeps a repeat call, such as the one after
                                // payment, from stacking a second set of buttons.
                                video_btn_container.removeAllViews();

                                final TextView textView = new TextView(VideoDetailActivity.this);

                                textView.setText("立即购买");
                                textView.setTextSize(16);
                                // Must be focusable for the focus listener and requestFocus below
                                // to have any effect.
                                textView.setFocusable(true);
                                textView.setTypeface(Typeface.DEFAULT_BOLD);
                                textView.setGravity(Gravity.CENTER);
                                textView.setBackgroundResource(R.drawable.shape_white_radius_bg);
                                textView.setPadding(20, 10, 20, 10);
                                video_btn_container.addView(textView);
                                textView.setOnClickListener(clickListener);
                                // Colours the label fmy_red while the button has focus and
                                // fmy_block when it loses focus.
                                textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            textView.setTextColor(getResources().getColor(R.color.fmy_red));
                                        } else {
                                            textView.setTextColor(getResources().getColor(R.color.fmy_block));
                                        }
                                    }
                                });
                                // Gives initial focus to the buy button once it is in the
                                // container.
                                textView.requestFocus();
                                // This listener replaces the one set above, since a view keeps
                                // only one click listener.
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // 支付

                                        PayInfo payInfo = new PayInfo();

                                        // The order carries the course id and the device id, the
                                        // same values the detail request sends as id and
                                        // deviceSign.
                                        JSONObject customData = new JSONObject();

                                        try {
                                            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                                            customData.put("courseId", getIntent().getIntExtra("courseId", 0));

                                            customData.put("deviceSign", android_id);

                                        } catch (JSONException ex) {
                                            // A JSONException is only printed, and the order still
                                            // goes out with whatever keys were put before it.
                                            ex.printStackTrace();
                                        }

                                        payInfo.setCustomData(customData);

                                        payInfo.setName(g_data.getCourse().getTitle_one());

                                        payInfo.setQuantity(1);

                                        // The price string must parse as a float, e.g. "9.90"
                                        // gives 9.9; a non-numeric string throws
                                        // NumberFormatException inside this click.
                                        payInfo.setPrice(Float.parseFloat(g_data.getCourse().getPrice()));

                                        payInfo.setExtras("收款信息：示例课堂", "", "电话：0000-00000000");

                                        // The payment result arrives through onStatusChanged. Only
                                        // the five status codes below get a toast, and any other
                                        // code is ignored.
                                        TVPayment.create(payInfo, new TVPayment.Callback() {
                                            @Override
                                            public void onStatusChanged(int status, PayInfo response) {
                                                switch (status) {
                                                    case -1: // 订单取消
                                                        Toast.makeText(VideoDetailActivity.this, "订单取消: 订单号 " + response.getCallbackOrderID(), Toast.LENGTH_SHORT).show();
                                                        break;
                                                    case 1: // 创建订单成功
                                                        Toast.makeText(VideoDetailActivity.this, "订单创建成功 " + response.getCallbackOrderID(), Toast.LENGTH_SHORT).show();
                                                        break;
                                                    case 2: // 创建订单失败
                                                        Toast.makeText(VideoDetailActivity.this, "订单创建失败", Toast.LENGTH_SHORT).show();
                                                        break;
                                                    case 11: // 支付成功
                                                        Toast.makeText(VideoDetailActivity.this, "支付成功 订单号" + response.getCallbackOrderID(), Toast.LENGTH_SHORT).show();
                                                        // After a success the spinner shows again. After
                                                        // 1000 ms, getCourseDetail runs from the Timer's own
                                                        // thread so the row can be rebuilt from the new
                                                        // purchase state.
                                                        progressBar.setVisibility(View.VISIBLE);
                                                        Timer timer = new Timer();
                                                        timer.schedule(new TimerTask() {
                                                            @Override
                                                            public void run() {
                                                                getCourseDetail();
                                                            }
                                                        }, 1000);
                                                        break;
                                                    case 12: // 支付失败
                                                        Toast.makeText(VideoDetailActivity.this, "支付失败 订单号 " + response.getCallbackOrderID(), Toast.LENGTH_SHORT).show();
                                                        break;
                                                }
                                            }
                                        });
                                    }
                                });
                            } else {
                                // Bought branch: a null or empty video list leaves the row
                                // untouched, without clearing it.
                                List<CourseDetailModel.DataBean.CourseVideoBean> course_video = g_data.getCourse_video();

                                if (course_video != null) {

                                    if (course_video.size() > 0) {
                                        video_btn_container.removeAllViews();
                                        for (int i = 0; i < course_video.size(); i++) {

                                            final CourseDetailModel.DataBean.CourseVideoBean videoBean = course_video.get(i);

                                            final TextView textView = new TextView(VideoDetailActivity.this);
                                            // Labels count from 1, so video index 0 reads as
                                            // lesson 1.
                                            textView.setText("观看课节" + (i + 1));
                                            textView.setFocusable(true);
                                            textView.setTextSize(16);
                                            textView.setTypeface(Typeface.DEFAULT_BOLD);
                                            textView.setGravity(Gravity.CENTER);
                                            textView.setBackgroundResource(R.drawable.shape_white_radius_bg);
                                            textView.setPadding(20, 10, 20, 10);

                                            // Each lesson button wraps its text and gets 20 px of
                                            // margin above and to its right, so FlowLayout places
                                            // the buttons in spaced rows.
                                            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                                            params.setMargins(0, 20, 20, 0);
                                            textView.setLayoutParams(params);

                                            video_btn_container.addView(textView);
                                            textView.setOnClickListener(clickListener);
                                            textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                @Override
                                                public void onFocusChange(View view, boolean b) {
                                                    if (b) {
                                                        textView.setTextColor(getResources().getColor(R.color.fmy_red));
                                                    } else {
                                                        textView.setTextColor(getResources().getColor(R.color.fmy_block));
                                                    }
                                                }
                                            });
                                            // Only the first lesson button asks for focus, so
                                            // focus starts at the beginning of the row.
                                            if (i == 0) {
                                                textView.requestFocus();
                                            }

                                            textView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Records are looked up by course id, so all lessons
                                                    // of one course share a single FMYRecord.
                                                    long rowid = 0;
                                                    FMYRecord _record = SQLite.select().
                                                            from(FMYRecord.class).
                                                            where(FMYRecord_Table.course_id.eq(videoBean.getCourse_id())).querySingle();
                                                    // With no record yet, one is built from the course
                                                    // data with watch_timestamp 0 and current created
                                                    // and updated times. It is saved, and its id is read
                                                    // back after the save.
                                                    if (_record == null) {
                                                        FMYRecord record = new FMYRecord();

                                                        record.setBuy_amount(g_data.getCourse().getPrice());

                                                        record.setCourse_id(g_data.getCourse().getId());

                                                        record.setCourse_name(g_data.getCourse().getTitle_one());

                                                        record.setCourse_desc(g_data.getCourse().getTitle_two());

                                                        record.setCreated(new Date());

                                                        record.setUpdated(new Date());

                                                        record.setWatch_timestamp(0L);

                                                        record.setType_id(g_data.getCourse().getType_id());

                                                        record.setImg_path(g_data.getCourse().getLogo());

                                                        record.setSales(g_data.getCourse().getPut_num() + "");

                                                        record.save();

                                                        rowid = record.getId();

                                                    } else {
                                                        rowid = _record.getId();
                                                    }
                                                    // The player receives the record id and this
                                                    // lesson's video link as extras.
                                                    Intent intent = new Intent(VideoDetailActivity.this, SurfaceViewPlayActivity.class);
                                                    intent.putExtra("record_id", rowid);
                                                    intent.putExtra("video_url", videoBean.getVideo_link());
                                                    startActivity(intent);
                                                }
                                            });
                                        }
                                    }
                                }

                            }
                        }

                    } else {
                        ToastUtil.show(VideoDetailActivity.this, model.getResultMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CourseDetailModel> call, Throwable t) {
                // Shows the throwable's message; on this path the spinner is not hidden.
                ToastUtil.show(VideoDetailActivity.this, t.getMessage());
            }
        });
    }

    // 获取推荐课程
    public void getRecommendCourse() {

        // Both extras default to 0; the request sends the current course id together with its
        // typeId.
        int typeId = getIntent().getIntExtra("typeId", 0);
        int courseId = getIntent().getIntExtra("courseId", 0);

        HashMap<String, String> params = new HashMap<>();

        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("id", "" + courseId);
        params.put("typeId", "" + typeId);
        params.put("deviceSign", android_id);

        HttpUtils.getInstance().getRecommendCourse(params).enqueue(new Callback<RecommendModel>() {
            @Override
            public void onResponse(Call<RecommendModel> call, Response<RecommendModel> response) {

                if (response.isSuccessful()) {


                    RecommendModel model = response.body();
                    if (model.getResultCode().equals("0")) {

                        List<RecommendModel.DataBean> dataBeen = model.getData();

                        if (dataBeen != null) {

                            // Because it appends, every response handled here adds to the items
                            // already in the grid.
                            mDataList.addAll(dataBeen);

                            // The adapter must be set before setGridViewHeight, which returns
                            // early when there is no adapter and otherwise measures cells through
                            // it.
                            gridViewAdapter = new GridViewAdapter();

                            grid_view.setAdapter(gridViewAdapter);
                            setGridViewHeight(grid_view);

                            gridViewAdapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtil.show(VideoDetailActivity.this, model.getResultMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RecommendModel> call, Throwable t) {
                ToastUtil.show(VideoDetailActivity.this, t.getMessage());
            }
        });
    }

    /**
     * Sets the grid's height to the sum of one measured cell per row, so every row fits. With 7
     * items and 3 columns the loop measures items 0, 3 and 6, adding three row heights; no spacing
     * between rows is added.
     */
    public void setGridViewHeight(GridView gridView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int columns = gridView.getNumColumns();
        int totalHeight = 0;
        // 每行只测量第一项的高度
        for (int i = 0; i < listAdapter.getCount(); i += columns) {
            View listItem = listAdapter.getView(i, null, gridView);  //获取每一行的第一个item
            // Measuring with 0, 0 uses unspecified specs, so each cell reports its natural height
            // from its own layout.
            listItem.measure(0, 0);  //获取子项View 的宽高；
            totalHeight += listItem.getMeasuredHeight();  //统计所有行的总高度
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 25 dp at density 1.5 gives
     * 37.5 + 0.5 = 38.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Puts all recommended items in one row: one column per item, each 150 dp wide, with 50 dp
     * between them. At density 1 with 4 items the grid is (150 + 50) × 4 = 800 px wide with 4
     * columns, and NO_STRETCH keeps each column at 150 px.
     */
    private void changeGridView() {
        int itemWidth = dip2px(this, 150);
        int spacing = dip2px(this, 50);
        int size = mDataList.size();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((itemWidth + spacing) * size, LinearLayout.LayoutParams.MATCH_PARENT);
        grid_view.setLayoutParams(params);
        grid_view.setColumnWidth(itemWidth);
        grid_view.setHorizontalSpacing(spacing);
        grid_view.setStretchMode(GridView.NO_STRETCH);
        grid_view.setNumColumns(size);
    }

    /**
     * Adapter for the recommendation grid. It reads mDataList on every call, so appended items
     * appear once the grid is told the data changed.
     */
    class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int i) {
            return mDataList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Item ids are simply positions.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder viewHolder;
            // A cell is inflated and bound only when there is no view to recycle. The holder is
            // kept in the view's tag, so a recycled cell skips the view lookups.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(VideoDetailActivity.this, R.layout.cell_maingrid, null);
                ButterKnife.bind(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            RecommendModel.DataBean itemData = mDataList.get(i);

            ImageUtil.load(itemData.getLogo(), viewHolder.course_imageView);

            viewHolder.course_name.setText(itemData.getTitle_one());

            viewHolder.course_desc.setText(itemData.getTitle_two());

            viewHolder.course_price.setText("¥" + itemData.getPrice());

            // Shows getBuy_amount as the buyer count, while the detail header uses getPut_num.
            viewHolder.course_sales.setText(itemData.getBuy_amount() + "人购买");

            return view;
        }

        /**
         * ButterKnife.bind(viewHolder, view) fills these fields from the cell_maingrid layout, so
         * all five ids must exist there.
         */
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
