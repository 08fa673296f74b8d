/*
 * Builds the rows of a navigation drawer list from a list of HomeMenu entries. Every call to
 * getView inflates the same row layout, then shows one of two parts. Row 0 shows a banner with the
 * logo. Every other row shows a menu item. Each row also gets the entry's title, an icon loaded by
 * Glide from the entry's drawer id, and a text colour taken from the entry's colour id, or black
 * if there is none.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.HomeMenu;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;

public class DrawerItemCustomAdapter extends ArrayAdapter<HomeMenu> {

    Context mContext;
    /**
     * Row layout inflated for every position; it must contain rlBanner, rlItem, tvItemMenu and
     * imgIcon.
     */
    int layoutResourceId;
    List<HomeMenu> homeMenuList = new ArrayList<>();

    public int mSelectedItem = 0;
    public boolean isFirstLoad = false;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, List<HomeMenu> homeMenuList) {

        super(mContext, layoutResourceId, homeMenuList);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.homeMenuList = homeMenuList;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View listItem;

        // The context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        // Passing false gives the view the parent's layout params without attaching it; the list
        // view attaches the returned row itself.
        listItem = inflater.inflate(layoutResourceId, parent, false);

        RelativeLayout rlBanner = listItem.findViewById(R.id.rlBanner);
        RelativeLayout rlItem = listItem.findViewById(R.id.rlItem);
        TextView itemTextView = listItem.findViewById(R.id.tvItemMenu);
        ImageView imgIcon = listItem.findViewById(R.id.imgIcon);
        ImageView imgLogo = listItem.findViewById(R.id.imgLogo);

        // Position 0 swaps the item row for the banner, so the first list entry acts as the drawer
        // header.
        if (position == 0) {
            rlBanner.setVisibility(View.VISIBLE);
            rlItem.setVisibility(View.GONE);
            // Skips loading the logo when the inflated layout has no imgLogo view.
            if (!ObjectUtil.isNull(imgLogo)) {
                Picasso.get().load(R.drawable.logo_sgps).into(imgLogo);
            }
        } else {
            rlBanner.setVisibility(View.GONE);
            rlItem.setVisibility(View.VISIBLE);
        }

        HomeMenu homeMenu = homeMenuList.get(position);

        itemTextView.setText(homeMenu.getTitle());
        listItem.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
        Glide.with(mContext).load(homeMenu.getDrawer_id()).into(imgIcon);
        // Only a positive colour id is used as a colour resource; for example, 0 falls through to
        // black.
        if (homeMenu.getColor_id() > 0) {
            itemTextView.setTextColor(mContext.getResources().getColor(homeMenu.getColor_id()));
        } else {
            itemTextView.setTextColor(mContext.getResources().getColor(android.R.color.black));
        }

        return listItem;
    }

}
