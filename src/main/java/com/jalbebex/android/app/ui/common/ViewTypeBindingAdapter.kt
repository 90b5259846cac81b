/*
 * Adapter for lists that mix several layouts. The subclass maps each item to an int view type;
 * that type chooses the binding built in createBinding and is passed again to bind. Diffing of
 * submitted lists runs on the app's single-thread executor, and pending bindings are applied right
 * after each bind.
 */
package com.jalbebex.android.app.ui.common

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.core.AppExecutors

abstract class ViewTypeBindingAdapter<T>(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BindingViewHolder<out ViewDataBinding>>(
    AsyncDifferConfig.Builder(diffCallback)
        .setBackgroundThreadExecutor(appExecutors.singleThreadExecutor)
        .build()
) {

    override fun getItemViewType(position: Int): Int {
        return viewType(getItem(position))
    }

    abstract fun viewType(item: T): Int

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        val binding = holder.binding
        // Recomputes the view type from the item instead of reading it from the holder. Because
        // binding is typed as ViewDataBinding, the subclass must cast it to the class it created
        // for that view type.
        bind(binding, getItem(position), position, viewType(getItem(position)))
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val binding = createBinding(parent, viewType)
        return BindingViewHolder(binding)
    }

    abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding

    abstract fun bind(binding: ViewDataBinding, item: T, position: Int, viewType: Int)
}
