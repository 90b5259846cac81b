/*
 * Abstract data-binding holder with a RecyclerView and a Toolbar, plus a @Bindable
 * TimelineReportViewAdapter and a title string. The setters are abstract, while the two getters
 * are concrete and return the fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TimelineReportViewAdapter;

public abstract class TimelineReportBinding extends ViewDataBinding {
  @Bindable
  public TimelineReportViewAdapter mAdapter;

  @Bindable
  public String mTitle;

  @NonNull
  public final RecyclerView timelineList;

  @NonNull
  public final Toolbar toolbar;

  public TimelineReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView timelineList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timelineList = timelineList;
    this.toolbar = toolbar;
  }

  /**
   * Returns the field as it stands, which is null until something assigns it.
   */
  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Same as getTitle: the adapter field is returned directly and is null until assigned.
   */
  @Nullable
  public TimelineReportViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setAdapter(@Nullable TimelineReportViewAdapter adapter);
}
