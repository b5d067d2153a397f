/*
 * Binds the player activity's SurfaceView to its surfaceView field and clears the field on unbind.
 * The one-argument constructor searches the window's decor view, so the layout must already be
 * set; onCreate calls ButterKnife.bind after setContentView, which meets this. A second unbind
 * throws.
 */
package www.miduoxing.com.miduoxingtvapp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.miduoxing.com.miduoxingtvapp.R;

public class SurfaceViewPlayActivity_ViewBinding implements Unbinder {
  private SurfaceViewPlayActivity target;

  @UiThread
  public SurfaceViewPlayActivity_ViewBinding(SurfaceViewPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurfaceViewPlayActivity_ViewBinding(SurfaceViewPlayActivity target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurfaceViewPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
  }
}
