/*
 * Connects SearchResultActivity's grid and highlight-frame fields to their layout views, and
 * clears them on unbind. ButterKnife.bind(this) in the activity's onCreate creates it after
 * setContentView.
 */
package www.miduoxing.com.miduoxingtvapp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.open.androidtvwidget.view.GridViewTV;
import com.open.androidtvwidget.view.MainUpView;

import www.miduoxing.com.miduoxingtvapp.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Without a given source, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type fails at once with a message naming the field.
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridViewTV.class);
    target.mainUpView = Utils.findRequiredViewAsType(source, R.id.mainUpView1, "field 'mainUpView'", MainUpView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_view = null;
    target.mainUpView = null;
  }
}
