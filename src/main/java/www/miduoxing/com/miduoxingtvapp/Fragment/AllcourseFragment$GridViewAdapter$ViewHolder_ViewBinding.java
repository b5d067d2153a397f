/*
 * Fills one course cell's view holder with the image view and four text views found in that cell's
 * view, and on unbind clears those fields again. The constructor does all the lookups at once, so
 * the holder is usable as soon as it returns. Each binding serves a single holder, and unbind
 * works only once per binding.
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

public class AllcourseFragment$GridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllcourseFragment.GridViewAdapter.ViewHolder target;

  @UiThread
  public AllcourseFragment$GridViewAdapter$ViewHolder_ViewBinding(
      AllcourseFragment.GridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field in its message, when the
    // cell layout lacks that id or the view there is of another type.
    target.course_imageView = Utils.findRequiredViewAsType(source, R.id.course_imageview, "field 'course_imageView'", ImageView.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.course_desc = Utils.findRequiredViewAsType(source, R.id.course_desc, "field 'course_desc'", TextView.class);
    target.course_price = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'course_price'", TextView.class);
    target.course_sales = Utils.findRequiredViewAsType(source, R.id.course_sales, "field 'course_sales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllcourseFragment.GridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above instead of
    // silently doing nothing.
    this.target = null;

    target.course_imageView = null;
    target.course_name = null;
    target.course_desc = null;
    target.course_price = null;
    target.course_sales = null;
  }
}
