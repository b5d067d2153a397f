package www.miduoxing.com.miduoxingtvapp.Custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that takes the height of all its rows instead of scrolling, for use inside a
 * scrolling page. Its column count is known before the first layout, so the page can size it as
 * soon as data arrives.
 */
public class NoScrollGridView extends GridView {
    /** Set by GridView's constructor from numColumns, so it has no initializer. */
    private int requestedColumns;

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        requestedColumns = numColumns;
    }

    @Override
    public int getNumColumns() {
        int columns = super.getNumColumns();
        return columns == AUTO_FIT ? requestedColumns : columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
