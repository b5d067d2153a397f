/*
 * Copies the views of one recommended-course grid cell into a GridViewAdapter.ViewHolder's fields
 * and clears them again on unbind. ButterKnife.bind(viewHolder, view) in the adapter's getView
 * reaches this class once for each newly inflated cell.
 */
package www.miduoxing.com.miduoxingtvapp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.miduoxing.com.miduoxingtvapp.R;

public class VideoDetailActivity$GridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. After unbind it is null, which marks this binding as
   * spent.
   */
  private VideoDetailActivity.GridViewAdapter.ViewHolder target;

  @UiThread
  public VideoDetailActivity$GridViewAdapter$ViewHolder_ViewBinding(VideoDetailActivity.GridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the cell layout lacks the id or the view has another type, so all five
    // ids must exist in the inflated cell.
    target.course_imageView = Utils.findRequiredViewAsType(source, R.id.course_imageview, "field 'course_imageView'", ImageView.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.course_desc = Utils.findRequiredViewAsType(source, R.id.course_desc, "field 'course_desc'", TextView.class);
    target.course_price = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'course_price'", TextView.class);
    target.course_sales = Utils.findRequiredViewAsType(source, R.id.course_sales, "field 'course_sales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity.GridViewAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_imageView = null;
    target.course_name = null;
    target.course_desc = null;
    target.course_price = null;
    target.course_sales = null;
  }
}
