/*
 * Shows the filter spinner's entries, each a comma-separated string. It inflates the given row
 * layout for both the closed spinner and its drop-down list, and puts the third comma field,
 * trimmed, into the row's tvTitle in white. Rows whose entry lacks that field keep the layout's
 * default title.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.history;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;

public class FilterAdapter extends ArrayAdapter<String> {

    // region Variables
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int mResource;
    private final String[] items;
    // endregion

    // region Constructors
    public FilterAdapter (@NonNull Context context, @LayoutRes int resource, @NonNull String[] items) {
        // The text view id of 0 goes unused, because both view methods are overridden below and do
        // their own binding.
        super(context, resource, 0, items);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        this.items = items;
    }
    // endregion

    // region Overridden methods
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent){
        // A fresh row is inflated on every call; convertView is not reused.
        final View view = mInflater.inflate(mResource, parent, false);

        TextView tvTitle = view.findViewById(R.id.tvTitle);

        String filterText = "";
        try {
            // For an entry such as "a,b,Label" this yields "Label". An entry with fewer than three
            // fields throws, the exception is swallowed, and filterText stays empty.
            filterText = items[position].split(",")[2].trim();
        } catch (Exception ignored) {}

        if (!ObjectUtil.isEmptyStr(filterText)) {
            tvTitle.setTextColor(mContext.getColor(android.R.color.white));
            tvTitle.setText(filterText);
        }

        return view;
    }
    // endregion
}
