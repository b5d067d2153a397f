/*
 * Looks up the course grid and its focus-frame view in the fragment's root view when constructed
 * and stores them in the fragment's fields; unbind drops both references and may run only once per
 * binding.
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

/**
 * Binds the course list's grid and focus frame to the fragment.
 */
public class AllcourseFragment_ViewBinding implements Unbinder {
  private AllcourseFragment target;

  @UiThread
  public AllcourseFragment_ViewBinding(AllcourseFragment target, View source) {
    this.target = target;

    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridViewTV.class);
    // The frame's layout id is mainUpView1, not mainUpView; if the root view lacks either id,
    // construction throws IllegalStateException.
    target.mainUpView = Utils.findRequiredViewAsType(source, R.id.mainUpView1, "field 'mainUpView'", MainUpView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllcourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_view = null;
    target.mainUpView = null;
  }
}
