package app.pelrerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.devicesettings.ObserverDispatcher;
import app.sleep2.SleepDeviceViewModel;

import com.jalbebex.care.R;

/**
 * The dialog that links the chosen Lux ("LinkDeviceDialog"): it asks to link deviceName, and its
 * action button moves the shared SleepDeviceViewModel to INITIATE; LuxLinkController answers START
 * (the wait view shows) or FAIL, and ObserverDispatcher kind 6 shows the success view on DONE or
 * dismisses on FAIL. The host creates the SleepDeviceViewModel in its activity before showing it.
 */
public class LinkViewModel extends DialogFragment {

    /** The views of the included link status layout (R.id.link_status_layout). */
    public static class LinkStatusLayout {
        public final TextView actionButton;
        public final View progressView;
        public final TextView headingText;
        public final TextView descriptionText;
        public final TextView secondaryText;
        public final ImageView statusImage;

        public LinkStatusLayout(View root) {
            actionButton = root.findViewById(R.id.action_button);
            progressView = root.findViewById(R.id.progress_view);
            headingText = root.findViewById(R.id.heading_text);
            descriptionText = root.findViewById(R.id.description_text);
            secondaryText = root.findViewById(R.id.secondary_text);
            statusImage = root.findViewById(R.id.status_image);
        }
    }

    /** The views of R.layout.dialog_link_device. */
    public static class Binding {
        public final View root;
        public final LinkStatusLayout linkStatusLayout;

        public Binding(View root) {
            this.root = root;
            linkStatusLayout = new LinkStatusLayout(root.findViewById(R.id.link_status_layout));
        }
    }

    public String deviceName;
    public Binding binding;
    public SleepDeviceViewModel linkStateViewModel;

    public LinkViewModel() {
    }

    public LinkViewModel(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.dialog_link_device, container, false));
        // The dialog becomes cancellable only once linking succeeds (ObserverDispatcher kind 6).
        setCancelable(false);
        linkStateViewModel = new ViewModelProvider(requireActivity()).get(SleepDeviceViewModel.class);
        LinkStatusLayout layout = binding.linkStatusLayout;
        layout.headingText.setText(getString(R.string.link_selected_camera_confirm_title, deviceName));
        layout.descriptionText.setText(getString(R.string.link_selected_camera_confirm_msg, deviceName));
        layout.progressView.setVisibility(View.GONE);
        layout.actionButton.setOnClickListener(this::onActionClicked);
        linkStateViewModel.statusEvents.observe(getViewLifecycleOwner(), new ObserverDispatcher<>(this));
        return binding.root;
    }

    /** Starts the link while it is pending; once linked (the button reads OK) it closes the dialog. */
    public void onActionClicked(View view) {
        if (isCancelable()) {
            dismiss();
            return;
        }
        LinkStatusLayout layout = binding.linkStatusLayout;
        layout.headingText.setText(R.string.getting_linked);
        layout.descriptionText.setText(getString(R.string.link_wait_msg, deviceName));
        layout.secondaryText.setVisibility(View.GONE);
        layout.actionButton.setVisibility(View.GONE);
        layout.progressView.setVisibility(View.VISIBLE);
        linkStateViewModel.postStatus(SleepDeviceViewModel.Status2.INITIATE);
    }
}
