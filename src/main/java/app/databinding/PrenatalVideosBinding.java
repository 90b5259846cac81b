/*
 * Declares the abstract base for a binding with a video list and a toolbar, both kept in public
 * final fields. It holds one bindable adapter-typed variable, mVideoViewModel. Concrete subclasses
 * implement its setter and a fragment setter that has no field here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.prenatal.ui.PrenatalVideosAdapter;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment;

public abstract class PrenatalVideosBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public PrenatalVideosAdapter mVideoViewModel;

  public PrenatalVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView videoList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoList = videoList;
    this.toolbar = toolbar;
  }

  public abstract void setVideoViewModel(@Nullable PrenatalVideosAdapter videoViewModel);

  public abstract void setFragment(@Nullable PrenatalVideosFragment fragment);
}
