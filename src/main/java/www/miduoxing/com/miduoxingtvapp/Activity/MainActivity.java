/*
 * Hosts the main TV screen: a tab strip whose first tab opens a full-screen search dialog and
 * whose other three tabs each switch to one of three fragments stacked in a single container.
 * onCreate adds the tabs and all fragments, shows the course list, and only then registers the tab
 * listener. From then on the listener routes each selection either to the dialog or to
 * showFragmentAtIndex. The dialog's back callback selects tab 1 again, which takes the user back
 * to the course list.
 */
package www.miduoxing.com.miduoxingtvapp.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.owen.tab.TvTabLayout;

import java.util.ArrayList;

import www.miduoxing.com.miduoxingtvapp.Dialog.SearchDialog;
import www.miduoxing.com.miduoxingtvapp.Fragment.AllcourseFragment;
import www.miduoxing.com.miduoxingtvapp.Fragment.BuyRcordFragment;
import www.miduoxing.com.miduoxingtvapp.Fragment.WatchRecordFragment;
import www.miduoxing.com.miduoxingtvapp.R;

public class MainActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call.
     */
    @BindView(R.id.tablayout)
    TvTabLayout tabLayout;

    /**
     * Index i holds the fragment for tab i + 1, so the add order in onCreate fixes the
     * tab-to-fragment mapping.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Tab 1 is the only tab added as selected. The listener is attached later, so this initial
        // selection neither opens the dialog nor switches fragments.
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.search), false);
        tabLayout.addTab(tabLayout.newTab().setText("全部课程"), true);
        tabLayout.addTab(tabLayout.newTab().setText("购买记录"), false);
        tabLayout.addTab(tabLayout.newTab().setText("观看记录"), false);

        AllcourseFragment allcourseFragment = new AllcourseFragment();
        BuyRcordFragment buyRcordFragment = new BuyRcordFragment();
        WatchRecordFragment watchRecordFragment = new WatchRecordFragment();
        fragmentArrayList.add(allcourseFragment);
        fragmentArrayList.add(buyRcordFragment);
        fragmentArrayList.add(watchRecordFragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // All three fragments are added once and later only shown or hidden, so each keeps its
        // view and state across tab switches. Only the course list shows at first, so the first
        // show of a record fragment reaches its onHiddenChanged.
        transaction.add(R.id.fl_main,allcourseFragment);
        transaction.add(R.id.fl_main, buyRcordFragment);
        transaction.add(R.id.fl_main,watchRecordFragment);
        // Commits run in order, so the show/hide transaction below is applied after these adds
        // even though both are asynchronous.
        transaction.commit();
        // Index 0 is the course list. This hides the two record fragments that were just added.
        showFragmentAtIndex(0);

        tabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                // Tab 0 is the search icon and opens a dialog; the others map to fragments
                if (tabPosition == 0){
                    SearchDialog dialog = new SearchDialog(MainActivity.this,R.style.my_dialog);
                    dialog.setSearchDialogListener(new SearchDialog.SearchDialogListener() {
                        @Override
                        public void backPress() {
                            // Selecting tab 1 fires onTabSelected with position 1, which shows
                            // fragment index 0 and moves the selection off the search tab.
                            tabLayout.selectTab(1);
                        }
                    });
                    Window window = dialog.getWindow();
                    // The window is anchored to the left edge before it is widened to the full
                    // screen.
                    window.setGravity(Gravity.LEFT);
                    window.getDecorView().setPadding(0,0,0,0);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // The dialog fills the screen. The decor padding is zeroed so no inset
                    // remains around it.
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(lp);
                    dialog.show();
                }else{
                    // Tab positions are offset by one because of the search tab: tab 3 gives index
                    // 2, the watch-record fragment.
                    showFragmentAtIndex(tabPosition-1);
                }
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
            }

            // Reselecting does nothing, so pressing an already-selected search tab opens no second
            // dialog.
            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {
            }
        });
    }

    /**
     * Shows the fragment at position and hides all others in one transaction, matching by
     * reference. position must be 0 to 2, or get throws IndexOutOfBoundsException.
     */
    public void showFragmentAtIndex(int position){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentArrayList.get(position);
        for (Fragment frag : fragmentArrayList){
            if (frag == fragment){
                transaction.show(frag);
            }else{
                transaction.hide(frag);
            }
        }
        transaction.commit();
    }
}
