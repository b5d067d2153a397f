/*
 * Fills the six view fields of one purchase-record grid cell from that cell's root view, and
 * clears them again. The constructor looks up each view by id, checks its type and stores it in
 * the holder. unbind nulls the same fields so the holder no longer refers to the cell. The
 * constructor must run first, and unbind can run only once.
 */
package www.miduoxing.com.miduoxingtvapp.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.miduoxing.com.miduoxingtvapp.R;

public class BuyRcordFragment$GridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyRcordFragment.GridViewAdapter.ViewHolder target;

  @UiThread
  public BuyRcordFragment$GridViewAdapter$ViewHolder_ViewBinding(
      BuyRcordFragment.GridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the holder field if the id is missing from the layout
    // or the view has a different type.
    target.course_imageView = Utils.findRequiredViewAsType(source, R.id.course_imageview, "field 'course_imageView'", ImageView.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.course_desc = Utils.findRequiredViewAsType(source, R.id.course_desc, "field 'course_desc'", TextView.class);
    target.course_price = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'course_price'", TextView.class);
    target.course_sales = Utils.findRequiredViewAsType(source, R.id.course_sales, "field 'course_sales'", TextView.class);
    target.buy_time_tv = Utils.findRequiredViewAsType(source, R.id.buy_time_tv, "field 'buy_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRcordFragment.GridViewAdapter.ViewHolder target = this.target;
    // target also works as the bound flag: null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_imageView = null;
    target.course_name = null;
    target.course_desc = null;
    target.course_price = null;
    target.course_sales = null;
    target.buy_time_tv = null;
  }
}
