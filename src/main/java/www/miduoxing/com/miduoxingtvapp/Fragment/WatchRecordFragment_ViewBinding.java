/*
 * Attaches the watch-record fragment's grid and focus-highlight view from its inflated layout, and
 * detaches them in unbind. Each lookup throws an exception naming the field if the id is absent or
 * the view has another type. A second unbind throws because the target was already cleared.
 */
package www.miduoxing.com.miduoxingtvapp.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.open.androidtvwidget.view.GridViewTV;
import com.open.androidtvwidget.view.MainUpView;

import www.miduoxing.com.miduoxingtvapp.R;

public class WatchRecordFragment_ViewBinding implements Unbinder {
  private WatchRecordFragment target;

  @UiThread
  public WatchRecordFragment_ViewBinding(WatchRecordFragment target, View source) {
    this.target = target;

    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridViewTV.class);
    target.mainUpView = Utils.findRequiredViewAsType(source, R.id.mainUpView1, "field 'mainUpView'", MainUpView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_view = null;
    target.mainUpView = null;
  }
}
