/*
 * Shows a text-only bottom sheet; tapping the text opens the URL from the "hubble_status_url"
 * remote-config key in whatever app handles it. onCreate sets the style, onCreateView inflates the
 * binding, and onViewCreated reads the URL and installs the click handler.
 */
package com.jalbebex.android.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.config.RemoteConfigReader
import app.di.SyncMarker
import app.databinding.TextOnlyBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalbebex.care.R
import javax.inject.Inject

class ServerExceptionDialog : BottomSheetDialogFragment(), SyncMarker {

    private lateinit var exceptionLayoutBinding: TextOnlyBinding

    @Inject
    lateinit var hubbleRemoteConfigUtil: RemoteConfigReader

    var statusUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        exceptionLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.exception_layout,
                null,
                false
            )
        return exceptionLayoutBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Dismissing with state loss allowed means the sheet does not reappear after the app has been
     * in the background.
     */
    override fun onStop() {
        super.onStop()
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusUrl = hubbleRemoteConfigUtil.getString("hubble_status_url")
        // The URL is read once per view creation, so a later config change takes effect only the
        // next time the sheet is shown; ACTION_VIEW lets the system choose the handler for the
        // URI.
        exceptionLayoutBinding.textView.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(statusUrl))) }
        exceptionLayoutBinding.executePendingBindings()
    }

    companion object {
        @JvmField
        var instance: ServerExceptionDialog? = null
    }

}
