/*
 * Binds a week's list of bump photo entries to recycler rows, plus one extra trailing row that
 * carries no entry and whose enabled state follows showProgress. Each bind first clears the
 * recycled row's image request and its click, long-click and check listeners. It then sets the
 * entry, loads its photo with Glide and reattaches listeners for that position. Taps go to
 * BumpDetailClickListener, while long presses and check changes go to the Prenatal listeners,
 * which receive this adapter and the position. selectionMode and the inherited selectedPositions
 * decide whether each row's checkbox shows and how it is checked.
 */
package prenatal.tracker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BumpDetailBinding;
import app.prenatal.ui.PrenatalItemCheckListener;
import app.prenatal.ui.PrenatalItemLongClickListener;
import app.ui.adapter.BindingInflater;
import app.ui.adapter.SelectableAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.BumpDetailData;

import java.util.ArrayList;
import java.util.List;

public class BumpDetailAdapter extends SelectableAdapter {
    public List<BumpDetailData> items = new ArrayList();
    public BumpItemListener listener;
    public Context context;
    /**
     * Passed to every row, the trailing one included, through setWeek.
     */
    public int weekTag = 0;
    /**
     * Only read for the trailing row, where it becomes the binding's enabled flag.
     */
    public boolean showProgress = false;
    public boolean selectionMode = false;
    /**
     * Shared by every photo load: caches both the source data and the resized result on disk and
     * decodes to 600 by 600.
     */
    public RequestOptions requestOptions = new RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        // Set Width and Height
        .override(600, 600);

    public BumpDetailAdapter(BumpItemListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One row more than there are entries: with three entries there are four rows, and
        // position 3 is the trailing row.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BumpDetailViewHolder v = (BumpDetailViewHolder) holder;
        v.binding.setViewModel(this.listener);
        v.binding.setWeek(weekTag);
        v.binding.setEnabled(false);
        Glide.with(context).clear(v.binding.rightIcon);
        v.binding.rightIcon.setOnClickListener(null);
        v.binding.rightIcon.setOnLongClickListener(null);
        v.binding.checkBox.setOnCheckedChangeListener(null);
        // The trailing row binds a null entry and skips the photo and checkbox steps below.
        if (position == items.size()) {
            v.binding.setBumpDetail(null);
            v.binding.setEnabled(showProgress);
        } else if (items.size() > 0) {
            BumpDetailData detailData = items.get(position);
            v.binding.setBumpDetail(items.get(position));
            // A photo loads only when the entry has a thumbnail path. The full image then loads
            // with the thumbnail shown until it arrives, and only then do tap and long press get
            // listeners.
            if (!TextUtils.isEmpty(detailData.getThumbNailPath())) {
                RequestBuilder<Drawable> builder =
                        Glide.with(context).load(detailData.getImagePath()).thumbnail(Glide.with(context).load(detailData.getThumbNailPath()));
                builder.apply(requestOptions).into(v.binding.rightIcon);
                v.binding.rightIcon.setOnClickListener(new BumpDetailClickListener(this, position, detailData, v));
                v.binding.rightIcon.setOnLongClickListener(new PrenatalItemLongClickListener(this, position));
            }

            if (selectionMode) {
                v.binding.checkBox.setVisibility(View.VISIBLE);
                v.binding.checkBox.setOnCheckedChangeListener(null);
                // The listener was removed just above, so restoring the saved check state here
                // does not report a change for this position.
                v.binding.checkBox.setChecked(this.selectedPositions.get(position));
                v.binding.checkBox.setOnCheckedChangeListener(new PrenatalItemCheckListener(this, position));
            } else {
                v.binding.checkBox.setVisibility(View.GONE);
                v.binding.checkBox.setOnCheckedChangeListener(null);
            }
        }
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous entry.
        v.binding.executePendingBindings();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BumpDetailBinding binding =
                BindingInflater.inflate(parent,
                        R.layout.bump_tracker_detail_list_item, parent, false);
        return new BumpDetailViewHolder(binding);
    }

    public class BumpDetailViewHolder extends RecyclerView.ViewHolder {
        public BumpDetailBinding binding;

        public BumpDetailViewHolder(BumpDetailBinding binding) {
            super(binding.getRoot());
            // bind the variable
            this.binding = binding;
        }
    }
}
