/*
 * Base ListAdapter for lists that use a single data-binding layout. Diffing of submitted lists
 * runs on the app's single-thread executor. onCreateViewHolder wraps the subclass's createBinding
 * result in a BindingViewHolder, and onBindViewHolder hands each item to the subclass's bind.
 */
package com.jalbebex.android.app.ui.common

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.core.AppExecutors

abstract class BindingListAdapter<T, V : ViewDataBinding> constructor(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BindingViewHolder<out V>>(
    AsyncDifferConfig.Builder(diffCallback)
        .setBackgroundThreadExecutor(appExecutors.singleThreadExecutor)
        .build()
) {

    override fun onBindViewHolder(holder: BindingViewHolder<out V>, position: Int) {
        val binding = holder.binding
        bind(binding, getItem(position), position)
        // Applies the pending bindings now, so a recycled row shows its new item before layout
        // instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<V> {
        val binding = createBinding(parent)
        return BindingViewHolder<V>(binding)
    }

    abstract fun createBinding(parent: ViewGroup): V

    abstract fun bind(binding: V, item: T, position: Int)
}
