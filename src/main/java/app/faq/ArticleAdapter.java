/*
 * Shows feed articles in a RecyclerView with three kinds of row. The first entry becomes a large
 * header, each later article becomes a row with a description and a source line, and each null
 * entry becomes a progress row. getItemViewType picks the kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder to that kind before filling it. Tapping
 * any article opens its link in WebViewActivity, and share buttons send the link as plain text.
 * The owner sets week, hasFeedback and thermometerMode, and these decide which analytics event or
 * feedback count each tap records.
 */
package app.faq;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerAppReview;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.Locale;

import app.feed.FeedArticle;
import analytics.EventTracker;
import profile.ResourceTextAppender;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ArticleAdapter extends RecyclerView.Adapter {
    /**
     * May contain null entries, which show as progress rows. The caller's list is held by
     * reference, so clearItems empties the caller's list as well.
     */
    public ArrayList<FeedArticle> items;
    public Context context;
    /**
     * A value above zero makes row taps send a pregnancy event carrying this week, and stops the
     * row share button from tracking.
     */
    public int week = 0;
    public boolean thermometerMode = false;
    /**
     * When true, a row tap bumps the feedback counter on feedbackReviewer instead of sending an
     * analytics event.
     */
    public boolean hasFeedback = false;
    public ThermometerAppReview feedbackReviewer;

    /**
     * Leaves hasFeedback false and feedbackReviewer null, so taps always go to analytics.
     */
    public ArticleAdapter(ArrayList<FeedArticle> items, Context context, boolean thermometerMode) {
        this.items = items;
        this.context = context;
        this.thermometerMode = thermometerMode;
    }

    public ArticleAdapter(ArrayList<FeedArticle> items, Context context, boolean thermometerMode, boolean hasFeedback, ThermometerAppReview feedbackReviewer) {
        this.items = items;
        this.context = context;
        this.thermometerMode = thermometerMode;
        this.hasFeedback = hasFeedback;
        this.feedbackReviewer = feedbackReviewer;
    }

    /**
     * Clears in place without notifying, so the caller must refresh or detach the adapter
     * afterwards.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Position 0 is always the header, whatever it holds. For items [a, b, null] the types are 0,
     * 1, 2. These values must match both the branches in onCreateViewHolder and the casts in
     * onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return items.get(position) == null ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null only for progress rows; the header branch dereferences it without a check.
        FeedArticle article = items.get(position);
        Locale current = Locale.getDefault();
        Locale.setDefault(current);
        if (position == 0) {
            HeaderViewHolder holder1 = (HeaderViewHolder) holder;
            holder1.title.setText(Html.fromHtml(article.title));
            // The header prefers the thumbnail over the full image, which is the reverse of the
            // row order further down. It falls back to a bundled drawable when neither URL is set.
            if (article.thumbnailUrl != null) {
                Glide.with(context).load(article.thumbnailUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(holder1.image);
            } else if (article.imageUrl != null) {
                Glide.with(context).load(article.imageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(holder1.image);
            } else {
                holder1.image.setImageResource(R.drawable.dashboard_baby);
            }
            // The header share always tracks baby content, whatever the week, unlike the row
            // share.
            holder1.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.getInstance().trackBabyContent(true, article.source);
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            article.link);
                    sendIntent.setType("text/plain");
                    context.startActivity(sendIntent);
                }
            });
        } else {
            if (article == null) {
                ProgressViewHolder holder2 = (ProgressViewHolder) holder;
                holder2.progressBar.setVisibility(View.VISIBLE);
            } else {
                ArticleViewHolder holder2 = (ArticleViewHolder) holder;
                holder2.title.setText(Html.fromHtml(article.title));
                // Converts the HTML to plain text and joins its lines with spaces. A null or empty
                // description gives an empty string.
                holder2.description.setText(TextUtils.isEmpty(article.description) ? "" : Html.fromHtml(article.description).toString().replace("", "").replace("\n", " "));
                StringBuilder poweredByText = new StringBuilder();
                ResourceTextAppender.appendResourceString(context, R.string.powered_by, poweredByText, "");
                // The source is appended to the "powered by" prefix; a null source is appended as
                // the text "null".
                holder2.poweredBy.setText(poweredByText.append(article.source).toString());
                if (article.source != null) {
                    // For one particular source name, the whole label is replaced by the resource
                    // string, " : " and that fixed name, so a longer source string containing it
                    // is shortened.
                    if (article.source.contains("The Baby Sleep Site Blog")) {
                        holder2.poweredBy.setText(context.getString(R.string.powered_by) + " : " + "The Baby Sleep Site Blog");
                    }
                }
                // Rows try the full image first, then the thumbnail, then the bundled drawable.
                if (article.imageUrl != null) {
                    Glide.with(context).load(article.imageUrl).centerCrop().into(holder2.image);
                } else {
                    if (article.thumbnailUrl != null) {
                        Glide.with(context).load(article.thumbnailUrl).centerCrop().into(holder2.image);
                    } else {
                        holder2.image.setImageResource(R.drawable.dashboard_baby);
                    }
                }
                holder2.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tracks only outside pregnancy weeks, matching the baby-content branch of
                        // the row tap.
                        if (week <= 0) {
                            EventTracker.getInstance().trackBabyContent(true, article.source);
                        }
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                article.link);
                        sendIntent.setType("text/plain");
                        context.startActivity(sendIntent);
                    }
                });
            }
        }
        // Attached to every row kind, including progress rows. The position is read at click time
        // because the bound position can be stale after the list changes, so taps on a detached
        // row or a progress row are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION || items.get(adapterPosition) == null)
                    return;
                FeedArticle feedArticle = items.get(adapterPosition);
                // Exactly one of two things is recorded: the analytics event, or the feedback
                // count when hasFeedback is set.
                if (!hasFeedback) {
                    if (week > 0) {
                        EventTracker.getInstance().trackPregnancyEvent(!thermometerMode ? 106 : 112, week, feedArticle.source == null ? null : feedArticle.source.toLowerCase());
                    } else {
                        EventTracker.getInstance().trackBabyContent(true, feedArticle.source);
                    }
                } else {
                    if (feedbackReviewer != null)
                        feedbackReviewer.increaseFeedBackCount("prefs.user.feedback_articles");
                }
                String url = feedArticle.link;
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("pregnancy_article_view", true);
                intent.putExtra("custom_title", context.getString(R.string.details));
                // Parsed as null || (!contains && !equalsIgnoreCase). A null source enables
                // JavaScript, while a source containing the first name, or equal to the second in
                // any case, disables it.
                intent.putExtra("java_script_enable", feedArticle.source == null || !feedArticle.source.contains("The Pregnancy Wellness Podcast") && !feedArticle.source.equalsIgnoreCase("Good Pregnancy Eats"));
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any type other than 0 or 1 gets the progress layout, so the null entries from
        // getItemViewType land here.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_pager_row, parent, false);
            return new ArticleAdapter.HeaderViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row, parent, false);
            return new ArticleAdapter.ArticleViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progressbar, parent, false);
            return new ArticleAdapter.ProgressViewHolder(view);
        }
    }

    /**
     * Looks up its views once at creation so binding only sets content.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image, shareButton;
        public TextView description, poweredBy;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.image);
            description = (TextView) itemView.findViewById(R.id.description);
            shareButton = (ImageView) itemView.findViewById(R.id.share_feed);
            poweredBy = (TextView) itemView.findViewById(R.id.powered_by);
        }
    }

    /**
     * Header rows have no description or source line, unlike ArticleViewHolder.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image, shareButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.image);
            shareButton = (ImageView) itemView.findViewById(R.id.share_feed);
        }
    }

    /**
     * Used only for null entries, whose progress bar onBindViewHolder makes visible.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }
}
