/*
 * Shows parking history entries as list rows and reports row taps, lost-car taps and reaching the
 * end of the list to a listener. The constructor sizes vehicle thumbnails from the screen width.
 * Each bind fills one row from its item: it sets the lost-car icon, image, status or fee area,
 * price and check-in/out times, then requests more data when the last row is bound. Since holders
 * are recycled, every bind sets both branches of each visibility and text choice so nothing stale
 * carries over.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.engma.Utils.EUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.HistoryItem;
import vn.com.synetix.saigon_parking_solutions.utils.CommonUtils;
import vn.com.synetix.saigon_parking_solutions.utils.TimeUtils;

/**
 * {@link RecyclerView.Adapter} that can display a {@link HistoryItem} and makes a call to the
 * specified {@link HistoryAdapterListener}.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor and read directly by position, so the
     * adapter shows that list's current contents.
     */
    private List<HistoryItem> data = new ArrayList<>();
    private HistoryAdapterListener listener;
    private Context mContext;
    /**
     * These defaults set the 125:83 aspect ratio; the constructor overwrites both values.
     */
    private int vehiclesWidth = 125;
    private int vehiclesHeight = 83;

    public HistoryAdapter(Context context, List<HistoryItem> data, HistoryAdapterListener listener) {
        this.data = data;
        this.listener = listener;
        this.mContext = context;
        // The thumbnail box is two fifths of the screen width, and its height keeps the 125:83
        // ratio. For a 1080 px screen, the width is 432 and the height is 432*83/125 = 286 after
        // integer division. Multiplying before dividing avoids losing precision early.
        vehiclesWidth = EUtils.getScreenWidth(mContext)*2/5;
        vehiclesHeight = vehiclesWidth*83/125;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HistoryItem item = data.get(position);
        // The lost-car icon shows only when the signed-in role is not "employee" and the entry has
        // no check-out time (zero or negative).
        if(!App.getInstance().signedUser.getRole().equals("employee") && item.getTime_out_mi() <= 0){
            holder.imgLostCar.setVisibility(View.VISIBLE);
        }else{
            holder.imgLostCar.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getImg_src())) {
            // The picture is resized to the thumbnail box, and centerInside keeps its aspect ratio
            // inside that box. If the load fails, the noimg drawable appears.
            Picasso.get().load(HistoryItem.getServiceLink(item.getImg_src()))
                    .resize(vehiclesWidth, vehiclesHeight)
                    .centerInside()
                    .error(R.drawable.noimg)
                    .into(holder.imgVehicle);
        } else {
            // Loading the placeholder through Picasso as well replaces any request still pending
            // on a recycled ImageView.
            Picasso.get().load(R.drawable.noimg)
                    .error(R.drawable.noimg)
                    .into(holder.imgVehicle);
        }
        String status_lost = item.getStatus_lost();
        // "none" shows the fee row. Any other value hides it and shows a status text. Values other
        // than "lost_car" and "lost_card" fall through to the combined lost card-and-car string.
        if (status_lost.equals("none")) {
            holder.tvStatus.setVisibility(View.GONE);
            holder.llFee.setVisibility(View.VISIBLE);
        } else {
            holder.llFee.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            if (status_lost.equals("lost_car")) {
                holder.tvStatus.setText(mContext.getString(R.string.lost_car));
            } else if (status_lost.equals("lost_card")) {
                holder.tvStatus.setText(mContext.getString(R.string.lost_card));
            } else {
                holder.tvStatus.setText(mContext.getString(R.string.lost_card_car));
            }
        }
        // The total price is cast to long, so any fractional part is dropped before formatting.
        holder.tvPrice.setText(CommonUtils.getFormatMoney((long)item.getTotalPrice()));
        Date dateIn = new Date(item.getTime_in_mi());
        holder.tvCheckIn.setText(TimeUtils.formatDate(dateIn, "dd/MM/yyyy HH:mm"));
        // A check-out time of zero or less counts as still parked. The text is cleared explicitly
        // so a recycled row does not show another entry's time.
        if (item.getTime_out_mi() > 0){
            Date dateOut = new Date(item.getTime_out_mi());
            holder.tvCheckOut.setText(TimeUtils.formatDate(dateOut, "dd/MM/yyyy HH:mm"));
        } else {
            holder.tvCheckOut.setText("");
        }

        // This fires every time the last row is bound, including re-binds after scrolling. The
        // listener therefore receives repeated calls for the same position and must tolerate them.
        if (position == getItemCount() - 1) {
            if (listener != null) {
                listener.onLoadMore(position);
            }
        }
        // The item and position captured here are the ones from this bind.
        holder.rlHistory.setOnClickListener(view -> listener.onItemClick(item, position));
        holder.imgLostCar.setOnClickListener(view -> listener.onClickLostCar(item, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlHistory)
        RelativeLayout rlHistory;
        @BindView(R.id.imgVehicle)
        ImageView imgVehicle;
        @BindView(R.id.imgLostCar)
        ImageView imgLostCar;
        @BindView(R.id.tvCheckIn)
        TextView tvCheckIn;
        @BindView(R.id.tvCheckOut)
        TextView tvCheckOut;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvExpiredTime)
        TextView tvExpiredTime;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.llFee)
        LinearLayout llFee;

        public ViewHolder(View view) {
            super(view);
            // Butter Knife fills the annotated fields from the inflated row view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the adapter's owner: a tap on a row, a tap on the lost-car icon, and reaching
     * the last row.
     */
    public interface HistoryAdapterListener {
        void onItemClick(HistoryItem item, int position);
        void onLoadMore(int position);
        void onClickLostCar(HistoryItem item, int position);
    }
}
