package www.miduoxing.com.miduoxingtvapp.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import www.miduoxing.com.miduoxingtvapp.Activity.SearchResultActivity;
import www.miduoxing.com.miduoxingtvapp.R;

/**
 * Search form: a title text and a course type. Searching opens SearchResultActivity with the
 * "search_text" and "search_type" extras. However the dialog closes, by back or by a search, the
 * listener's backPress runs.
 */
public class SearchDialog extends Dialog {

    public interface SearchDialogListener {
        void backPress();
    }

    @BindView(R.id.search_edit)
    EditText search_edit;

    @BindView(R.id.search_type)
    Spinner search_type;

    @BindView(R.id.search_btn)
    Button search_btn;

    private SearchDialogListener searchDialogListener;

    public SearchDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_search);
        ButterKnife.bind(this);

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SearchResultActivity.class);
                intent.putExtra("search_text", search_edit.getText().toString());
                // The first type, 全部, leaves the type out so every type matches.
                int typePosition = search_type.getSelectedItemPosition();
                intent.putExtra("search_type", typePosition == 0 ? "" : search_type.getSelectedItem().toString());
                getContext().startActivity(intent);
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (searchDialogListener != null) {
                    searchDialogListener.backPress();
                }
            }
        });
    }

    public void setSearchDialogListener(SearchDialogListener searchDialogListener) {
        this.searchDialogListener = searchDialogListener;
    }
}
