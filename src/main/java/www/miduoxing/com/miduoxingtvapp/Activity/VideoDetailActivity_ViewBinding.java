/*
 * Wires VideoDetailActivity's ten view fields to views found under its window's decor view and
 * clears them on unbind. ButterKnife.bind(this) in onCreate reaches the one-argument constructor,
 * so the lookups run after setContentView has installed the layout.
 */
package www.miduoxing.com.miduoxingtvapp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.open.androidtvwidget.view.MainUpView;

import org.apmem.tools.layouts.FlowLayout;

import www.miduoxing.com.miduoxingtvapp.Custom.NoScrollGridView;
import www.miduoxing.com.miduoxingtvapp.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searches from the decor view, so any view in the window's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, e.g. grid_view
    // must be a NoScrollGridView and mainUpView must be the view with id mainUpView1.
    target.course_imageView = Utils.findRequiredViewAsType(source, R.id.course_imageview, "field 'course_imageView'", ImageView.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.course_desc = Utils.findRequiredViewAsType(source, R.id.course_desc, "field 'course_desc'", TextView.class);
    target.course_price = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'course_price'", TextView.class);
    target.course_sales = Utils.findRequiredViewAsType(source, R.id.course_sales, "field 'course_sales'", TextView.class);
    target.course_title_two = Utils.findRequiredViewAsType(source, R.id.course_title_two, "field 'course_title_two'", TextView.class);
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", NoScrollGridView.class);
    target.video_btn_container = Utils.findRequiredViewAsType(source, R.id.video_btn_container, "field 'video_btn_container'", FlowLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mainUpView = Utils.findRequiredViewAsType(source, R.id.mainUpView1, "field 'mainUpView'", MainUpView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_imageView = null;
    target.course_name = null;
    target.course_desc = null;
    target.course_price = null;
    target.course_sales = null;
    target.course_title_two = null;
    target.grid_view = null;
    target.video_btn_container = null;
    target.progressBar = null;
    target.mainUpView = null;
  }
}
