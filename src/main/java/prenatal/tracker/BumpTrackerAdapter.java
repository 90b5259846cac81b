/*
 * Binds one recycler row per week of bump data and shows in each row the photo of that week's last
 * detail entry. A week with no entries may show the add button flag instead, but only when it is
 * selectedWeek and showAddButton is set. While showProgress is true, the upload animation appears
 * on the rows whose week tag equals progressWeek. The public fields take effect when rows are next
 * bound.
 */
package prenatal.tracker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BumpDataBinding;
import app.ui.adapter.BindingInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.BumpData;
import com.jalbebex.sdk.appsync.prenatal.BumpDetailData;

import java.util.ArrayList;
import java.util.List;

public class BumpTrackerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<BumpData> items = new ArrayList();
    public BumpItemListener listener;
    public Context context;
    /**
     * Week tag whose empty row may show the add button; rows that have entries ignore it.
     */
    public int selectedWeek = 0;
    public boolean showAddButton = false;
    // Set by the fragment while the photo of week progressWeek uploads.
    public boolean showProgress = false;
    public int progressWeek = 0;
    public RequestOptions requestOptions = new RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        // Set Width and Height
        .override(600, 600);

    public BumpTrackerAdapter(BumpItemListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Exactly one row per entry; unlike the detail list, there is no trailing row.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BumpViewHolder v = (BumpViewHolder) holder;
        BumpData bumpData = items.get(position);
        v.binding.setBumpData(bumpData);
        v.binding.setDataItem(this.listener);
        // Reset before the checks below, so a recycled row never keeps an add flag from another
        // week.
        v.binding.setFlag(false);
        int detailCount = bumpData.getBumpDetailData().size();
        // Clears a recycled row's image, so a week without a photo does not show another week's.
        Glide.with(context).clear(v.binding.leftImage);
        if (detailCount > 0) {
            // The last entry in the week's list supplies the row photo: with three entries, index
            // 2 is used.
            BumpDetailData detailData = bumpData.getBumpDetailData().get(detailCount - 1);
            // Here the full image path decides whether anything loads, and the thumbnail path only
            // supplies the preview.
            if (!TextUtils.isEmpty(detailData.getImagePath())) {
                RequestBuilder<Drawable> builder =
                        Glide.with(context).load(detailData.getImagePath()).thumbnail(Glide.with(context).load(detailData.getThumbNailPath()));
                builder.apply(requestOptions).into(v.binding.leftImage);
            }
        } else if(selectedWeek == bumpData.getWeekTag()) {
            v.binding.setFlag(showAddButton);
        }

        // The week whose photo is uploading shows the animation.
        v.binding.animationView.setVisibility(showProgress && progressWeek == bumpData.getWeekTag() ? View.VISIBLE : View.GONE);
        v.binding.executePendingBindings();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BumpDataBinding binding =
                BindingInflater.inflate(parent,
                        R.layout.bump_tracker_list_item, parent, false);
        return new BumpViewHolder(binding);
    }

    public class BumpViewHolder extends RecyclerView.ViewHolder {
        public BumpDataBinding binding;

        public BumpViewHolder(BumpDataBinding binding) {
            super(binding.getRoot());
            // bind the variable
            this.binding = binding;
        }
    }
}
