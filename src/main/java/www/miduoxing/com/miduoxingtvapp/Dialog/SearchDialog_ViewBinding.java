/*
 * Assigns the search dialog's text field, type spinner and button from the given source view, and
 * sets them to null on unbind. It has only a two-argument constructor, so the caller supplies the
 * view to search. Each lookup throws when its id is missing or its view has another type, and the
 * message names the field. A second unbind throws.
 */
package www.miduoxing.com.miduoxingtvapp.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.miduoxing.com.miduoxingtvapp.R;

public class SearchDialog_ViewBinding implements Unbinder {
  private SearchDialog target;

  @UiThread
  public SearchDialog_ViewBinding(SearchDialog target, View source) {
    this.target = target;

    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.search_type = Utils.findRequiredViewAsType(source, R.id.search_type, "field 'search_type'", Spinner.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edit = null;
    target.search_type = null;
    target.search_btn = null;
  }
}
